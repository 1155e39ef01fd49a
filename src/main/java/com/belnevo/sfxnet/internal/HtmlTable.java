/*
 * Table element whose padding, spacing, border, height and width live as strings in the attribute
 * collection; numeric ones read as -1 when absent and are stored as null when set to -1. Rows sit
 * in a collection created on first use and bound to this table. Rendering puts the children on a
 * new line one indent level deeper and ends with a line break after the closing tag.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlControls.HtmlTableRowCollection;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public class HtmlTable extends HtmlContainerControl
{
	private static final String cellpaddingAttribute = "cellpadding";
	private static final String cellspacingAttribute = "cellspacing";
	private static final String borderAttribute = "border";
	private static final String heightAttribute = "height";
	private static final String widthAttribute = "width";
	private HtmlTableRowCollection rows = null;

	public HtmlTable()
	{
		super("table");
	}

	public HtmlTableRowCollection getRows()
	{
		if (this.rows == null)
		{
			this.rows = new HtmlTableRowCollection(this);
		}
		return this.rows;
	}

	public int getCellPadding()
	{
		String s = this.getAttributes().getAttribute("cellpadding");
		if (s == null)
		{
			// An absent attribute reads as -1, the same value the setter maps to null, so -1
			// round-trips; a stored "3" reads as 3.
			return -1;
		}
		return Int32.parseInt(s);
	}

	public void setCellPadding(int value)
	{
		this.getAttributes().addAttribute("cellpadding", toAttributeValue(value));
	}

	public int getCellSpacing()
	{
		String s = this.getAttributes().getAttribute("cellspacing");
		if (s == null)
		{
			return -1;
		}
		return Int32.parseInt(s);
	}

	public void setCellSpacing(int value)
	{
		this.getAttributes().addAttribute("cellspacing", toAttributeValue(value));
	}

	public int getBorder()
	{
		String s = this.getAttributes().getAttribute("border");
		if (s == null)
		{
			return -1;
		}
		return Int32.parseInt(s);
	}

	public void setBorder(int value)
	{
		this.getAttributes().addAttribute("border", toAttributeValue(value));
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
	protected void renderChildren(HtmlTextWriter writer)
	{
		writer.writeNewLine();
		// The raise here and the lower after the children must stay paired, or every later sibling
		// is written at the wrong depth.
		writer.setIndent(writer.getIndent() + 1);
		super.renderChildren(writer);
		writer.setIndent(writer.getIndent() - 1);
	}

	@Override
	protected void renderEndTag(HtmlTextWriter writer)
	{
		super.renderEndTag(writer);
		// Puts whatever follows the table on a fresh line.
		writer.writeNewLine();
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
