/*
 * Looks up configuration sections and groups from one root ConfigurationGroup created with the
 * tree. getSection takes a slash-separated path and findSection walks it one group per segment,
 * then searches the last group's sections.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Configuration.ConfigurationSectionCollection;
import com.belnevo.sfxnet.System.Configuration.ConfigurationSectionGroupCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ConfigurationTree extends com.belnevo.sfxnet.System.Object
{
	
	private ConfigurationGroup root;
	
	public ConfigurationTree()
	{
		root = new ConfigurationGroup();
	}

	public ConfigurationSectionBase getSection(String name)
	{
		if (name == null) {
			throw new NullArgumentException();
		}
		return findSection(root, name);
	}

	private ConfigurationSectionBase findSection(ConfigurationGroup parent, String sectionName)
	{
		ConfigurationSectionBase result = null;
		
		// For "a/b/c" the first segment "a" picks a child group and the search goes on with "b/c".
		// Split drops trailing empty parts, so "a/" counts as one part and is searched whole,
		// slash included, among the sections.
		String[] names = sectionName.split("/");
		if (names.length > 1) {
			//need deep search
	 		ConfigurationGroup child = parent.getSectionGroups().getGroup(names[0]);
			// A group name that is missing yields a null child, and then no section is found.
			if (child != null) {
				result = findSection(child, sectionName.substring(sectionName.indexOf('/') + 1));
			}
		} else {
			//sectionName is single name, perform simple search
	 		ConfigurationSectionCollection s = parent.getSections();
			ConfigurationSectionBase configurationSectionBase = s.getSection(sectionName);
			result = configurationSectionBase;
		}
		
		return result;
	}

	/**
	 * Only the root's direct child groups are searched; the name is not split on slashes.
	 */
	public ConfigurationGroup getSectionGroup(String groupName) {
		return root.getSectionGroups().getGroup(groupName);
	}
	
	public ConfigurationSectionGroupCollection getSectionGroups() {
		return root.getSectionGroups();
	}

	public void setLevel(int level)
	{
		throw new UnsupportedOperationException("required for Gauges20WebForms"); //$NON-NLS-1$
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System_Configuration();
	}
}
