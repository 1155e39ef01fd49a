package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The name of an assembly, parsed from its full name, for example
 * "System.Drawing, Version=2.0.0.0, Culture=neutral, PublicKeyToken=...".
 */
public class AssemblyName extends com.belnevo.sfxnet.System.Object
{

	private final String fullName;

	public AssemblyName(String fullName)
	{
		this.fullName = fullName;
	}

	/**
	 * The simple name: the text before the first comma, trimmed.
	 */
	public String getName()
	{
		int comma = fullName.indexOf(',');
		return (comma == -1 ? fullName : fullName.substring(0, comma)).trim();
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
