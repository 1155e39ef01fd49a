package com.belnevo.sfxnet.System.Diagnostics;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TraceListenerEntry;
import com.belnevo.sfxnet.internal.CollectionContract;
import com.belnevo.sfxnet.internal.SyncRootHandle;
import com.belnevo.sfxnet.internal.EnumerableContract;

/**
 * Every member returns a fixed result, and no listener is ever stored.
 */
public class TraceListenerCollection extends com.belnevo.sfxnet.System.Object implements IList, CollectionContract, EnumerableContract
{
    private static final long serialVersionUID=1604873526;

    public int getCount()
    {

        return 0;
    }

    public com.belnevo.sfxnet.System.Object getItemObject(int i)
    {

        return null;
    }

    public void setItemObject(int i, com.belnevo.sfxnet.System.Object value)
    {
    }

    /**
     * Returns 0 for any value, which reads as a match at the first position.
     */
    public int indexOfItem(com.belnevo.sfxnet.System.Object value)
    {

        return 0;
    }

    /**
     * Returns 0 for any listener, including ones never added.
     */
    public int indexOfListener(TraceListenerEntry value)
    {

        return 0;
    }

    public void Clear()
    {
    }

    /**
     * Always false, even right after addItem.
     */
    public boolean containsItem(com.belnevo.sfxnet.System.Object value)
    {

        return false;
    }

    /**
     * Returns null; callers must not lock on it.
     */
    public SyncRootHandle getSyncRoot()
    {

        return null;
    }

    /**
     * Returns 0 without storing the value.
     */
    public int addItem(com.belnevo.sfxnet.System.Object value)
    {

        return 0;
    }

    public void insertItem(int i, com.belnevo.sfxnet.System.Object value)
    {
    }

    public void removeItem(com.belnevo.sfxnet.System.Object value)
    {
    }

    public void removeAt(int i)
    {
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }

     public void copyToArray(  Array array, int index){
    }
	
}
