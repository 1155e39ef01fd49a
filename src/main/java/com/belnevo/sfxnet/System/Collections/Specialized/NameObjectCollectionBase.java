/*
 * Base for name/object collections. Every pair is kept in an insertion-ordered list, and a hash
 * map from name to value serves lookups. KeyWrapper matches names without regard to case, using
 * the case-insensitive comparer for both equality and hashing, and a null name matches only null.
 * When several entries share a name, the map holds the first entry's value, so getByKey reports
 * that value while index-based access sees all of them. A readOnly flag set by subclasses makes
 * addEntry and setEntry throw, and enumeration yields the names as framework strings.
 */
package com.belnevo.sfxnet.System.Collections.Specialized;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.EqualityComparer2;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.ObjectSink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class NameObjectCollectionBase extends com.belnevo.sfxnet.System.Object implements ICollection,
        IEnumerable, ObjectSink {

    /**
     * Name lookup index, holding one value per name: the earliest entry's value unless setEntry
     * has replaced it.
     */
    private HashMap<KeyWrapper, com.belnevo.sfxnet.System.Object> map = new HashMap<KeyWrapper, com.belnevo.sfxnet.System.Object>();
    /**
     * Every pair in insertion order, repeated names included. Counts and index access use this
     * list.
     */
    private ArrayList<Entry> entries = new ArrayList<Entry>();
    /**
     * KeyWrapper reads this for equality and hashing, so replacing it while the map holds keys
     * would break lookups of those keys.
     */
    private EqualityComparer2 comparer = new CaseInsensitiveComparer();
    private boolean readOnly;

    public NameObjectCollectionBase() {
		super();
	}

    public int getCount() {
        return entries.size();
    }

    public void copyTo(Array array, int index) {
        if (array == null) {
            throw new NullArgumentException();
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index");
        }
        if (array.getLength() < entries.size() + index) {
            throw new InvalidArgumentException();
        }
        for (int i = 0; i < entries.size(); i++) {
            // Only the names are copied, each wrapped as a framework string. The values are left
            // out.
            array.setElement(com.belnevo.sfxnet.System.String.wrap(entries.get(i).key), i + index);
        }
    }

    public boolean isSynchronized() {
        return false;
    }

    public com.belnevo.sfxnet.System.Object getSyncRoot() {
        return this;
    }

    protected boolean isReadOnly() {
        return readOnly;
    }

    protected void setReadOnly(boolean value) {
        readOnly = value;
    }

    public void addEntry(String key, com.belnevo.sfxnet.System.Object value) {
        if (readOnly) {
            throw new NotSupportedException("The collection is read-only.");
        }
        entries.add(new Entry(key, value));
        // Only the first entry under a name is indexed for lookup.
        if (!map.containsKey(new KeyWrapper(key))) {
            map.put(new KeyWrapper(key), value);
        }
    }

    public com.belnevo.sfxnet.System.Object getByKey(String key) {
        // A missing name and a name added with a null value both return null.
        return map.get(new KeyWrapper(key));
    }

    protected String getKey(int index) {
        if (index >= 0 && index < entries.size()) {
            return entries.get(index).key;
        }
        throw new ArgumentOutOfRangeException("index");
    }

    public void accept(com.belnevo.sfxnet.System.Object value) {
    }

    protected com.belnevo.sfxnet.System.Object[] getValuesArray() {
        // One slot per entry in entry order, so a repeated name contributes each of its values.
        com.belnevo.sfxnet.System.Object[] array = new com.belnevo.sfxnet.System.Object[entries.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = getValueAt(i);
        }
        return array;
    }

    public com.belnevo.sfxnet.System.Object getValueAt(int index) {
        if (index >= 0 && index < entries.size()) {
            return entries.get(index).value;
        }
        throw new ArgumentOutOfRangeException("index");
    }

    protected void setEntry(String key, com.belnevo.sfxnet.System.Object value) {
        if (readOnly) {
            throw new NotSupportedException("The collection is read-only.");
        }
        // For a known name, both the map and the first matching entry are replaced, and that entry
        // takes the spelling passed in. Example: entries A=1 and a=2, then setEntry("A",3), leave
        // A=3 and a=2, and a lookup returns 3.
        KeyWrapper wrapper = new KeyWrapper(key);
        if (map.containsKey(wrapper)) {
            map.put(wrapper, value);
            for (int index = 0; index < entries.size(); index++) {
                if (new KeyWrapper(entries.get(index).key).equals(wrapper)) {
                    entries.set(index, new Entry(key, value));
                    break;
                }
            }
        } else {
            addEntry(key, value);
        }
    }

    public IEnumerator getEnumerator() {
		return new KeyEnumerator();
	}

    public static Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.System();
    }

    /**
     * Hash-map key that compares names case-insensitively. It is an inner class so that it can
     * reach the outer comparer.
     */
    class KeyWrapper {
        private String key;

        private KeyWrapper(String key) {
            super();
            this.key = key;
        }

        @Override
        public boolean equals(Object object) {
            if (!(object instanceof KeyWrapper)) {
                return false;
            }
            String k = ((KeyWrapper)object).key;
            // With a null on either side, only two nulls are equal, so the comparer never receives
            // a null.
            if (key == null || k == null) {
                return key == k;
            }
            return comparer.Equals(com.belnevo.sfxnet.System.String.wrap(key),
                    com.belnevo.sfxnet.System.String.wrap(k));
        }

        @Override
        public int hashCode() {
            if (key == null) {
                return 0;
            }
            // Lower-casing in the comparer's hash puts names that differ only in case in the same
            // bucket, as equals requires.
            return comparer.getHashCode(com.belnevo.sfxnet.System.String.wrap(key));
        }
    }

    class CaseInsensitiveComparer implements EqualityComparer2 {
        private CaseInsensitiveComparer() {
        }

        public boolean Equals(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y) {
            if (x != null && y != null) {
                return com.belnevo.sfxnet.System.String.fromObject(x)
                        .equalsIgnoreCase(com.belnevo.sfxnet.System.String.fromObject(y));
            } else if (x == y) {
                return true;
            }
            return false;
        }

        public int getHashCode(com.belnevo.sfxnet.System.Object object) {
            // KeyWrapper returns 0 for null names before it calls this, so the value passed here
            // is not null.
            return com.belnevo.sfxnet.System.String.fromObject(object).toLowerCase().hashCode();
        }
    }

    class Entry {
        private String key;
        private com.belnevo.sfxnet.System.Object value;

        private Entry(String key, com.belnevo.sfxnet.System.Object value) {
            super();
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Walks the names of the live entry list, and reset starts a new iterator. Adding entries
     * during a walk makes the ArrayList iterator throw ConcurrentModificationException at the next
     * moveNext.
     */
    public class KeyEnumerator implements IEnumerator {
        private Iterator<Entry> iterator;
        private String currentKey;

        public KeyEnumerator() {
            super();
            reset();
        }

        public com.belnevo.sfxnet.System.Object getCurrent() {
            return com.belnevo.sfxnet.System.String.wrap(currentKey);
        }

        public boolean moveNext() {
            // After the last name, currentKey keeps that name, so getCurrent still returns it.
            if (iterator.hasNext()) {
                currentKey = iterator.next().key;
                return true;
            } else {
                return false;
            }
        }

        public void reset() {
            iterator = entries.iterator();
        }
    }
}
