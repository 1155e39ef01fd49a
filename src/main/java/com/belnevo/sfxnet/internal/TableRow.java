/*
 * Represents a row control that creates its TableCellCollection, owned by this row, on the first
 * getCells call and returns that same instance afterwards.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.WebControls.TableCellCollection;

public class TableRow extends WebControlBase2
{
	public TableRow()
	{
		super(90); 
	}

	public TableCellCollection getCells()
	{
		if(cells == null)
			cells = new TableCellCollection(this);
		return cells;
	}

//#region -------------------------Assembly information----------------------------
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System_Web();
	}
//#endregion
	private TableCellCollection cells;
}
