/*
 * Keeps ListOption entries in an ArrayList that it creates and owns. Typed methods sit beside the
 * IList-style object methods (add3, contains3, remove4, getItemObject), which cast to ListOption
 * and forward to the typed ones or straight to the list. Read-only and synchronization flags come
 * from the inner list, while fixed size is always false and the sync root is the collection
 * itself. Removal by value builds a new ListOption and removes it only if indexOf finds a match,
 * and findByValue scans linearly for the first matching value.
 */
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ListOption;

public final class ListItemCollection extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable, IList
{
	private ArrayList items = null;

	public ListItemCollection ()
	{
		items = new ArrayList ();
	}

	public int getCount ()
	{
		return items.getCount ();
	}

	public boolean isSynchronized ()
	{
		return items.isSynchronized ();
	}

	public boolean isReadOnly ()
	{
		return items.isReadOnly ();
	}

	public boolean isFixedSize ()
	{
		return false;
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot ()
	{
		return this;
	}

	public ListOption getItem (int index)
	{
		// The cast fails with ClassCastException if a non-ListOption was stored through
		// setItemObject or add3.
		return (ListOption)getItemObject (index);
	}

	public com.belnevo.sfxnet.System.Object getItemObject (int index)
	{
		return items.getItemObject (index);
	}

	public void setItemObject (int index, com.belnevo.sfxnet.System.Object value)
	{
		items.setItemObject (index, value);
	}

	public void Add (String text)
	{
		ListOption item = new ListOption (text);
		this.Add (item);
	}

	public void Add (ListOption item)
	{
		items.add3 (item);
	}

	/**
	 * Accepts any object without a ListOption check and returns the index the ArrayList reports.
	 */
	public int add3 (com.belnevo.sfxnet.System.Object value)
	{
		return items.add3 (value);
	}

	/**
	 * A null array throws NullArgumentException. The elements are added in order and are not
	 * checked for duplicates or nulls.
	 */
	public void addRange (ListOption[] listItems)
	{
		if (listItems == null)
			throw new NullArgumentException ("items");

		for (ListOption i : listItems)
			this.Add (i);
	}

	public IEnumerator getEnumerator ()
	{
		return items.getEnumerator ();
	}

	public void removeByValue (String key)
	{
		// A match depends on how the inner list compares this fresh ListOption with the stored
		// ones; when nothing matches, nothing is removed.
		ListOption item = new ListOption (key);
		removeItem (item);
	}

	public void remove4 (com.belnevo.sfxnet.System.Object value)
	{
		// A non-ListOption argument throws ClassCastException before anything is removed.
		ListOption item = (ListOption)value;
		this.removeItem (item);
	}

	public void removeItem (ListOption item)
	{
		int index = indexOf (item);

		// A negative index means the item was not found, so a missing item is ignored instead of
		// reaching removeAt.
		if (index >= 0)
		{
			this.removeAt (index);
		}
	}

	public void removeAt (int index)
	{
		items.removeAt (index);
	}

	public void Clear ()
	{
		items.Clear ();
	}

	public boolean contains (ListOption item)
	{
		return items.contains3 (item);
	}

	public boolean contains3 (com.belnevo.sfxnet.System.Object value)
	{
		return contains ((ListOption)value);
	}

	public int indexOf (ListOption item)
	{
		return items.indexOf (item);
	}

	public int indexOf (com.belnevo.sfxnet.System.Object value)
	{
		return indexOf ((ListOption)value);
	}

	public void insert (int index, ListOption item)
	{
		items.insert (index, item);
	}

	public void insert (int index, com.belnevo.sfxnet.System.Object value)
	{
		insert (index, (ListOption)value);
	}

	public void copyTo (Array array, int index)
	{
		items.copyTo (array, index);
	}

	/**
	 * Returns the first option whose value equals the argument, or null when none does, so any
	 * later duplicate is never returned.
	 */
	public ListOption findByValue (String value)
	{
		IEnumerator e = items.getEnumerator ();

		while (e.moveNext ())
		{
			ListOption lltemp = (ListOption)e.getCurrent ();

			if (lltemp.getValue ().equals (value))
			{
				return lltemp;
			}
		}

		return null;
	}
	public static Assembly GetAssembly()
		{
			return new System_Web();
		}
}
