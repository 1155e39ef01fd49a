/*
 * Describes a method parameter by its framework Type alone; isByRef always returns false, so every
 * parameter reads as passed by value.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class ParamInfo extends com.belnevo.sfxnet.System.Object
{

	Type type = null;
	private static final long serialVersionUID = 1048829321L;

	public ParamInfo(Type type)
	{
		this.type = type;
	}

	public boolean isByRef()
	{
		return false;
	}

	public Type getParameterType()
	{
		return type;
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
