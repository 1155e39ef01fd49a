/*
 * Implements the dictionary and collection interfaces with fixed results. It reports zero entries,
 * answers null for lookups, entries, keys and enumerators, and answers false for contains. The
 * add, set, remove, copy and clear methods ignore their arguments. getSyncRoot returns the
 * instance itself, and GetAssembly names the System_Web assembly.
 */
package com.belnevo.sfxnet.System.Web.UI.WebControls.WebParts;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectHolder;

public class PersonalizationDictionary extends com.belnevo.sfxnet.System.Object implements ICollection, IDictionary, IEnumerable
{
    public int getCount ()
    {
        return 0;
    }

    public boolean isSynchronized ()
    {
        return false;
    }

    public com.belnevo.sfxnet.System.Object getSyncRoot ()
    {
        return this;
    }

    public com.belnevo.sfxnet.System.Object getValue (com.belnevo.sfxnet.System.Object key)
    {
        // Null for every key, because nothing is ever stored.
        return null;
    }

    public void setValue (com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)
    {

    }

    public ObjectHolder getEntry (java.lang.String name)
    {
        return null;
    }

    public void addEntry (java.lang.String name, ObjectHolder entry)
    {

    }

    public void add (com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)
    {

    }

    public void addEntryByName (java.lang.String name, ObjectHolder entry)
    {

    }

    public IEnumerator getEnumerator ()
    {
        // Callers must check for null before enumerating.
        return null;
    }

    public void remove4 (com.belnevo.sfxnet.System.Object key)
    {

    }

    public static Assembly GetAssembly ()
    {
        return new System_Web ();
    }

    public void copyTo(Array array, int index)
    {

    }

    public ICollection getKeys()
    {
        return null;
    }

    public void Clear()
    {

    }

    public boolean contains3(com.belnevo.sfxnet.System.Object key)
    {
        // False for any key, matching getCount's zero.
        return false;
    }
}
