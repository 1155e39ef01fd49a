/*
 * A configuration element that keeps its child elements in a private ArrayList and delegates add,
 * remove, lookup, count, copying and enumeration to that list. It reports itself as unsynchronized
 * and offers itself as the lock object, so callers sharing it across threads must lock on the
 * collection.
 */
package com.belnevo.sfxnet.System.Configuration;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.ConfigurationElementBase;

public class ConfigurationElementCollection extends ConfigurationElementBase implements ICollection, IEnumerable {
	/**
	 * Holds elements in insertion order, and every member here reads or writes it.
	 */
	private ArrayList elements = new ArrayList();
	public void add(ConfigurationElementBase item) {
		elements.add3(item);
	}

	public void remove(ConfigurationElementBase item) {
		elements.remove4(item);
	}

	public int indexOf(ConfigurationElementBase item) {
		return elements.indexOf(item);
	}

	public int getCount() {
		return elements.getCount();
	}

	public boolean isSynchronized() {
		return false;
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot() {
		return this;
	}

	public void copyTo(Array arr, int start) {
		elements.copyTo(arr, start);
	}

	public IEnumerator getEnumerator() {
		return elements.getEnumerator();
	}
}
