/*
 * A shared base for the System.Data collections that supplies default ICollection and IEnumerable
 * members. The column, row and table collections override getCount and getEnumerator to expose
 * their own contents.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class InternalDataCollectionBase extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable {
	public int getCount() {
		return 0;
	}

	/**
	 * Unsynchronized: callers that need a lock use getSyncRoot, which returns the collection
	 * itself.
	 */
	public boolean isSynchronized() {
		return false;
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot() {
		return this;
	}

	public void copyTo(Array ar, int index) {
	}

	public IEnumerator getEnumerator() {
		return null;
	}

    public static Assembly GetAssembly() {
        return new System_Data();
    }
}
