/*
 * Last-in, first-out stack of this library's Objects, backed by an ArrayList whose index 0 is the
 * top. push inserts at 0, while pop and peek read from 0. As a result, toArray, copyTo and
 * enumeration all list items from the most recently pushed to the oldest.
 */
package com.belnevo.sfxnet.System.Collections;

public class Stack extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable, com.belnevo.sfxnet.internal.Copyable {
	private java.util.ArrayList<com.belnevo.sfxnet.System.Object> items;
	
	public Stack()	{
		items = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();
	}

	/**
	 * Adopts the given list without copying. Being private, it is reached only from Clone, which
	 * passes a shallow clone.
	 */
	private Stack(java.util.ArrayList<com.belnevo.sfxnet.System.Object> items)	{
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}
	
	public boolean isSynchronized() {
		return false;
	}
	
	public com.belnevo.sfxnet.System.Object getSyncRoot() {
		return this;
	}

	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new Stack((java.util.ArrayList<com.belnevo.sfxnet.System.Object>)items.clone());
	}

	public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator() {
		return new com.belnevo.sfxnet.internal.ListEnumerator<>(items);
	}
	
	public com.belnevo.sfxnet.System.Object pop() {
		// On an empty stack, ArrayList.remove(0) throws IndexOutOfBoundsException. peek checks
		// first and throws MissingElementException.
		return items.remove(0);
	}
	
	public void push(com.belnevo.sfxnet.System.Object item) {
		items.add(0, item);
	}

	public void push(com.belnevo.sfxnet.internal.ValueType value) {
		// Overload resolution picks this method for ValueType arguments and stores the result of
		// copyValue, not the passed instance.
		items.add(0, value.copyValue());
	}

	public com.belnevo.sfxnet.System.Object peek() {
		if (items.size() == 0)
			throw new com.belnevo.sfxnet.internal.MissingElementException();
		return items.get(0);
	}
	
	public com.belnevo.sfxnet.System.Object[] toArray() {
		int size = items.size();
		com.belnevo.sfxnet.System.Object[] ret = new com.belnevo.sfxnet.System.Object[size];
		for (int n = 0; n < size; n++)
			ret[n] = items.get(n);
		return ret;
	}
	
	public void copyTo(com.belnevo.sfxnet.System.Array array, int index) {
		for (int n = 0; n < items.size(); n++) {
			array.setElement(items.get(n), index + n);
		}
	}
	
	public void Clear() {
		items.clear();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()	{
		return (new com.belnevo.sfxnet.Assemblies.mscorlib());
	}
}
