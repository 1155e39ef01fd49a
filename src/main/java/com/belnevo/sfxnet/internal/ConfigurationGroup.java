/*
 * Named node of a configuration tree holding two collections created per instance, one of child
 * groups and one of sections. Sections are filed by addSection under the name in their LabeledName
 * settings.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Configuration.ConfigurationSectionCollection;
import com.belnevo.sfxnet.System.Configuration.ConfigurationSectionGroupCollection;

public class ConfigurationGroup extends com.belnevo.sfxnet.System.Object
{
	private String name;
	
	private ConfigurationSectionGroupCollection sectionGroups;
	
	private ConfigurationSectionCollection sections;
	
	/**
	 * The public constructor gives an empty name, as ConfigurationTree does when it makes its root
	 * group.
	 */
	public ConfigurationGroup()
	{
		this("");
	}
	
	protected ConfigurationGroup(String name)
	{
		super();
		this.name = name;

		sectionGroups = new ConfigurationSectionGroupCollection();
		sections = new ConfigurationSectionCollection();
	}
 
	public String getName() { 
		return name; 
	}

	public ConfigurationSectionCollection getSections() {
		return sections; 
	}
	
	public ConfigurationSectionGroupCollection getSectionGroups() {
		return sectionGroups; 
	}
	
	protected void addSection(ConfigurationSectionBase configurationSectionBase) { 
		LabeledName settings = configurationSectionBase.getSettings();
		sections.add(settings.getName(), configurationSectionBase); 
	}
	
}
