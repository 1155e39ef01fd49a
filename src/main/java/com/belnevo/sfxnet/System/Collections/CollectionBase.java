/*
 * Wraps an ArrayList and routes every mutating call through protected hooks that run before and
 * after the change, so subclasses can check or react to inserts, removals, sets and clears.
 * Read-only members forward straight to the inner list. All hooks default to doing nothing. Each
 * before-hook runs ahead of the change to the inner list, so an exception thrown from one leaves
 * the list untouched.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.Serializable;

public class CollectionBase extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable, IList, Serializable
{
	public CollectionBase ()
	{
		innerList = new ArrayList();
	}

	//Properties
	public IEnumerator getEnumerator()
	{
		return innerList.getEnumerator();
	}
	public int getCount()
	{
		return innerList.getCount();
	}
	public boolean isSynchronized()
	{
		return innerList.isSynchronized();
	}
	public boolean isReadOnly()
	{
		return innerList.isReadOnly();
	}
	public boolean isFixedSize()
	{
		return innerList.isFixedSize();
	}
	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return innerList.getSyncRoot();
	}

	//Methods
	public void copyTo(com.belnevo.sfxnet.System.Array array, int nIndex)
	{
		innerList.copyTo(array, nIndex);    	
	}
	public int add3(com.belnevo.sfxnet.System.Object obj)
	{
		// The index passed to onInsert is the current count, which is exactly where add3 will
		// place the item.
		onInsert(innerList.getCount(), obj);
		int nIndex = innerList.add3(obj);
		onInsertComplete(nIndex, obj);
		return nIndex;
	}
	public void Clear()
	{
		onClear();
		innerList.Clear();
		onClearComplete();
	}
	public boolean contains3(com.belnevo.sfxnet.System.Object obj)
	{
		return innerList.contains3(obj);
	}
	public int indexOf(com.belnevo.sfxnet.System.Object obj)
	{
		return innerList.indexOf(obj);
	}
	public void insert( int nIndex, com.belnevo.sfxnet.System.Object obj )
	{
		onInsert(nIndex, obj);
		innerList.insert(nIndex, obj);
		onInsertComplete(nIndex, obj);
	}
	public void remove4(com.belnevo.sfxnet.System.Object obj)
	{
		// Unlike ArrayList.remove4, a missing item is an error here; otherwise removal goes
		// through removeAt so that both remove hooks fire.
		int nIndex = indexOf(obj);
		if (nIndex == -1) {
			throw new com.belnevo.sfxnet.internal.InvalidArgumentException();
		}
		removeAt(nIndex);
	}
	public void removeAt(int nIndex)
	{
		// The range is checked before the item is read, so the hooks never receive an invalid
		// index.
		if(nIndex < 0 || nIndex >= innerList.getCount()) {
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException();
		}
		// The removed value is captured first so that both hooks receive it.
		com.belnevo.sfxnet.System.Object objValue = getItemObject(nIndex);
		onRemove(nIndex, objValue);
		innerList.removeAt(nIndex);
		onRemoveComplete(nIndex, objValue);
	}
	public com.belnevo.sfxnet.System.Object getItemObject(int nIndex)
	{
		return innerList.getItemObject(nIndex);
	}
	public void setItemObject(int nIndex, com.belnevo.sfxnet.System.Object objValue)
	{
		// Reading the previous value first also rejects an out-of-range index with
		// IndexRangeException before onSet runs.
		com.belnevo.sfxnet.System.Object objPreviousValue = getItemObject(nIndex);
		onSet(nIndex, objPreviousValue, objValue);
		innerList.setItemObject(nIndex, objValue);
		onSetComplete(nIndex, objPreviousValue, objValue);
	}

	protected IList getList()
	{
		// Returns this collection, so changes made through it still pass through the hooks, unlike
		// changes made through getInnerList.
		return this;
	}

	protected ArrayList getInnerList()
	{
		// Changes made directly on the returned list bypass every hook.
		return innerList;
	}

	protected void onRemove(int nIndex, com.belnevo.sfxnet.System.Object oValue)
	{

	}
	protected void onRemoveComplete(int nIndex, com.belnevo.sfxnet.System.Object oValue)
	{

	}
	protected void onInsert(int nIndex, com.belnevo.sfxnet.System.Object oValue)
	{

	}
	protected void onInsertComplete(int nIndex, com.belnevo.sfxnet.System.Object oValue)
	{

	}
	protected void onClear()
	{

	}
	protected void onClearComplete()
	{

	}
	protected void onSet(int nIndex, com.belnevo.sfxnet.System.Object oValue, com.belnevo.sfxnet.System.Object oNewValue)
	{

	}
	protected void onSetComplete(int nIndex, com.belnevo.sfxnet.System.Object oValue, com.belnevo.sfxnet.System.Object oNewValue)
	{

	}
	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

	ArrayList innerList;
//<editor-fold defaultstate="collapsed" desc="Serialization">
	private void writeObject(java.io.ObjectOutputStream out) throws IOException
	{
		// Writes a version byte and then the inner list; readObject discards the byte before
		// restoring the list.
		out.writeByte(1);  //version

		out.writeObject(innerList);
	}
	
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.readByte();  //version

		innerList = (ArrayList) in.readObject();
	}

	private static final long serialVersionUID = 4768696555534658595L;
	//</editor-fold>
}
