/*
 * Container whose tag name is set at construction and can be changed afterwards.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class HtmlGenericControl extends HtmlContainerControl
{
	public HtmlGenericControl()
	{
		this("span");
	}

	public HtmlGenericControl(String tag)
	{
		// Overwrites the span set by the implicit super call; null becomes an empty string.
		if (tag == null)
		{
			tag = "";
		}
		this.tagName = tag;
	}

	@Override
	public String getTagName()
	{
		return this.tagName;
	}

	public void setTagName(String value)
	{
		this.tagName = value;
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
