package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataTable;

/**
 * A final typed collection of DataTable objects built on InternalDataCollectionBase. It offers
 * lookup by position or by name, overrides the base count and enumerator, and reports System_Data
 * as its assembly.
 */
public final class DataTableCollection extends InternalDataCollectionBase implements ICollection, IEnumerable {
	@Override
	public int getCount() {
		return 0;
	}
	
	public DataTable getTable(int index) {
		return null;
	}

	public DataTable getTableByName(String name) {
		return null;
	}

	@Override
	public IEnumerator getEnumerator() {
		return null;
	}

    public static Assembly GetAssembly() {
        return new System_Data();
    }
}
