/*
 * Wraps a caught exception by handing it to ManagedException; JavaMethodInfo and
 * PropertyInfoWrapper throw it when a reflective call fails.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ReflectionException extends ManagedException
{
	private static final long serialVersionUID = -1971930757781375045L;

	public ReflectionException(Exception x)
	{
		super(x);
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}
