/*
 * Base for input elements whose type is kept both in a field and in the attribute collection.
 * Rendering writes name from the unique ID and the field's type ahead of the stored attributes,
 * removing both keys so each appears once, and then self-closes the tag.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public abstract class HtmlInputControl extends HtmlElement
{
	private static final String valueAttribute = "value";
	private static final String typeAttribute = "type";
	private static final String nameAttribute = "name";
	private String type;

	public HtmlInputControl(String type)
	{
		super("input");
		this.type = type;
		this.getAttributes().addAttribute("type", type);
	}

	public String getValue()
	{
		String s = this.getAttributes().getAttribute("value");
		if (s == null)
		{
			return "";
		}
		return s;
	}

	public void setValue(String value)
	{
		this.getAttributes().setAttribute("value", nullIfEmpty(value));
	}

	@Override
	protected void renderAttributes(HtmlTextWriter writer)
	{
		writer.writeAttribute("name", this.getUniqueID());
		this.getAttributes().removeAttribute("name");
		// For a null or empty type the type key stays in the collection and the base pass writes
		// it.
		if ((this.type != null) && (this.type.length() != 0))
		{
			writer.writeAttribute("type", this.type);
			this.getAttributes().removeAttribute("type");
		}
		super.renderAttributes(writer);
		// Placed before the '>' from renderStartTag, giving <input ... />.
		writer.writeString(" /");
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
