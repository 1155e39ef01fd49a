/*
 * A collection of column parameters kept in a package-visible ArrayList, which overrides the base
 * count and enumeration so both read from that list. A column is found by position through
 * getColumn, or its presence is tested by parameter name through contains.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataParameter;

public final class DataColumnCollection extends InternalDataCollectionBase implements ICollection, IEnumerable {
	/**
	 * Package-private, so only classes in this package can create a column collection.
	 */
	DataColumnCollection() {
	}

	@Override
	public int getCount() {
		return columns.getCount();
	}
	
	public DataParameter getColumn(int index) {
		return (DataParameter)columns.getItemObject(index);
	}

	/**
	 * Scans linearly and compares each column's parameter name with key using case-sensitive
	 * equals, so a null key matches nothing.
	 */
	public boolean contains(String key) {
		for (int i = 0; i < columns.getCount(); i++) {
			if (((DataParameter)columns.getItemObject(i)).getParameterName().equals(key)) 
				return true;
		}
		return false;
	}

	@Override
	public IEnumerator getEnumerator() {
		return columns.getEnumerator();
	}

	/**
	 * Every element must be a DataParameter, or the casts in getColumn and contains throw
	 * ClassCastException.
	 */
	ArrayList				columns = new ArrayList();

    public static Assembly GetAssembly() {
        return new System_Data();
    }
}
