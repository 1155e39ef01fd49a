/*
 * Adds to DataRecord field access a closed state, a close operation, the backing DataTable and an
 * emptiness check, and is Disposable. The nested holder returns a new System_Data assembly on each
 * call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface DataReader extends DataRecord, Disposable
{
    public boolean isClosed();

    public void close();
    public DataTable getTable();

    public boolean isEmpty();


    public static class DataReaderAssemblyHolder
    {
        public static Assembly GetAssembly()
        {
            return new System_Data();
        }
    }
}
