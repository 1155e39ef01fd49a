/*
 * A name-keyed store of configuration groups, where add files a group under a name and getGroup
 * retrieves it with a cast to ConfigurationGroup.
 */
package com.belnevo.sfxnet.System.Configuration;

import com.belnevo.sfxnet.System.Collections.Specialized.NameObjectCollectionBase;
import com.belnevo.sfxnet.internal.ConfigurationGroup;

public class ConfigurationSectionGroupCollection extends NameObjectCollectionBase {
	public void add(String name, ConfigurationGroup group) {
		super.addEntry(name, group);
	}

	public ConfigurationGroup getGroup(String name) {
		return (ConfigurationGroup)super.getByKey(name);
	}
}
