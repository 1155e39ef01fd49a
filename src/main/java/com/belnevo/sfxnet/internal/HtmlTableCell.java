/*
 * Table cell rendered as td by default or as the tag passed in, with row span, alignment, height
 * and width kept in the attribute collection. Row span reads -1 when absent, empty strings are
 * stored as null, and a line break follows the closing tag.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public class HtmlTableCell extends HtmlContainerControl
{
	private static final String rowspanAttribute = "rowspan";
	private static final String alignAttribute = "align";
	private static final String heightAttribute = "height";
	private static final String widthAttribute = "width";

	public HtmlTableCell()
	{
		this("td");
	}

	/**
	 * Any tag is accepted, e.g. "th" for a header cell.
	 */
	public HtmlTableCell(String tag)
	{
		super(tag);
	}

	public int getRowSpan()
	{
		String s = this.getAttributes().getAttribute("rowspan");
		if (s == null)
		{
			// Absent rowspan reads as -1; setRowSpan(-1) stores null, while setRowSpan(2) stores
			// "2", which reads back as 2.
			return -1;
		}
		return Int32.parseInt(s);
	}

	public void setRowSpan(int value)
	{
		this.getAttributes().addAttribute("rowspan", toAttributeValue(value));
	}

	public String getAlign()
	{
		String s = this.getAttributes().getAttribute("align");
		if (s == null)
		{
			return "";
		}
		return s;
	}

	public void setAlign(String value)
	{
		this.getAttributes().addAttribute("align", nullIfEmpty(value));
	}

	public String getHeight()
	{
		String s = this.getAttributes().getAttribute("height");
		if (s == null)
		{
			return "";
		}
		return s;
	}

	public void setHeight(String value)
	{
		this.getAttributes().addAttribute("height", nullIfEmpty(value));
	}

	public String getWidth()
	{
		String s = this.getAttributes().getAttribute("width");
		if (s == null)
		{
			return "";
		}
		return s;
	}

	public void setWidth(String value)
	{
		this.getAttributes().addAttribute("width", nullIfEmpty(value));
	}

	@Override
	protected void renderEndTag(HtmlTextWriter writer)
	{
		super.renderEndTag(writer);
		// Each cell's closing tag ends its line.
		writer.writeNewLine();
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
