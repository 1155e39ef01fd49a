/*
 * Keeps a mutable list of event entries by forwarding each IList and ICollection call to a private
 * ArrayList held through the IList interface. The array constructor seeds it in order. After that,
 * add3, insert, setItemObject and the remove methods change it freely: isReadOnly and isFixedSize
 * report false, and no method checks the type of what is stored.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CoreBase;

public class EventDescriptorCollection extends Object implements ICollection,
		IEnumerable, IList {
	/**
	 * Typed as IList, so only interface methods are used. It is created in the no-arg constructor,
	 * which the array constructor also runs first.
	 */
	private IList eventList;
	private static final long serialVersionUID = -1236909928L;

	public EventDescriptorCollection() {
		eventList = new ArrayList();
	}

	public EventDescriptorCollection(CoreBase[] events) {
		this();
		// A null array leaves the collection empty instead of throwing.
		if (events == null) {
			return;
		}
		for (int index = 0; index < events.length; index++) {
			eventList.add3(events[index]);
		}
		return;
	}

	public int getCount() {
		return eventList.getCount();
	}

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
	 * Returns this collection, which callers may lock on.
	 */
	public Object getSyncRoot() {
		return this;
	}

	public Object getItemObject(int index) {
		return eventList.getItemObject(index);
	}

	public void setItemObject(int index, Object value) {
		eventList.setItemObject(index, value);
	}

	/**
	 * Accepts any Object, not only CoreBase, and returns the index reported by the inner list.
	 */
	public int add3(Object value) {
		return eventList.add3(value);
	}

	public void Clear() {
		eventList.Clear();
	}

	public boolean contains3(Object descriptor) {
		return eventList.contains3(descriptor);
	}

	public IEnumerator getEnumerator() {
		return eventList.getEnumerator();
	}

	public int indexOf(Object descriptor) {
		return eventList.indexOf(descriptor);
	}

	/**
	 * Index validity is left entirely to the inner list.
	 */
	public void insert(int index, Object descriptor) {
		eventList.insert(index, descriptor);
	}

	public void remove4(Object descriptor) {
		eventList.remove4(descriptor);
	}

	public void removeAt(int index) {
		eventList.removeAt(index);
	}

	public void copyTo(Array array, int index) {
		eventList.copyTo(array, index);
	}

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
