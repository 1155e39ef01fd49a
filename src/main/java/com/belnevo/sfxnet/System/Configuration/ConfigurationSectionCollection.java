/*
 * A name-keyed store of configuration sections: add files a section under a name through the base
 * addEntry, and getSection looks it up and casts it back.
 */
package com.belnevo.sfxnet.System.Configuration;

import com.belnevo.sfxnet.System.Collections.Specialized.NameObjectCollectionBase;
import com.belnevo.sfxnet.internal.ConfigurationSectionBase;

public class ConfigurationSectionCollection extends NameObjectCollectionBase {
	public void add(String name, ConfigurationSectionBase section) {
		super.addEntry(name, section);
	}

	public ConfigurationSectionBase getSection(String name) {
		return (ConfigurationSectionBase)super.getByKey(name);
	}
}
