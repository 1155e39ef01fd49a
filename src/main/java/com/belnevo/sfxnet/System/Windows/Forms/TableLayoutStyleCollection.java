/*
 * Base collection for the table layout row and column style lists. Every collection, list and
 * enumeration call goes to one private ArrayList created in the constructor. Index bounds,
 * duplicates, nulls and the read-only, fixed-size and synchronization flags therefore follow that
 * ArrayList.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class TableLayoutStyleCollection extends Object implements ICollection, IEnumerable, IList
{
	/**
	 * The only storage. It is assigned once, in the constructor, and never replaced, so it is
	 * non-null for the object's whole life.
	 */
	private ArrayList items;

	protected TableLayoutStyleCollection()
	{
		items = new ArrayList();
	}

	public boolean isSynchronized()
	{
		return items.isSynchronized();
	}

	public boolean isReadOnly()
	{
		return items.isReadOnly();
	}

	public boolean isFixedSize()
	{
		return items.isFixedSize();
	}

	/**
	 * Returns the inner list's sync root, not this wrapper, so callers that lock for iteration
	 * must lock on this returned object.
	 */
	public Object getSyncRoot()
	{
		return items.getSyncRoot();
	}

	public int add3(Object oItem)
	{
		return items.add3(oItem);
	}

	public void Clear()
	{
		items.Clear();
	}

	public void copyTo(Array array, int nIndex)
	{
		items.copyTo(array, nIndex);
	}

	public IEnumerator getEnumerator()
	{
		return items.getEnumerator();
	}

	public void removeAt(int nIndex)
	{
		items.removeAt(nIndex);
	}

	public boolean contains3(Object oItem)
	{
		return items.contains3(oItem);
	}

	public int indexOf(Object oItem)
	{
		return items.indexOf(oItem);
	}

	public void insert(int nIndex, Object oItem)
	{
		items.insert(nIndex, oItem);
	}

	public void remove4(Object oItem)
	{
		items.remove4(oItem);
	}

	/**
	 * getItemObject and setItemObject index the same list that add3, insert and removeAt change,
	 * so an index moves when an earlier item is inserted or removed.
	 */
	public Object getItemObject(int nIndex)
	{
		return items.getItemObject(nIndex);
	}

	public void setItemObject(int nIndex, Object oItem)
	{
		items.setItemObject(nIndex, oItem);
	}

	public int getCount()
	{
		return items.getCount();
	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}
}
