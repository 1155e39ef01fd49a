/*
 * TypeNameResolver subtype with three constructors whose bodies are empty, so the store, empty
 * value or type passed in are not kept by this class.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class ComponentSpec extends TypeNameResolver 
{
	
	protected ComponentSpec(ValueStore store, EmptyValue emptyValue)
	{
	}
	
	public ComponentSpec(Type type)
	{
	}

	public ComponentSpec()
	{
	}
	
	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
