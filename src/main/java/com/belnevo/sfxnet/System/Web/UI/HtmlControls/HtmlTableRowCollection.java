/*
 * Presents an HtmlTable's child controls as a collection of rows and keeps no storage of its own.
 * Count, add, enumeration and copying all use owner.getControls(), so rows added here or directly
 * to the table appear in both views.
 */
package com.belnevo.sfxnet.System.Web.UI.HtmlControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.HtmlTable;
import com.belnevo.sfxnet.internal.HtmlTableRow;

public final class HtmlTableRowCollection extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable
{
	private HtmlTable owner = null;

	public HtmlTableRowCollection (HtmlTable o)
	{
		owner = o;
	}

	public int getCount ()
	{
		// An owner without children reports 0 here without getControls being consulted.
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

	public void Add (HtmlTableRow row)
	{
		owner.getControls ().Add (row);
	}

	public void copyTo (Array array, int index)
	{
		// Elements go to index, index+1 and so on in enumeration order; a table of 2 rows copied
		// at 0 fills slots 0 and 1.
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
