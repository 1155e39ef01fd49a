/*
 * Maps property names to ConfigurationPropertyValue objects in a name-keyed base collection.
 */
package com.belnevo.sfxnet.System.Configuration;

import com.belnevo.sfxnet.System.Collections.Specialized.NameObjectCollectionBase;
import com.belnevo.sfxnet.internal.ConfigurationPropertyValue;

public class ConfigurationPropertyCollection extends NameObjectCollectionBase {
	public ConfigurationPropertyValue getPropertyValue(String key) {
		return (ConfigurationPropertyValue)getByKey(key);
	}

	/**
	 * Upserts by name: when a value is already stored under the name, it is overwritten in place
	 * rather than added a second time.
	 */
	public void Add(ConfigurationPropertyValue value) {
		if (getByKey(value.getName()) == null)
			addEntry(value.getName(), value);
		else
			setEntry(value.getName(), value);
	}
}
