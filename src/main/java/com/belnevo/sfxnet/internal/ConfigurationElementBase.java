/*
 * Base for configuration objects that keep their named values in a ConfigurationPropertyCollection
 * created per instance. Subclasses read through getProperty and write through setProperty, both of
 * which find entries by name via getPropertyValue; a write creates a ConfigurationPropertyValue
 * with no type when the name is new.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Configuration.ConfigurationPropertyCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class ConfigurationElementBase extends com.belnevo.sfxnet.System.Object
{

	private ConfigurationPropertyCollection properties;

	public ConfigurationElementBase()
	{
		properties = new ConfigurationPropertyCollection();
	}
	
    protected com.belnevo.sfxnet.System.Object getProperty(String name)
	{
		com.belnevo.sfxnet.System.Object result = null;
		ConfigurationPropertyValue configurationPropertyValue = properties.getPropertyValue(name);
		// Reading an unknown name returns null, because lookup returns no entry.
		if (configurationPropertyValue != null)
			result = configurationPropertyValue.getValue();
		return result;
	}

	protected void setProperty(String name, com.belnevo.sfxnet.System.Object value)
	{
		// A missing name gets a fresh entry with a null type, and Add is called whether the entry
		// was found or created.
		ConfigurationPropertyValue configProperty = properties.getPropertyValue(name);
		if (configProperty == null)
			configProperty = new ConfigurationPropertyValue(name, null);
		configProperty.setValue(value);
		properties.Add(configProperty);
	}

	protected ConfigurationPropertyCollection getProperties() {
		return properties;
	}
	
	public SettingsFlags getDefinition()
	{
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System_Configuration();
	}
}
