/*
 * Item collection whose members return fixed results instead of holding items. getCount gives 0,
 * getItem returns null, add3 and indexOfItem give 0, and getEnumerator returns null. setItemObject
 * does nothing. Every other collection member, including Clear, contains3, indexOf, insert, the
 * remove methods, getItemObject, isSynchronized, getSyncRoot and copyTo, throws
 * UnsupportedOperationException.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ControlLayoutBase;
import com.belnevo.sfxnet.internal.ItemCollectionBase;

public class ToolStripItemCollection extends ItemCollectionBase implements ICollection, IEnumerable, IList 
{
	/**
	 * getCount returns 0 however many add3 calls came before, because add3 stores nothing.
	 */
	public int getCount() 
	{
		return 0;            
	}

	public Object getItem(int nIndex) 
	{
		return null;       
	}

	public void setItemObject(int nIndex, Object oItem) 
	{
	}

	public int add3(Object oItem) 
	{
		return 0;
	}

	public int indexOfItem(ControlLayoutBase oControl) 
	{
		return 0;
	}

	/**
	 * A caller that walks the collection with this enumerator must check for null first.
	 */
	public IEnumerator getEnumerator() 
	{
		return null;
	}
	
	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}

	public void Clear() 
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean contains3(Object oItem)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public int indexOf(Object oItem) 
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public void insert(int nIndex, Object oItem) 
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public void remove4(Object oItem)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public void removeAt(int nIndex)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public Object getItemObject(int nIndex)
	{  
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Even these two flag queries throw, so code that probes a generic ICollection for
	 * synchronization fails on this type.
	 */
	@Override
	public boolean isSynchronized()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Object getSyncRoot()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public void copyTo(Array array, int nIndex)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
