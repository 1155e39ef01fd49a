/*
 * Listener collection that satisfies IList, ICollection and IEnumerable without storing anything:
 * counts and index searches return 0, item lookup returns null, and setItemObject, Clear, insert,
 * remove4, removeAt and copyTo return without effect. It reports itself as writable, growable and
 * unsynchronized, hands out itself as the lock object and enumerates an empty list. GetAssembly
 * reports the System assembly.
 */
package com.belnevo.sfxnet.System.Diagnostics;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TraceListener;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;

public class TraceListenerCollection extends com.belnevo.sfxnet.System.Object implements IList, ICollection, IEnumerable
{
    private static final long serialVersionUID=1604873526;

    public int getCount()
    {

        // Stays 0 however many values are passed to add3 or insert, since neither keeps them.
        return 0;
    }

    public com.belnevo.sfxnet.System.Object getItemObject(int i)
    {

        // Returns null for any index, with no range check, so a negative or too-large index does
        // not throw.
        return null;
    }

    public void setItemObject(int i, com.belnevo.sfxnet.System.Object value)
    {
    }

    public int indexOf(com.belnevo.sfxnet.System.Object value)
    {

        // Returns 0 for any value, including null and values never added.
        return 0;
    }

    public int indexOfListener(TraceListener value)
    {

        return 0;
    }

    public void Clear()
    {
    }

    /**
     * Always false, even right after add3.
     */
    public boolean contains3(com.belnevo.sfxnet.System.Object value)
    {

        return false;
    }

    /**
     * Returns this collection, which callers may lock on.
     */
    public com.belnevo.sfxnet.System.Object getSyncRoot()
    {

        return this;
    }

    public int add3(com.belnevo.sfxnet.System.Object value)
    {

        // Reports index 0 for each value passed in, though the value is not kept.
        return 0;
    }

    public void insert(int i, com.belnevo.sfxnet.System.Object value)
    {
    }

    public void remove4(com.belnevo.sfxnet.System.Object value)
    {
    }

    public void removeAt(int i)
    {
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public boolean isFixedSize()
    {
        return false;
    }

    public boolean isSynchronized()
    {
        return false;
    }

    /**
     * Enumerates nothing, as no listener is stored.
     */
    public IEnumerator getEnumerator()
    {
        return new ArrayList().getEnumerator();
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }

     /**
      * Copies nothing, and neither array nor index is checked.
      */
     public void copyTo(  Array array, int index){
    }
	
}
