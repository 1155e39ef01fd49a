/*
 * Stores key/value pairs in a linked list kept in insertion order and finds keys by a linear scan
 * that calls Equals on each stored key. Every key-taking method rejects a null key, while null
 * values are allowed. getKeys and getValues build new ArrayList snapshots in insertion order.
 * Enumeration first copies the pairs into a HashMap, so it follows the map's order, not the
 * list's.
 */
package com.belnevo.sfxnet.System.Collections.Specialized;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.KeyValueEntry;
import com.belnevo.sfxnet.internal.MapEntryEnumerator;
import com.belnevo.sfxnet.internal.TypedEnumerator;

import java.util.HashMap;
import java.util.LinkedList;

public class ListDictionary extends com.belnevo.sfxnet.System.Object implements ICollection, IDictionary,
        IEnumerable {

    /**
     * Insertion-ordered pairs. Keys stay unique because add refuses duplicates and setValue
     * updates an existing match in place.
     */
    private LinkedList<KeyValueEntry> entries = new LinkedList<>();

    public ListDictionary() {
        super();
    }

    public boolean isSynchronized() {
        return false;
    }

    public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object key) {
        if (key == null) {
            throw new NullArgumentException();
        }
        // A missing key returns null, and so does a key stored with a null value, so null alone
        // cannot tell the two apart.
        for (int i = 0; i < entries.size(); i++) {
            KeyValueEntry entry = entries.get(i);
            if (entry.getKey().Equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public void setValue(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value) {
        if (key == null) {
            throw new NullArgumentException();
        }
        // An unknown key adds a new entry.
        for (int i = 0; i < entries.size(); i++) {
            KeyValueEntry entry = entries.get(i);
            if (entry.getKey().Equals(key)) {
                // Updating in place keeps the pair at its original position in the order.
                entry.setValue(value);
                return;
            }
        }
        KeyValueEntry entry = new KeyValueEntry();
        entry.setKey(key);
        entry.setValue(value);
        entries.add(entry);
    }

    public com.belnevo.sfxnet.System.Object getSyncRoot() {
        return this;
    }

    public ICollection getValues() {
        // A fresh list on each call, so later changes to the dictionary do not show in it.
        ArrayList list = new ArrayList(entries.size());
        for (int i = 0; i < entries.size(); i++) {
            list.add3(entries.get(i).getValue());
        }
        return list;
    }

    public void copyTo(Array array, int index) {
        if (array == null) {
            throw new NullArgumentException();
        }
        // Needs room for every pair from index onward: with 3 pairs and index 2, a length of 5
        // passes and a length of 4 throws.
        if (array.getLength() < entries.size() + index) {
            throw new InvalidArgumentException();
        }
        for (int i = 0; i < entries.size(); i++) {
            // Each slot receives the entry object itself, not its key or its value.
            array.setElement((com.belnevo.sfxnet.System.Object)entries.get(i), i + index);
        }
    }

    public TypedEnumerator createEnumerator() {
        // Raw HashMap keyed by the stored key objects, so their hashCode and equals decide where
        // each pair lands and the order of enumeration.
        HashMap map = new HashMap<>();
        for (int i = 0; i < entries.size(); i++) {
            KeyValueEntry entry = entries.get(i);
            map.put(entry.getKey(), entry.getValue());
        }
        return new MapEntryEnumerator(map);
    }

    public static Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.System();
    }

    public void add(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value) {
        if (key == null) {
            throw new NullArgumentException();
        }
        // Duplicate detection reuses contains3, which repeats the null check.
        if (contains3(key)) {
            throw new InvalidArgumentException("An entry with the same key already exists in the ListDictionary.");
        }
        KeyValueEntry entry = new KeyValueEntry();
        entry.setKey(key);
        entry.setValue(value);
        entries.add(entry);
    }

    public void remove4(com.belnevo.sfxnet.System.Object key) {
        if (key == null) {
            throw new NullArgumentException();
        }
        // Removes only the first matching pair. An absent key is ignored without an error.
        for (int i = 0; i < entries.size(); i++) {
            KeyValueEntry entry = entries.get(i);
            if (entry.getKey().Equals(key)) {
                entries.remove(i);
                return;
            }
        }
    }

    public ICollection getKeys() {
        ArrayList list = new ArrayList(entries.size());
        for (int i = 0; i < entries.size(); i++) {
            KeyValueEntry entry = entries.get(i);
            list.add3(entry.getKey());
        }
        return list;
    }

    public void Clear() {
        entries.clear();
    }

    public int getCount() {
        return entries.size();
    }

    public boolean contains3(com.belnevo.sfxnet.System.Object key) {
        if (key == null) {
            // Unlike the other key checks, this one names the argument in the exception.
            throw new NullArgumentException("key");
        }
        for (KeyValueEntry entry : entries) {
            if (entry.getKey().Equals(key)) {
                return true;
            }
        }
        return false;
    }

    public IEnumerator getEnumerator() {
        return createEnumerator();
    }
}
