/*
 * Declares a named item that can be renamed and reports whether it is bound. It also exposes its
 * parent holder and component container.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface NamedItem extends TypeConverter2
{

	String getName();

	void setName(String newName);

	boolean isBound();

	DescriptorHolder getParent();
	
	ComponentContainer getComponents();

	public static class NamedItemHolder
	{
		public static Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System();
		}
	}
}
