/*
 * A final element collection that inherits the list behaviour of ConfigurationElementCollection
 * and reports System_Configuration as its owning assembly.
 */
package com.belnevo.sfxnet.System.Configuration;

import com.belnevo.sfxnet.Assemblies.System_Configuration;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ConfigurationSection;

public final class ProviderSettingsCollection extends ConfigurationElementCollection  {
	public void Add(ConfigurationSection element) {
	}

    public static Assembly GetAssembly() {
        return new System_Configuration();
    }
}
