/*
 * Renders a self-closing link tag whose href is stored as given and turned into a client URL only
 * when attributes are rendered.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public class HtmlLink extends HtmlElement
{
	private static final String hrefAttribute = "href";

	public HtmlLink()
	{
		super("link");
	}

	public String getHref()
	{
		String s = this.getAttributes().getAttribute("href");
		if (s == null)
		{
			return "";
		}
		return s;
	}

	public void setHref(String value)
	{
		this.getAttributes().addAttribute("href", nullIfEmpty(value));
	}

	@Override
	protected void renderControl(HtmlTextWriter writer)
	{
		writer.writeBeginTag(this.getTagName());
		this.renderAttributes(writer);
		// Bypasses renderStartTag, so no '>' or children are written.
		writer.writeString(" />");
	}

	@Override
	public void renderAttributes(HtmlTextWriter writer)
	{
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.getHref()))
		{
			// Writes the resolved URL back into the collection, so getHref afterwards returns the
			// resolved form.
			this.getAttributes().addAttribute("href", this.resolveClientUrl(this.getHref()));
		}
		super.renderAttributes(writer);
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
