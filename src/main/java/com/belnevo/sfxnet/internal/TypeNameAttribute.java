/*
 * Attribute subclass whose constructor takes a Type, with a type-name getter and a GetAssembly
 * that returns a new System assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class TypeNameAttribute extends Attribute
{
	private static final long serialVersionUID = -1944564079L;

	public TypeNameAttribute(Type type)
	{
	}

	public String getTypeName() { return null; }

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
