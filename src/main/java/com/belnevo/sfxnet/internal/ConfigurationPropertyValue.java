/*
 * Mutable name/value pair with a Type fixed at construction; ConfigurationElementBase reads and
 * writes the value through the package-access accessors and starts new entries with a null value.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public final class ConfigurationPropertyValue extends com.belnevo.sfxnet.System.Object
{
	private String name;
	
	private Type type;

	private com.belnevo.sfxnet.System.Object value;
	
	public ConfigurationPropertyValue(String name, Type type)
	{
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return this.name;
	}
	
	protected void setName(String value)
	{
		this.name = value;
	}

	protected com.belnevo.sfxnet.System.Object getValue() {
		return value;
	}

	protected void setValue(com.belnevo.sfxnet.System.Object value) {
		this.value = value;
	}
}
