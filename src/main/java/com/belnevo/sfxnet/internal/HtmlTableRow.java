/*
 * Table row holding its cells in a collection created on first use. Rendering starts the cells on
 * a new line one indent level deeper and adds a line break after the closing tag.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlControls.HtmlTableCellCollection;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public class HtmlTableRow extends HtmlContainerControl
{
	private HtmlTableCellCollection cells = null;

	public HtmlTableRow()
	{
		super("tr");
	}

	public HtmlTableCellCollection getCells()
	{
		if (this.cells == null)
		{
			this.cells = new HtmlTableCellCollection(this);
		}
		return this.cells;
	}

	@Override
	public String getInnerText()
	{
		// A row holds cells rather than one text literal, so all four inherited text accessors
		// throw.
		throw new NotSupportedException();
	}

	@Override
	public void setInnerText(String value)
	{
		throw new NotSupportedException();
	}

	@Override
	public String getEncodedInnerText()
	{
		throw new NotSupportedException();
	}

	@Override
	public void setEncodedInnerText(String value)
	{
		throw new NotSupportedException();
	}

	@Override
	protected void renderChildren(HtmlTextWriter writer)
	{
		writer.writeNewLine();
		// Same indentation as HtmlTable, so cells land one level deeper than the row.
		writer.setIndent(writer.getIndent() + 1);
		super.renderChildren(writer);
		writer.setIndent(writer.getIndent() - 1);
	}

	@Override
	protected void renderEndTag(HtmlTextWriter writer)
	{
		super.renderEndTag(writer);
		writer.writeNewLine();
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
