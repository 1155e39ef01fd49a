/*
 * Holds a set of attributes captured once at construction in a private ArrayList and exposes only
 * count, copy and enumeration. No member here adds or removes entries after the constructor.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AttributeCollection extends Object implements ICollection,
		IEnumerable {
	private ArrayList attributeList;

	public AttributeCollection() {
		attributeList = new ArrayList();
	}

	public AttributeCollection(Attribute[] attributes) {
		this();
		// A null array yields an empty collection, because this() has already created the list.
		if (attributes == null) {
			return;
		}
		// Appends in array order, null elements included.
		for (int index = 0; index < attributes.length; index++) {
			attributeList.add3(attributes[index]);
		}
		return;
	}

	public int getCount() {
		return attributeList.getCount();
	}

	public boolean isSynchronized() {
		return false;
	}

	public Object getSyncRoot() {
		return this;
	}

	public void copyTo(Array array, int index) {
		attributeList.copyTo(array, index);
	}

	public IEnumerator getEnumerator() {
		return attributeList.getEnumerator();
	}

	/**
	 * Builds a new assembly object on each call, so two calls do not return the same instance.
	 */
	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
