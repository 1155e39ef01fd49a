/*
 * Final WrappedException subtype with only a no-argument constructor, plus a static accessor that
 * returns the mscorlib assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class TypeLoadException extends WrappedException
{
	private static final long serialVersionUID = -462395791846951591L;

	public TypeLoadException()
	{
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}
