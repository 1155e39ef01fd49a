/*
 * A final typed collection of DataRow objects built on InternalDataCollectionBase. It adds
 * positional access and Add, overrides the base count and enumerator, and reports System_Data as
 * its assembly.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DataRowCollection extends InternalDataCollectionBase implements ICollection, IEnumerable {
	@Override
	public int getCount() {
		return 0;
	}
	
	public DataRow getRow(int index) {
		return null;
	}

	public void Add(DataRow row) {
	}

	@Override
	public IEnumerator getEnumerator() {
		return null;
	}

    public static Assembly GetAssembly() {
        return new System_Data();
    }
}
