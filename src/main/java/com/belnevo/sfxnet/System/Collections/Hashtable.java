/*
 * Maps framework objects to values in a java.util.HashMap and refuses null keys in every keyed
 * member. Lookups, writes and removals go straight to the map; add differs from setValue only in
 * refusing a key that is already present. Keys and values are handed out as new ArrayList
 * snapshots. Enumeration through getDictionaryEnumerator and getEnumerator, and copyTo, all walk
 * the map with a MapEntryEnumerator.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

public class Hashtable extends com.belnevo.sfxnet.System.Object implements ICollection, IDictionary, IEnumerable, com.belnevo.sfxnet.internal.Copyable, com.belnevo.sfxnet.internal.ObjectSink, Serializable
{
    public int getCount()
    {
        return map.size();
    }
    
    public boolean isSynchronized()
    {
        return false;
    }
    
    public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object key)
    {
        if (key == null)
            throw new com.belnevo.sfxnet.internal.NullArgumentException("key cannot be null!");
        // A missing key yields null, as does a key stored with a null value.
        return map.get(key);
    }
    
    public void setValue(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)
    {
        if (key == null)
            throw new com.belnevo.sfxnet.internal.NullArgumentException("key cannot be null!");
        map.put(key, value);
    }
    public ICollection getKeys()
    {
        // A snapshot: changes made to the table afterwards do not show in the returned list.
        return new ArrayList(map.keySet());
    }
    public ICollection getValues()
    {
        return new ArrayList(map.values());
    }
    public com.belnevo.sfxnet.System.Object getSyncRoot()
    {
        return this;
    }
    public void add(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)
    {
        if (key == null)
            throw new com.belnevo.sfxnet.internal.NullArgumentException("key cannot be null!");
        // Duplicate keys are rejected here, whereas setValue overwrites an existing entry without
        // complaint.
        if (containsKey(key))
            throw new com.belnevo.sfxnet.internal.InvalidArgumentException("An element with the same key already exists in the Hashtable.");
        map.put(key, value);
    }
    public void Clear()
    {
        map.clear();
    }
    @SuppressWarnings("unchecked")
    public com.belnevo.sfxnet.System.Object Clone()
    {
        Hashtable newT = new Hashtable();
        // HashMap.clone copies only the map structure, so keys and values are shared with the
        // original table.
        newT.map = (HashMap<com.belnevo.sfxnet.System.Object, com.belnevo.sfxnet.System.Object>)map.clone();
        return newT;
    }
    public boolean contains3(com.belnevo.sfxnet.System.Object value)
    {
        if (value == null)
            throw new com.belnevo.sfxnet.internal.NullArgumentException("key cannot be null!");
        // The value argument is checked against the keys through containsKey.
        return containsKey(value);
    }
    
    
    public void remove4(com.belnevo.sfxnet.System.Object key)
    {
        if (key == null)
            throw new com.belnevo.sfxnet.internal.NullArgumentException("key cannot be null!");
        // Removing an absent key does nothing.
        map.remove(key);
    }
    public boolean containsKey(com.belnevo.sfxnet.System.Object key)
    {
        if (key == null)
            throw new com.belnevo.sfxnet.internal.NullArgumentException("key cannot be null!");
        return map.containsKey(key);
    }
    
    public void copyTo(com.belnevo.sfxnet.System.Array array, int index)
    {
        com.belnevo.sfxnet.internal.TypedEnumerator enumerator = getDictionaryEnumerator();
        // Entries are written one per slot starting at index, in the map's iteration order, so
        // array needs getCount() slots from index onward.
        int i = index;
        while(enumerator.moveNext())
            array.setElement(enumerator.getCurrent(), i++);
    }
    
    public com.belnevo.sfxnet.internal.TypedEnumerator getDictionaryEnumerator() {
        return new com.belnevo.sfxnet.internal.MapEntryEnumerator(map);
    }
    
    public com.belnevo.sfxnet.internal.TypedEnumerator getDefaultEnumerator() {
        return null;
    }
    
    public void accept(com.belnevo.sfxnet.System.Object obj)
    {
    }
    
    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
    
    private HashMap<com.belnevo.sfxnet.System.Object, com.belnevo.sfxnet.System.Object> map = new HashMap<com.belnevo.sfxnet.System.Object, com.belnevo.sfxnet.System.Object>();
    
//<editor-fold defaultstate="collapsed" desc="Serialization">
    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
        // Writes a version byte and then the map; readObject reads and discards the byte before
        // restoring the map.
        out.writeByte(1);  //version
        
        out.writeObject(map);
    }
    
    
    @SuppressWarnings("unchecked")
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.readByte();  //version
        
        map = (HashMap<com.belnevo.sfxnet.System.Object, com.belnevo.sfxnet.System.Object>) in.readObject();
    }
    
    
    private static final long serialVersionUID = -798500522134024264L;
//</editor-fold>

	public IEnumerator getEnumerator() {
		// Enumerates the same map entries as getDictionaryEnumerator.
		return  getDictionaryEnumerator();
	}
}
