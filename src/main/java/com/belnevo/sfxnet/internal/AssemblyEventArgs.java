/*
 * Event-argument type with no state; getName always returns null, and the static accessor returns
 * the mscorlib assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AssemblyEventArgs extends EventArgs
{

	public AssemblyEventArgs()
	{
	}

	public String getName()
	{
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
