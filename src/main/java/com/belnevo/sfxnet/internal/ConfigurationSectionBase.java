/*
 * Configuration element that also carries a LabeledName; ConfigurationGroup.addSection uses that
 * name as the section's key. Without an argument a new LabeledName is made.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class ConfigurationSectionBase extends ConfigurationElementBase
{

	private LabeledName settings;

  public ConfigurationSectionBase() {
    this(new LabeledName());
  }
	
	protected ConfigurationSectionBase(LabeledName settings)
	{
		super();
		this.settings = settings;
	}

	
	public LabeledName getSettings()
	{
		return settings;
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System_Configuration();
	}

}
