package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ObjectFactory extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Always returns null, so callers must handle having no factory.
	 */
	public static ObjectFactory createDefault()
	{
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}

}
