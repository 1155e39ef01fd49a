/*
 * Declares open and close callbacks, with a holder whose GetAssembly returns a new System assembly
 * object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface Lifecycle
{

	void onOpen();

	void onClose();

	public static class LifecycleHolder
	{
		public static Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System();
		}
	}
}
