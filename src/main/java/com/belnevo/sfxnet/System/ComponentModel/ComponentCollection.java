/*
 * Gives a read-only view over a private ArrayList of DescriptorHolder entries, with count,
 * enumeration and lookup by descriptor name. componentList starts empty, and no member of this
 * class adds to it.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.ReadOnlyCollectionBase;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DescriptorHolder;

public class ComponentCollection extends ReadOnlyCollectionBase implements
		ICollection, IEnumerable {
	private ArrayList componentList = new ArrayList();

	@Override
	public int getCount() {
		return componentList.getCount();
	}

	public boolean isSynchronized() {
		return false;
	}

	public Object getSyncRoot() {
		return this;
	}

	/**
	 * Linear scan that returns the first holder whose descriptor name equals name exactly
	 * (case-sensitive), or null when nothing matches. Each entry must be a DescriptorHolder with a
	 * non-null descriptor and name, or the cast or the equals call throws.
	 */
	public DescriptorHolder findComponent(String name) {
		int components = componentList.getCount();
		// Exits early on an empty list; the loop would also end with null.
		if (components < 1) {
			return null;
		}
		for (int index = 0; index < components; index++) {
			DescriptorHolder holder = (DescriptorHolder) componentList
					.getItemObject(index);
			if (holder.getDescriptor().getName().equals(name)) {
				return holder;
			}
		}
		return null;
	}

	@Override
	public IEnumerator getEnumerator() {
		return componentList.getEnumerator();
	}

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
