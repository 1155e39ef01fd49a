/*
 * Treats a TableRow's child controls as a list of LiteralControl3 cells and keeps no storage of
 * its own, so every read and write goes to owner.getControls(). The object-typed IList methods
 * cast to LiteralControl3 and forward to the typed ones. Count, Clear, contains3, indexOf and
 * remove first check hasControls and then return 0, false or -1, or do nothing. add, insert,
 * removeAt, getItemObject and getEnumerator call getControls directly.
 */
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.LiteralControl3;
import com.belnevo.sfxnet.internal.TableRow;

public final class TableCellCollection extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable, IList
{
	private TableRow owner = null;

	public TableCellCollection (TableRow o)
	{
		owner = o;
	}

	public boolean isSynchronized ()
	{
		return false;
	}

	public boolean isReadOnly ()
	{
		return false;
	}

	public boolean isFixedSize ()
	{
		return false;
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot ()
	{
		return this;
	}

	public int add3 (com.belnevo.sfxnet.System.Object value)
	{
		return add ((LiteralControl3)value);
	}

	public int add (LiteralControl3 cell)
	{
		owner.getControls ().Add (cell);
		// Returns count minus one, which is the appended cell's index when Add appends at the end:
		// a row with 3 cells returns 3.
		return owner.getControls ().getCount () - 1;
	}

	public void insert (int index, LiteralControl3 cell)
	{
		owner.getControls ().insert (index, cell);
	}

	public void copyTo (Array array, int index)
	{
		// Cells are written to index, index+1 and onward in control order, with bounds left to
		// Array.setElement.
		IEnumerator enumerator = getEnumerator ();

		while (enumerator.moveNext ())
			array.setElement (enumerator.getCurrent (), index++);
	}

	public IEnumerator getEnumerator ()
	{
		return owner.getControls ().getEnumerator ();
	}

	public void Clear ()
	{
		if (owner.hasControls ())
			owner.getControls ().Clear ();
	}

	public boolean contains3 (com.belnevo.sfxnet.System.Object value)
	{
		// A row with no children answers false without getControls being called.
		if (!owner.hasControls ())
			return false;

		return owner.getControls ().contains ((LiteralControl3)value);
	}

	public int indexOf (com.belnevo.sfxnet.System.Object value)
	{
		if (!owner.hasControls ())
			return -1;

		return owner.getControls ().indexOf ((LiteralControl3)value);
	}

	public void insert (int index, com.belnevo.sfxnet.System.Object value)
	{
		insert (index, (LiteralControl3)value);
	}

	public void remove4 (com.belnevo.sfxnet.System.Object value)
	{
		remove ((LiteralControl3)value);
	}

	public void remove (LiteralControl3 cell)
	{
		if (owner.hasControls ())
			owner.getControls ().remove (cell);
	}

	public void removeAt (int index)
	{
		owner.getControls ().removeAt (index);
	}

	public com.belnevo.sfxnet.System.Object getItemObject (int index)
	{
		return owner.getControls ().getControlAt (index);
	}

	public void setItemObject (int index, com.belnevo.sfxnet.System.Object value)
	{
		// Replacement is a removal followed by an insert at the same index: for cells A, B, C,
		// setting index 1 to D removes B to leave A, C, then inserts D to give A, D, C.
		this.removeAt (index);
		this.insert (index, (LiteralControl3)value);
	}

	public int getCount ()
	{
		if (!owner.hasControls ())
			return 0;

		return owner.getControls ().getCount ();
	}
	public static Assembly GetAssembly()
		{
			return new System_Web();
		}
}
