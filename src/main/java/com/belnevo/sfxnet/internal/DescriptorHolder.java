/*
 * Declares a disposable holder that gets and sets a NamedItem descriptor, with a holder class
 * whose GetAssembly returns a new System assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface DescriptorHolder extends Disposable
{

	NamedItem getDescriptor();

	void setDescriptor(NamedItem value);

	void dispose();

	public static class AssemblyHolder
	{
		public static Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System();
		}
	}
}
