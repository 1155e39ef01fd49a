/*
 * Renders a table element whose rows come from a lazily created TableRowCollection and whose cell
 * spacing, cell padding and border color become tag attributes. Spacing and padding start at -1:
 * the getters report 0 for any negative value, while addRenderAttributes omits the attribute.
 * renderContents renders each row in collection order.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TableRowCollection;

public class Table extends WebControlBase2 implements PostBackEventHandler
{
	public Table()
	{
		super(82); 
	}

	public int getCellPadding()
	{
		// setCellPadding(-5) stores -5 but reads back 0.
		if(cellPadding < 0)
			return 0;
		return cellPadding;
	}

	public void setCellPadding(int value)
	{
		cellPadding = value;
	}

	public int getCellSpacing()
	{
		if(cellSpacing < 0)
			return 0;
		else
			return cellSpacing;
	}

	public void setCellSpacing(int value)
	{
		cellSpacing = value;
	}

	public TableRowCollection getRows()
	{
		// Created on first access with this table as owner, so later calls return the same
		// collection.
		if(rows == null)
			rows = new TableRowCollection(this);
		return rows;
	}

	public void raisePostBackEvent(String eventArgument)
	{
	}

	@Override
	public void renderBeginTag(HtmlTextWriter writer)
	{
		super.renderBeginTag(writer);
	}

	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
		TableRowCollection coll = getRows();
		if(coll.getCount() == 0)
			return;

		com.belnevo.sfxnet.System.Collections.IEnumerator iter = coll.getEnumerator();
		while(iter.moveNext())
		{
			// Every item must be a TableRow; anything else fails this cast with
			// ClassCastException.
			TableRow row = (TableRow) (iter.getCurrent());
			row.render(writer);
		}
	}

	@Override
	protected void addRenderAttributes(HtmlTextWriter writer)
	{
		super.addRenderAttributes(writer);

		// Spacing is only written when it has been set to a non-negative value.
		int cellSpacing = this.cellSpacing;
		if(cellSpacing >= 0)
		{
			writer.addAttributeByCode(8, com.belnevo.sfxnet.System.Int32.fromInt(cellSpacing).ToString());
			// Zero spacing also adds a collapse style, so setCellSpacing(0) writes the attribute
			// "0" plus that style.
			if(cellSpacing == 0)
				writer.addStyleByCode(2, "collapse");
		}

		int cellPadding = this.cellPadding;
		if(cellPadding >= 0)
			writer.addAttributeByCode(7, com.belnevo.sfxnet.System.Int32.fromInt(cellPadding).ToString());

		// Border color is consulted only when a style exists.
		if(hasStyle())
		{
			Color c = getBorderColor();
			if(!c.isEmpty())
				writer.addAttributeByCode(6, HtmlColors.toHtml(c));
		}
	}

//#region -------------------------Assembly information----------------------------
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System_Web();
	}
//#endregion
	private int cellPadding = -1;
	private int cellSpacing = -1;

	private TableRowCollection rows = null;
}
