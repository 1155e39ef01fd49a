/*
 * Keeps an ordered list of string wrappers by forwarding each operation to one private ArrayList.
 * Overloads that take plain Java strings wrap each value with String.wrap before forwarding, so
 * lookups and removals match stored wrappers. The Object-typed IList methods (add3, insert,
 * setItemObject, remove4) pass any value straight through, so the list can also hold non-string
 * entries.
 */
package com.belnevo.sfxnet.System.Collections.Specialized;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.internal.NullArgumentException;

public class StringCollection extends Object implements ICollection,
		IEnumerable, IList {

	private static final long serialVersionUID = -8350256046561535624L;
	/**
	 * Sole backing store. No method here checks an index or a value's type, so range errors and
	 * equality rules are whatever ArrayList applies.
	 */
	private ArrayList innerList = new ArrayList();

	public int add(String str) {
		// Returns the index that ArrayList.add3 reports for the appended item.
		return innerList.add3(str);
	}

	public int add2(java.lang.String str) {
		return innerList.add3(String.wrap(str));
	}

	public int add3(Object value) {
		return innerList.add3(value);
	}

	public void addRange(String[] range) {
		// The null check runs before the loop, so a null array throws and leaves the list
		// untouched rather than partly filled; null elements inside a non-null array are appended
		// as they are.
		if (range == null) {
			throw new NullArgumentException();
		}
		for (String item : range) {
			innerList.add3(item);
		}
	}

	public void addRange(java.lang.String[] range) {
		if (range == null) {
			throw new NullArgumentException();
		}
		for (java.lang.String item : range) {
			// Each element is wrapped before it is appended, so contains2 and remove2, which wrap
			// their argument too, compare against values of the same wrapper type.
			innerList.add3(String.wrap(item));
		}
	}

	public boolean contains(String value) {
		return innerList.contains3(value);
	}

	public boolean contains2(java.lang.String value) {
		return innerList.contains3(String.wrap(value));
	}

	public void insert(int index, String value) {
		innerList.insert(index, value);
	}

	public void insert(int index, java.lang.String value) {
		innerList.insert(index, String.wrap(value));
	}

	public void remove(String value) {
		innerList.remove4(value);
	}

	public void remove2(java.lang.String value) {
		innerList.remove4(String.wrap(value));
	}

	public int indexOf(Object value) {
		return innerList.indexOf(value);
	}

	public void insert(int index, Object value) {
		innerList.insert(index, value);
	}

	public void remove4(Object value) {
		innerList.remove4(value);
	}

	public void removeAt(int index) {
		innerList.removeAt(index);
	}

	public Object getItemObject(int index) {
		return innerList.getItemObject(index);
	}

	public void setItemObject(int index, Object value) {
		innerList.setItemObject(index, value);
	}

	public void copyTo(Array array, int index) {
		innerList.copyTo(array, index);
	}

	public void Clear() {
		innerList.Clear();
	}

	public int getCount() {
		return innerList.getCount();
	}

	/**
	 * Reports no internal locking; threads sharing an instance must synchronise externally, for
	 * example on getSyncRoot.
	 */
	public boolean isSynchronized() {
		return false;
	}

	public boolean isReadOnly() {
		return false;
	}

	public boolean isFixedSize() {
		return false;
	}

	/**
	 * The lock object is this collection itself.
	 */
	public com.belnevo.sfxnet.System.Object getSyncRoot() {
		return this;
	}

	public IEnumerator getEnumerator() {
		return innerList.getEnumerator();
	}

	public boolean contains3(Object item) {
		return innerList.contains3(item);
	}
}
