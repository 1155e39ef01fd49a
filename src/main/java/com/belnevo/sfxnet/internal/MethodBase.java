package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Base of the callable members, methods and constructors.
 */
public abstract class MethodBase extends MemberInfo
{

	protected MethodBase()
	{
		super();
	}

	/**
	 * Shorthand for the full overload with no flags, binder or culture.
	 */
	public com.belnevo.sfxnet.System.Object invoke(com.belnevo.sfxnet.System.Object obj,
			com.belnevo.sfxnet.System.Object[] parameters)
	{
		// invokeAttr 0, no binder and no culture; the full overload decides what these defaults
		// mean.
		return invoke(obj, 0, null, parameters, null);
	}

	public abstract com.belnevo.sfxnet.System.Object invoke(com.belnevo.sfxnet.System.Object obj, int invokeAttr,
			Binder binder, com.belnevo.sfxnet.System.Object[] parameters, CultureInfo culture);

	/**
	 * Each method and constructor reports its own parameters.
	 */
	public abstract ParamInfo[] getParameters();

	public abstract boolean isStatic();

	public abstract boolean isPublic();

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
