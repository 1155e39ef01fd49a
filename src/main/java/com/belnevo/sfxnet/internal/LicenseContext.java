/*
 * Context handed to license providers. It reports design-time status from java.beans.Beans, and it
 * keeps an optional name per Type, stored by setNameFor and read by getNameFor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.beans.Beans;
import java.util.HashMap;

public class LicenseContext extends com.belnevo.sfxnet.System.Object implements TypeConverter2
{
	public int isDesignTime()
	{
		// Reports design time as the int 1 or 0 rather than as a boolean.
		return Beans.isDesignTime() ? 1 : 0;
	}
	
	public String getNameFor(Type type, Assembly assembly)
	{
		// The map is created only on the first setNameFor, so every lookup before that returns
		// null; the assembly argument is not consulted.
		if (nameMap != null)
			return nameMap.get(type);
		return null;
	}
	
	public com.belnevo.sfxnet.System.Object convert(Type destinationType)
	{
		return null;
	}
	
	public void setNameFor(Type type, String name)
	{
		if (nameMap == null)
			nameMap = new HashMap<Type, String>();
		nameMap.put(type, name);
	}

	private HashMap<Type, String> nameMap;
	
	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
}
