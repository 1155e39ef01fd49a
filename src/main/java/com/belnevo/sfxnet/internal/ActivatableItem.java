/*
 * Declares a query for whether an item is active, with a nested holder whose GetAssembly builds a
 * new System assembly object on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ActivatableItem
{

	boolean isActive();

	public static class ActivatableItemHolder
	{
		public static Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System();
		}
	}
}
