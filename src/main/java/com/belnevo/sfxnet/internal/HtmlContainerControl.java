/*
 * Base for elements that render a start tag, their children and an end tag. Text content is
 * modelled as one literal child: the setter replaces all children with a single literal, and the
 * getter reads it back only when that literal is the only child.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public abstract class HtmlContainerControl extends HtmlElement
{

	public HtmlContainerControl()
	{
		this("span");
	}

	public HtmlContainerControl(String tag)
	{
		super(tag);
	}

	public String getInnerText()
	{
		// Any other layout, such as no children, two children or one non-literal child, reads as
		// the empty string.
		if (this.hasControls() && (this.getControls().getCount() == 1))
		{
			ServerControl lc = this.getControls().getControlAt(0);
			if (lc instanceof LiteralControl)
			{
				return ((LiteralControl) lc).getText();
			}
		}
		return "";
	}

	public void setInnerText(String value)
	{
		if (this.hasControls())
		{
			this.getControls().Clear();
		}
		this.getControls().Add(new LiteralControl(value));
	}

	public String getEncodedInnerText()
	{
		return HtmlUrlCodec.htmlDecode(this.getInnerText());
	}

	public void setEncodedInnerText(String value)
	{
		this.setInnerText(HtmlUrlCodec.htmlEncode(value));
	}

	@Override
	protected void renderControl(HtmlTextWriter writer)
	{
		this.renderStartTag(writer);
		this.renderChildren(writer);
		this.renderEndTag(writer);
	}

	protected void renderEndTag(HtmlTextWriter writer)
	{
		String tagName = this.getTagName();
		writer.writeEndTagName(tagName);
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
