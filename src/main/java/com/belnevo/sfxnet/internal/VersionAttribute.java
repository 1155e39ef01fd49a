/*
 * Attribute with a shared instance, flags that are always zero and a fixed assembly identity
 * string returned by getAssemblyName.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;

public final class VersionAttribute extends Attribute
{

	public int getFlags()
	{
		return 0;
	}

	public static final VersionAttribute INSTANCE = new VersionAttribute();

	public static String getAssemblyName()
	{
		return "System, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b77a5c561934e089";
	}

}
