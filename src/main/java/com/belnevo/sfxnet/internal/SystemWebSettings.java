/*
 * A configuration section type whose provider and profile-property accessors return null and whose
 * constructor sets nothing. GetAssembly reports System_Web as its assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Configuration.ProviderSettingsCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.Configuration.RootProfilePropertySettingsCollection;

public final class SystemWebSettings extends ConfigurationSectionBase {
	public SystemWebSettings() {
		
	}
	
	public ProviderSettingsCollection getProviderSettings() {
		// Callers receive null here and must handle it.
		return null;
	}
	
	public RootProfilePropertySettingsCollection getRootProfilePropertySettings() {
		return null;
	}


	public static Assembly GetAssembly() {
		return new System_Web();
	}	
}
