/*
 * Final attribute type constructed from a class name and a runtime type, with a GetAssembly
 * returning a new System assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class NamedTypeAttribute extends Attribute
{
	
	private static final long serialVersionUID = -2089323318L;

	public NamedTypeAttribute (String className, Type runtimeType)
	{
		super();
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}

}
