package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Selects a member from candidates during reflective binding. Only the default binding is
 * implemented, so this type is only passed around (always as null).
 */
public abstract class Binder extends com.belnevo.sfxnet.System.Object
{

	/**
	 * Only subclasses can construct this type.
	 */
	protected Binder()
	{
		super();
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
