/*
 * Attribute holding a description text. getDescription reads through the protected getText and
 * setText pair, so a subclass that overrides getText changes what getDescription returns. The
 * no-argument constructor starts with an empty string, and the other stores its argument as given,
 * including null.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DescriptionAttribute extends Attribute
{
	private String description;

	public DescriptionAttribute()
	{
		description = "";
	}

	public DescriptionAttribute(final String description)
	{
		this.description = description;
	}

	protected String getText()
	{
		return description;
	}

	protected void setText(final String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return getText();
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
