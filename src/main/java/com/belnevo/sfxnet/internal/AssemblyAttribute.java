package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Base of the attributes an assembly reports about itself through
 * Assembly.loadCustomAttributes.
 */
public abstract class AssemblyAttribute extends Attribute
{

	/**
	 * Only subclasses can create instances.
	 */
	protected AssemblyAttribute()
	{
		super();
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
