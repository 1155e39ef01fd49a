/*
 * Holds a modification check that reports false for every instance, plus GetAssembly returning a
 * new System_Configuration object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Configuration;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class SettingsFlags
{
	public boolean isModified() { return false; }

	public static Assembly GetAssembly()
	{
		return new System_Configuration();
	}
}
