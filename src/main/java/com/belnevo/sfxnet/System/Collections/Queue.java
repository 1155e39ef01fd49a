/*
 * First-in, first-out queue of this library's Objects, backed by a LinkedList. enqueue appends at
 * the tail and dequeue removes from the head, so items leave in insertion order. Enumeration and
 * copyTo both read from head to tail.
 */
package com.belnevo.sfxnet.System.Collections;

public class Queue extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable, com.belnevo.sfxnet.internal.Copyable {
	private static final long serialVersionUID = 2840525947187085289L;

	private java.util.LinkedList<com.belnevo.sfxnet.System.Object> items;
	
	public Queue()	{
		items = new java.util.LinkedList<com.belnevo.sfxnet.System.Object>();
	}

	public void enqueue(com.belnevo.sfxnet.System.Object item) {
		items.add(item);
	}
	
	public com.belnevo.sfxnet.System.Object dequeue()	{
		// Checking first makes an empty queue throw MissingElementException rather than what
		// LinkedList.removeFirst would throw.
		if (items.isEmpty())	
			throw new com.belnevo.sfxnet.internal.MissingElementException();
		return items.removeFirst();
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
	
	public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator() {
		return new com.belnevo.sfxnet.internal.ListEnumerator<>(items);
	}

	public void copyTo(com.belnevo.sfxnet.System.Array array, int index) {
		for (int n = 0; n < items.size(); n++) {
			// Writes head first, starting at index. This method makes no range checks, so range
			// handling rests with Array.setElement.
			array.setElement(items.get(n), index + n);
		}
	}
	
	public com.belnevo.sfxnet.System.Object Clone()
	{
		Queue ret = new Queue();
		// LinkedList.clone is shallow: the copy gets its own list but shares the element objects.
		ret.items = (java.util.LinkedList<com.belnevo.sfxnet.System.Object>)items.clone();
		return ret;
	}

	/**
	 * Static, so it returns the same fixed assembly-qualified name string without any instance.
	 */
	public static String getAssemblyQualifiedName() {
		return "mscorlib, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b77a5c561934e089";
	}
}
