/*
 * TypeConverter subtype that adds only a static GetAssembly, which returns a new System_Design
 * each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DesignTypeConverter extends TypeConverter
{
	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
