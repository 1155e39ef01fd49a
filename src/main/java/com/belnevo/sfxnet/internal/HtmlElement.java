/*
 * Base for controls rendered as one tag: the start tag holds the id and every stored attribute,
 * then the children follow, and no end tag is written here, leaving that to subclasses. Attributes
 * live in a collection created on first access and shared by style lookups and registerScript.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public abstract class HtmlElement extends ServerControl implements ClientScriptRegistry
{
	private AttributeCollection2 attributes = null;
	protected String tagName = null;

	protected HtmlElement()
	{
		this("span");
	}

	protected HtmlElement(String t)
	{
		this.tagName = t;
	}

	public String getTagName()
	{
		return this.tagName;
	}

	public AttributeCollection2 getAttributes()
	{
		if (this.attributes == null)
		{
			this.attributes = new AttributeCollection2();
		}
		return this.attributes;
	}

	public CssStyleCollection getStyle()
	{
		return this.getAttributes().getStyle();
	}

	@Override
	protected void renderControl(HtmlTextWriter writer)
	{
		this.renderStartTag(writer);
		this.renderChildren(writer);
	}

	protected void renderStartTag(HtmlTextWriter writer)
	{
		writer.writeBeginTag(this.tagName);
		this.renderAttributes(writer);
		writer.writeChar('>');
	}

	protected void renderAttributes(HtmlTextWriter writer)
	{
		// The id attribute appears only when an ID is set, and carries the client ID rather than
		// the raw one.
		if (this.getID() != null)
		{
			writer.writeAttribute("id", this.getClientID());
		}
		this.getAttributes().addAttributesToRender(writer);
	}

	// Stores the value under the given key in the attribute collection
	public void registerScript(String Key, String Value)
	{
		getAttributes().addAttribute(Key, Value);
	}

	protected static String toAttributeValue(int i)
	{
		// -1 marks an unset number and becomes null; any other value becomes its text, e.g. 4
		// gives "4".
		if (i == -1)
		{
			return null;
		}
		return Int32.fromInt(i).ToString();
	}

	protected static String nullIfEmpty(String s)
	{
		if ((s == null) || (s.length() == 0))
		{
			return null;
		}
		return s;
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
