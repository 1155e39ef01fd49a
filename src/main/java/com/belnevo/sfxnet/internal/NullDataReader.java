/*
 * Data reader that reports itself open with zero fields. Every field lookup returns null,
 * readValues returns 0, and getTable and getEnumerator return null. close, isEmpty and dispose
 * throw UnsupportedOperationException, so callers must not close, dispose or test it for
 * emptiness.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class NullDataReader extends DataRecordBase implements IEnumerable, DataReader, DataRecord, Disposable
{
    @Override
    public int getFieldCount()
    { 
        return 0; 
    }

    /**
     * Always false; since close throws, this result never changes.
     */
    public boolean isClosed()
    {
        return false;
    }

    @Override
    public DataTable getTable()
    {
        return null;
    }

    public com.belnevo.sfxnet.System.Object getFieldByName(String name)
    {
        return null;
    }

    @Override
    public com.belnevo.sfxnet.System.Object getField(int i)
    {
        return null;
    }

    /**
     * arr is never read or written, so any array, or null, gives 0.
     */
    public int readValues(com.belnevo.sfxnet.System.Object []arr)
    {
        return 0;
    }

    @Override
    public IEnumerator getEnumerator()
    {
        return null;
    }
    
    public static Assembly GetAssembly()
    {
        return new System_Data();
    }

    @Override
    public void close()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean isEmpty()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void dispose()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    

}
