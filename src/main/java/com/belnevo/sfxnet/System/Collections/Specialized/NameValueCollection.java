/*
 * Maps names to lists of string values on top of NameObjectCollectionBase. Each name's entry holds
 * an ArrayList of wrapped strings: addValue appends to the list of the first entry under that
 * name, and set replaces that list with a one-item list. Reads either join a name's values with
 * commas or return them as a string array. Name matching is case-insensitive, taken from the base.
 */
package com.belnevo.sfxnet.System.Collections.Specialized;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.ObjectSink;

public class NameValueCollection extends NameObjectCollectionBase implements ICollection, IEnumerable, ObjectSink {

    public NameValueCollection() {
		super();
	}

	public void addValue(String name, String value) {
        if (isReadOnly()) {
            throw new NotSupportedException("The collection is read-only.");
        }
        // The lookup returns the first entry's list object, so appending to it changes that entry
        // in place without creating a new entry.
        ArrayList list = (ArrayList)getByKey(name);
        if (list == null) {
            list = new ArrayList(1);
            // A null value still registers the name, with an empty list.
            if (value != null) {
                list.add3(com.belnevo.sfxnet.System.String.wrap(value));
            }
            addEntry(name, list);
        } else if (value != null) {
            list.add3(com.belnevo.sfxnet.System.String.wrap(value));
        }
    }

    public void Add(NameValueCollection c) {
        if (c == null) {
            throw new NullArgumentException("c");
        }
        // Walks c by index, so a name repeated in c is merged into one entry here. A name whose
        // list is empty is still added, with an empty list.
        for (int index = 0; index < c.getCount(); index++) {
            String name = c.getKey2(index);
            String[] values = c.getValues(index);
            if (values == null) {
                addValue(name, null);
            } else {
                for (int i = 0; i < values.length; i++) {
                    addValue(name, values[i]);
                }
            }
        }
    }

    public String getValue(String name) {
        ArrayList list = (ArrayList)getByKey(name);
        return joinValues(list);
    }

    private static String joinValues(ArrayList list) {
        // Example: values a and b give "a,b". A single value is returned alone, and a missing name
        // or an empty list gives null.
        int count = list != null ? list.getCount() : 0;
        if (count == 1) {
            return com.belnevo.sfxnet.System.String.fromObject(list.getItemObject(0));
        } else if (count <= 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder(com.belnevo.sfxnet.System.String.fromObject(list.getItemObject(0)));
        for (int index = 1; index < count; index++) {
            builder.append(',');
            builder.append(com.belnevo.sfxnet.System.String.fromObject(list.getItemObject(index)));
        }
        return builder.toString();
    }

    public String getKey2(int index) {
        return getKey(index);
    }

    public String[] getValues(int index) {
        return toArray((ArrayList)getValueAt(index));
    }

    private static String[] toArray(ArrayList list) {
        // An empty list maps to null rather than to an empty array.
        if (list == null || list.getCount() == 0) {
            return null;
        }
        String[] strings = new String[list.getCount()];
        list.copyTo(Array.wrap(strings));
        return strings;
    }

    public void set(String name, String value) {
        if (isReadOnly()) {
            throw new NotSupportedException("The collection is read-only.");
        }
        // Replaces every earlier value for the name with this single one. A new name is appended
        // through addEntry.
        ArrayList list = new ArrayList(1);
        list.add3(com.belnevo.sfxnet.System.String.wrap(value));
        setEntry(name, list);
    }

    public String getStringValue(String name) {
        return getValue(name);
    }

    public void setValue(String name, String value) {
        set(name, value);
    }

    public static Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.System();
    }
}
