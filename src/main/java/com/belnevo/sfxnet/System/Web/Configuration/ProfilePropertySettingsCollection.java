/*
 * Configuration element collection for profile property settings that reports its assembly through
 * a static GetAssembly.
 */
package com.belnevo.sfxnet.System.Web.Configuration;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Configuration.ConfigurationElementCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AssemblyReference;

public class ProfilePropertySettingsCollection extends ConfigurationElementCollection
{

	public void Add( AssemblyReference assemblyReference )
	{
	}

	/**
	 * Builds a new System_Web object on every call; nothing is cached.
	 */
	public static Assembly GetAssembly()
	{
		return new System_Web();
	}

}
