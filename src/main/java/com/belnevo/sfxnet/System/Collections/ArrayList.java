/*
 * Keeps an ordered list of framework objects in a java.util.ArrayList and exposes it through the
 * ICollection, IList and IEnumerable contracts. The ICollection constructor, add3, addRange,
 * insert and setItemObject store a copyValue() copy of any ValueType, so later changes to the
 * caller's value do not reach the list. The java.util.Collection constructor, Clone and the
 * backing-list constructor store references as given. Reads, searches, sorting and enumeration
 * work directly on the one backing list, and serialization writes a version byte followed by that
 * list.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;

public class ArrayList extends com.belnevo.sfxnet.System.Object implements  ICollection, IEnumerable, 
IList, com.belnevo.sfxnet.internal.Copyable, Serializable
{
	public ArrayList()
	{
		items = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();
	}
	public ArrayList(int capacity)
	{
		items = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>(capacity);
	}
	/**
	 * Adopts the given list as backing storage without copying it; Clone relies on this so that
	 * the clone gets its own shallow copy.
	 */
	private ArrayList(java.util.ArrayList<com.belnevo.sfxnet.System.Object> items)
	{
		this.items = items;
	}
	public ArrayList(ICollection c)
	{
		items = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();
		IEnumerator ie = c.getEnumerator();
		while(ie.moveNext())
		{
			com.belnevo.sfxnet.System.Object obj = ie.getCurrent();
			if (obj != null && com.belnevo.sfxnet.internal.ValueType.class.isAssignableFrom(obj.getClass())) {
				items.add(((com.belnevo.sfxnet.internal.ValueType) obj).copyValue());
			} else {
				items.add(obj);
			}
		}
	}
	/**
	 * The new backing list holds the same references as value, element for element.
	 */
	public ArrayList(Collection<com.belnevo.sfxnet.System.Object> value)
	{
		items = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>(value);
	}
	//Properties
	public int getCapacity()	
	{
		// Derived from the element count alone, not from the backing list's allocation: 5 items
		// report 10, and an empty list reports 0.
		return items.size() * 2;
	}    
	public void setCapacity( int value )
	{
		// Can only grow the backing allocation; a value below the current size changes nothing,
		// and getCapacity keeps reporting twice the count.
		items.ensureCapacity(value);
	}
	public int getCount()
	{
		return items.size();
	}
	public boolean isSynchronized()
	{
		return false;
	}
	public boolean isReadOnly()
	{
		return false;
	}
	public boolean isFixedSize()
	{
		return false;
	}
	public com.belnevo.sfxnet.System.Object getItemObject(int nIndex)
	{
		// Out-of-range indexes surface as IndexRangeException, which wraps the Java exception.
		try
		{
			return items.get(nIndex);
		}
		catch (IndexOutOfBoundsException ee)
		{
			throw new com.belnevo.sfxnet.internal.IndexRangeException(ee);
		}
	}
	public void setItemObject(int nIndex, com.belnevo.sfxnet.System.Object objValue)
	{
		// Valid indexes run from 0 to count-1, so setting an item never appends.
		if (nIndex < 0 || nIndex >= items.size()) {
			throw new IndexOutOfBoundsException();
		}
		if (objValue != null && com.belnevo.sfxnet.internal.ValueType.class.isAssignableFrom(objValue.getClass())) {
			items.set(nIndex, ((com.belnevo.sfxnet.internal.ValueType) objValue).copyValue());
		} else {
			items.set(nIndex, objValue);
		}
	}
	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return this;
	}

	//methods
	public int add3(com.belnevo.sfxnet.System.Object obj)
	{
		if (obj != null && com.belnevo.sfxnet.internal.ValueType.class.isAssignableFrom(obj.getClass())) {
			items.add(((com.belnevo.sfxnet.internal.ValueType) obj).copyValue());
		} else {
			items.add(obj);
		}
		// Returns the position of the new element: with 3 items before the call, the result is 3.
		return items.size()-1;
	}
	public void addRange(ICollection c)
	{
		// Items are appended in enumeration order; c must not be null, because its enumerator is
		// requested at once.
		IEnumerator ie = c.getEnumerator();
		while(ie.moveNext())
		{
			com.belnevo.sfxnet.System.Object obj = ie.getCurrent();
			if (obj != null && com.belnevo.sfxnet.internal.ValueType.class.isAssignableFrom(obj.getClass())) {
				items.add(((com.belnevo.sfxnet.internal.ValueType) obj).copyValue());
			} else {
				items.add(obj);
			}
		}
	}
	public void Clear()
	{
		items.clear();
	}
	@SuppressWarnings("unchecked")
	public com.belnevo.sfxnet.System.Object Clone()
	{
		// java.util.ArrayList.clone copies only the references, so the clone shares its elements,
		// value types included, with this list, while adding or removing in either list leaves the
		// other unchanged.
		return new ArrayList((java.util.ArrayList<com.belnevo.sfxnet.System.Object>) items.clone());
	}
	public boolean contains3(com.belnevo.sfxnet.System.Object obj)
	{
		// Membership and indexOf rely on the elements' equals, and remove4 drops only the first
		// match and does nothing when there is none.
		return items.contains(obj);
	}
	public void copyTo(com.belnevo.sfxnet.System.Array array)
	{
		copyTo(array, 0);
	}
	public void copyTo(com.belnevo.sfxnet.System.Array array, int nIndex)
	{
		if (array  == null) {
			throw new com.belnevo.sfxnet.internal.NullArgumentException();
		}
		// The target needs room for every item after nIndex: 3 items at nIndex 2 need a length of
		// at least 5.
		if (array.getLength() < items.size() + nIndex) {
			throw new  com.belnevo.sfxnet.internal.InvalidArgumentException();
		}
		for (int nItemIndex = 0; nItemIndex < items.size(); nItemIndex++)
		{
			array.setElement(items.get(nItemIndex), nItemIndex + nIndex);
		}
	}
	public IEnumerator getEnumerator()
	{
		return new com.belnevo.sfxnet.internal.ListEnumerator<>(items);
	}
	public int indexOf(com.belnevo.sfxnet.System.Object obj)
	{
		return items.indexOf(obj);
	}
	/**
	 * Like add3 and setItemObject, insert stores value types as copies.
	 */
	public void insert(int nIndex, com.belnevo.sfxnet.System.Object obj)
	{
		// nIndex may equal the count to append; outside 0..count, java.util.ArrayList throws
		// IndexOutOfBoundsException.
		if (obj != null && com.belnevo.sfxnet.internal.ValueType.class.isAssignableFrom(obj.getClass())) {
			items.add(nIndex, ((com.belnevo.sfxnet.internal.ValueType) obj).copyValue());
		} else {
			items.add(nIndex, obj);
		}
	}
	public void remove4(com.belnevo.sfxnet.System.Object obj)
	{
		items.remove(obj);
	}
	public void removeAt(int nIndex)
	{
		// Shifts later items down by one; an invalid index raises the Java
		// IndexOutOfBoundsException directly, without wrapping.
		items.remove(nIndex);
	}
	public void sort()
	{
		sort(com.belnevo.sfxnet.internal.ObjectComparer.comparer);
	}
	public void sort(com.belnevo.sfxnet.internal.Comparer comparer)
	{
		// An empty list returns before any comparer adapter is built.
		if (0 == items.size()) {
			return;
		}
		// Collections.sort is stable, so items the comparer calls equal keep their relative order.
		java.util.Collections.sort(items, new com.belnevo.sfxnet.internal.ComparerAdapter(comparer));
	}
	public com.belnevo.sfxnet.System.Object[] toArray()
	{
		// Passing an empty typed array makes toArray allocate a System.Object[] of exactly the
		// list's size.
		com.belnevo.sfxnet.System.Object[] oArray = new com.belnevo.sfxnet.System.Object[]{};
		oArray = items.toArray(oArray);
		return oArray;        
	}

	public <T> com.belnevo.sfxnet.System.Array toArray( Type tpValue )
	{
		int nSize = items.size();
		// With no items, the result is an empty array of tpValue's Java class.
		if (nSize == 0)
		{
			return com.belnevo.sfxnet.System.Array.wrap(
				(Object[])(Object[])java.lang.reflect.Array.newInstance(tpValue.getJavaClass(), nSize));
		}
		Object oArray = null;
		Type tpType = items.get(0).GetType();
		// The element class is tpValue's when isAssignableFrom2 accepts the first item's type, and
		// otherwise the first item's own class; e.g. a list starting with a subtype of tpValue
		// yields a tpValue array.
		oArray = java.lang.reflect.Array.newInstance(tpValue.isAssignableFrom2(tpType) ? tpValue.getJavaClass() : tpType.getJavaClass(), nSize);
		oArray = items.toArray((Object[])(Object[])oArray);
		return com.belnevo.sfxnet.System.Array.wrap((Object[])(Object[])oArray);
	}
	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

	public int binarySearch(com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.internal.Comparer comparer)
	{
		// Collections.binarySearch needs the list sorted by the same comparer; it returns the
		// match index, or -(insertion point) - 1 when value is absent.
		return java.util.Collections.binarySearch(items, value, new com.belnevo.sfxnet.internal.ComparerAdapter(comparer));
	}

//<editor-fold defaultstate="collapsed" desc="Serialization">
	private void writeObject(java.io.ObjectOutputStream out) throws IOException
	{
		// The stream holds one version byte and then the backing list; readObject reads and
		// ignores the byte.
		out.writeByte(1);  //version

		out.writeObject(items);
	}

	@SuppressWarnings("unchecked")
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.readByte();  //version

		items = (java.util.ArrayList<com.belnevo.sfxnet.System.Object>) in.readObject();
	}


	private static final long serialVersionUID = 242088274393229202L;
	//</editor-fold>

	private java.util.ArrayList<com.belnevo.sfxnet.System.Object> items;
}
