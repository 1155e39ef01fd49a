/*
 * Final FieldProvider whose getFields returns null rather than an array, so callers must check for
 * null before indexing.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class FieldCollection extends com.belnevo.sfxnet.System.Object implements FieldProvider
{
	public PropertyInfo[] getFields()
	{
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
