/*
 * Final subclass of ProfilePropertySettingsCollection whose only member is its own static
 * GetAssembly, which also returns a fresh System_Web.
 */
package com.belnevo.sfxnet.System.Web.Configuration;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class RootProfilePropertySettingsCollection extends ProfilePropertySettingsCollection
{

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}

}
