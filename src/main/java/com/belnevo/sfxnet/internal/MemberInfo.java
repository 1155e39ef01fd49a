package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/**
 * Base of every reflected member: types, constructors, fields, methods and properties.
 * getMemberType tells them apart: 1 constructor, 4 field, 8 method, 16 property, 32 type.
 */
public abstract class MemberInfo extends com.belnevo.sfxnet.System.Object
{

	protected MemberInfo()
	{
		super();
	}

	public abstract int getMemberType();

	public abstract String getName();

	public abstract Type getDeclaringType();

	public abstract com.belnevo.sfxnet.System.Object[] getCustomAttributes(boolean inherit);

	public abstract com.belnevo.sfxnet.System.Object[] getCustomAttributes(Type attributeType, boolean inherit);

	public abstract boolean isDefined(Type attributeType, boolean inherit);

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
