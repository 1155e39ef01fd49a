/*
 * Supplies the mscorlib assembly object through a static accessor; the instance holds no state.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AssemblyAccess
{

	public AssemblyAccess()
	{
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}
