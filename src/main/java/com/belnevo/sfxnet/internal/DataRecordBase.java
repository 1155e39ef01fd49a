/*
 * Abstract base for data records and readers. Subclasses must supply close. Enumeration, table and
 * field access return null, and the field count is 0, until a subclass overrides them, so callers
 * of the base versions must expect null results.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

abstract public class DataRecordBase extends AbstractObject implements IEnumerable, DataReader, DataRecord, Disposable {
    public abstract void close();

    public IEnumerator getEnumerator() {
        return null;
    }

    public int getFieldCount() { return 0;}

    public DataTable getTable() {
        return null;
    }

    /**
     * Returns null for every index and never checks the range.
     */
    public Object getField(int index) {
        return null;
    }

    public static Assembly GetAssembly() {
        return new System_Data();
    }

}
