/*
 * Exposes an HtmlTableRow's child controls as a cell collection and holds no cells itself.
 * Counting, adding, enumerating and copying all go through the owner's getControls(), so the row's
 * control list is the only storage and a change made either way is seen by both.
 */
package com.belnevo.sfxnet.System.Web.UI.HtmlControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.HtmlTableCell;
import com.belnevo.sfxnet.internal.HtmlTableRow;

public final class HtmlTableCellCollection extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable
{
	private HtmlTableRow owner = null;

	public HtmlTableCellCollection (HtmlTableRow o)
	{
		owner = o;
	}

	public int getCount ()
	{
		// Checking hasControls first lets a row with no children report 0 without calling
		// getControls.
		if (!owner.hasControls ())
			return 0;

		return owner.getControls ().getCount ();
	}

	public boolean isSynchronized ()
	{
		return false;
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot ()
	{
		return this;
	}

	public void Add (HtmlTableCell cell)
	{
		owner.getControls ().Add (cell);
	}

	public void copyTo (Array array, int index)
	{
		// Copies in enumeration order into consecutive slots starting at index: with 3 cells and
		// index 2 they land at 2, 3 and 4, and bounds are left to Array.setElement.
		IEnumerator enumerator = getEnumerator ();

		while (enumerator.moveNext ())
			array.setElement (enumerator.getCurrent (), index++);
	}

	public IEnumerator getEnumerator ()
	{
		return owner.getControls ().getEnumerator ();
	}
	public static Assembly GetAssembly()
		{
			return new System_Web();
		}
}
