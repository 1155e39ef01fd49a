/*
 * Abstract formatter whose subclasses turn a Type into a string; GetAssembly returns a new
 * System_Design on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public abstract class ValueFormatter extends com.belnevo.sfxnet.System.Object
{
	public abstract String formatType(Type type);
	
	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
