/*
 * Head element that writes neither its start nor its end tag: only the children are rendered,
 * followed by a line break in place of the closing tag.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public final class HtmlHead extends HtmlGenericControl
{

	public HtmlHead()
	{
		super("head");
	}

	@Override
	protected void renderStartTag(HtmlTextWriter writer)
	{
		// No start tag is written for the head
	}

	@Override
	protected void renderChildren(HtmlTextWriter writer)
	{
		super.renderChildren(writer);
	}

	@Override
	protected void renderEndTag(HtmlTextWriter writer)
	{
		writer.writeNewLine();
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
