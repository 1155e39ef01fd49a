/*
 * Treats a Table's child controls as a list of TableRow objects, storing nothing itself and
 * sending every operation to owner.getControls(). The object-typed IList methods cast to TableRow
 * and call the typed versions. Count, Clear, contains3, indexOf and remove guard with hasControls
 * and answer 0, false or -1, or do nothing, for a table with no children. add, insert, removeAt,
 * getItemObject and getEnumerator go straight to getControls.
 */
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Table;
import com.belnevo.sfxnet.internal.TableRow;

public final class TableRowCollection extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable, IList
{
	private Table owner = null;

	public TableRowCollection (Table o)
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
		return add ((TableRow)value);
	}

	public int add (TableRow row)
	{
		owner.getControls ().Add (row);
		// The returned index is the new count minus one: adding to a table of 2 rows returns 2,
		// assuming Add appends at the end.
		return owner.getControls ().getCount () - 1;
	}

	public void insert (int index, TableRow row)
	{
		owner.getControls ().insert (index, row);
	}

	public void copyTo (Array array, int index)
	{
		// Rows go to consecutive slots from index in control order; 2 rows at index 5 fill slots 5
		// and 6.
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
		if (!owner.hasControls ())
			return false;

		return owner.getControls ().contains ((TableRow)value);
	}

	public int indexOf (com.belnevo.sfxnet.System.Object value)
	{
		// -1 stands for not found when the table has no children.
		if (!owner.hasControls ())
			return -1;

		return owner.getControls ().indexOf ((TableRow)value);
	}

	public void insert (int index, com.belnevo.sfxnet.System.Object value)
	{
		insert (index, (TableRow)value);
	}

	public void remove4 (com.belnevo.sfxnet.System.Object value)
	{
		remove ((TableRow)value);
	}

	public void remove (TableRow row)
	{
		if (owner.hasControls ())
			owner.getControls ().remove (row);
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
		// Replacing index 0 in rows R1, R2 removes R1, leaving R2, then inserts the new row at 0
		// ahead of R2.
		this.removeAt (index);
		this.insert (index, (TableRow)value);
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
