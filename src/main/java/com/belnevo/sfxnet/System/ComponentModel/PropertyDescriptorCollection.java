/*
 * Keeps an ordered list of property descriptors that also answers name-keyed dictionary calls.
 * Entries come from the constructor array and later from add3, add, insert, setItemObject or
 * setValue. Each of these mutators, along with Clear and the remove methods, first checks
 * isReadOnly and throws NotSupportedException when it is set. getValue and setValue find entries
 * by name through findCore, and getKeys lists the names in list order.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NotSupportedException;

public class PropertyDescriptorCollection extends Object implements
		ICollection, IDictionary, IEnumerable, IList {

	private ArrayList descriptorList;
	/**
	 * Initialised to true, but each constructor overwrites it. The one-argument constructor passes
	 * false, so collections are writable unless asked otherwise.
	 */
	private boolean isReadOnly = true;

	public PropertyDescriptorCollection(PropertyDescriptor[] properties) {
		this(properties, false);
	}

	public PropertyDescriptorCollection(PropertyDescriptor[] properties,
			boolean readOnly) {
		isReadOnly = readOnly;
		descriptorList = new ArrayList();
		if (properties != null) {
			for (int index = 0; index < properties.length; index++) {
				descriptorList.add3(properties[index]);
			}
		}

	}

	public int getCount() {
		return descriptorList.getCount();
	}

	public boolean isSynchronized() {
		return false;
	}

	public boolean isReadOnly() {
		return isReadOnly;
	}

	public boolean isFixedSize() {
		// Fixed size exactly when read-only, since adding, inserting and removing are all blocked
		// by the same flag.
		return isReadOnly;
	}

	public Object getSyncRoot() {
		return this;
	}

	public Object getValue(Object key) {
		// The key is converted to a String and matched exactly, so an unknown name gives null.
		return find(com.belnevo.sfxnet.System.String.fromObject(key));
	}

	public void setValue(Object key, Object value) {
		if (isReadOnly) {
			throw new NotSupportedException();
		}
		// Replaces the entry whose name matches key. Later name lookups cast every entry to
		// PropertyDescriptor, so value must be one.
		PropertyDescriptor pd = findCore(com.belnevo.sfxnet.System.String.fromObject(key), false);
		int pos = descriptorList.indexOf(pd);
		// When no name matches, pd is null, and nothing is written unless the index lookup for
		// that null is non-negative.
		if (pos >= 0) {
			descriptorList.setItemObject(pos, value);
		}
	}

	public PropertyDescriptor getDescriptor(int index) {
		return (PropertyDescriptor) descriptorList.getItemObject(index);
	}

	public PropertyDescriptor find(String name) {
		return findCore(name, false);
	}

	public int add3(Object value) {
		if (isReadOnly) {
			throw new NotSupportedException();
		}
		return descriptorList.add3(value);
	}

	/**
	 * key is ignored. After a null value is rejected, the value goes through add3, so the
	 * read-only check still applies.
	 */
	public void add(Object key, Object value) {
		if (value == null) {
			throw new InvalidArgumentException("Value");
		}
		add3(value);
	}

	public void Clear() {
		if (isReadOnly) {
			throw new NotSupportedException();
		}
		descriptorList.Clear();
	}

	public boolean contains3(Object value) {
		return descriptorList.contains3(value);
	}

	/**
	 * Linear scan that returns the first match, so with duplicate names the earlier entry wins.
	 * Example: with entries Width then width, findCore("width", true) returns Width and
	 * findCore("width", false) returns width. A null name matches nothing and gives null.
	 */
	public PropertyDescriptor findCore(String name, boolean ignoreCase) {
		IEnumerator enumerator = descriptorList.getEnumerator();
		while (enumerator.moveNext()) {
			PropertyDescriptor pd = (PropertyDescriptor) enumerator
					.getCurrent();
			if (ignoreCase) {
				if (pd.getName().equalsIgnoreCase(name)) {
					return pd;
				}
			} else {
				if (pd.getName().equals(name)) {
					return pd;
				}
			}
		}
		return (PropertyDescriptor) null;
	}

	public IEnumerator getEnumerator() {
		return descriptorList.getEnumerator();
	}

	public void remove4(Object key) {
		if (isReadOnly) {
			throw new NotSupportedException();
		}
		// key is compared as a list entry by value, not looked up as a name.
		descriptorList.remove4(key);
	}

	public void removeAt(int index) {
		if (isReadOnly) {
			throw new NotSupportedException();
		}
		descriptorList.removeAt(index);
	}

	public PropertyDescriptorCollection subsetByNames(String[] propertyNames) {
		// Always returns null; no subset is built.
		return (PropertyDescriptorCollection) null;
	}

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.System();
	}

	public int indexOf(Object value) {
		return descriptorList.indexOf(value);
	}

	public void insert(int index, Object value) {
		if (isReadOnly) {
			throw new NotSupportedException();
		}
		descriptorList.insert(index, value);
	}

	public Object getItemObject(int index) {
		return descriptorList.getItemObject(index);
	}

	public void setItemObject(int index, Object value) {
		if (isReadOnly) {
			throw new NotSupportedException();
		}
		descriptorList.setItemObject(index, value);
	}

	public void copyTo(Array array, int index) {
		descriptorList.copyTo(array, index);
	}

	public ICollection getKeys() {
		// Builds a new list on each call, so changes to the result do not affect this collection.
		ArrayList collection = new ArrayList();
		IEnumerator enumerator = descriptorList.getEnumerator();
		while (enumerator.moveNext()) {
			// Each name is wrapped in the library String type, in the same order as the
			// descriptors.
			collection.add3(com.belnevo.sfxnet.System.String
					.wrap(((PropertyDescriptor) enumerator.getCurrent())
							.getName()));
		}
		return collection;
	}

}
