/*
 * Wraps an existing IList and exposes it read-only: reads, searches, enumeration and copies are
 * forwarded to the wrapped list, while each mutating method throws NotSupportedException. The
 * wrapped list is held by reference, so changes made to it elsewhere show through this view.
 * Methods of the non-generic interfaces cast the wrapped list to the non-generic IList or
 * ICollection, which fails with ClassCastException if the list does not also implement them.
 */
package com.belnevo.sfxnet.System.Collections.ObjectModel;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.NotSupportedException;

public class ReadOnlyCollection<T> extends com.belnevo.sfxnet.System.Object implements ICollection<T>, IEnumerable<T>,
        IList<T>, com.belnevo.sfxnet.System.Collections.ICollection,
        com.belnevo.sfxnet.System.Collections.IEnumerable, com.belnevo.sfxnet.System.Collections.IList {

    private IList<T> items;

    public ReadOnlyCollection(IList<T> list) {
        super();

        // A null list is rejected up front, so later forwarding calls never meet a null target.
        if (list == null) {
            throw new NullArgumentException();
        }
        items = list;
    }

    public void insert(int index, T item) {
        throw new NotSupportedException();
    }

    public T get(int index) {
        return items.get(index);
    }

    public void set(int index, T newItem) {
        throw new NotSupportedException();
    }

    public int getCount() {
        return items.getCount();
    }

    public boolean isSynchronized() {
        return false;
    }

    /**
     * Fixed at true, as is isFixedSize, whatever the wrapped list itself reports.
     */
    public boolean isReadOnly() {
        return true;
    }

    public boolean isFixedSize() {
        return true;
    }

    public com.belnevo.sfxnet.System.Object getSyncRoot() {
        return this;
    }

    public void add(T item) {
        throw new NotSupportedException();
    }

    public boolean contains(T item) {
        return items.contains(item);
    }

    public boolean remove(T item) {
        throw new NotSupportedException();
    }

    public IEnumerator<T> getGenericEnumerator() {
        return items.getGenericEnumerator();
    }

    public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator() {
        return items.getEnumerator();
    }

    public int add3(com.belnevo.sfxnet.System.Object value) {
        throw new NotSupportedException();
    }

    public void Clear() {
        throw new NotSupportedException();
    }

    public boolean contains3(com.belnevo.sfxnet.System.Object value) {
        return ((com.belnevo.sfxnet.System.Collections.IList)items).contains3(value);
    }

    public int indexOf(com.belnevo.sfxnet.System.Object value) {
        return ((com.belnevo.sfxnet.System.Collections.IList)items).indexOf(value);
    }

    public void insert(int index, com.belnevo.sfxnet.System.Object value) {
        throw new NotSupportedException();
    }

    public int indexOf(T value) {
        return items.indexOf(value);
    }

    public void remove4(com.belnevo.sfxnet.System.Object value) {
        throw new NotSupportedException();
    }

    public void removeAt(int index) {
        throw new NotSupportedException();
    }

    /**
     * Returns the element typed as a framework Object, read through the wrapped list's non-generic
     * indexer.
     */
    public com.belnevo.sfxnet.System.Object getItemObject(int index) {
        return ((com.belnevo.sfxnet.System.Collections.IList)items).getItemObject(index);
    }

    public void setItemObject(int index, com.belnevo.sfxnet.System.Object value) {
        throw new NotSupportedException();
    }

    public void copyTo(Array array, int index) {
        ((com.belnevo.sfxnet.System.Collections.ICollection)items).copyTo(array, index);
    }

    /**
     * Copies the wrapped list's items into the array starting at index. Bounds are left to the
     * wrapped list, since no check is made here.
     */
    public void copyTo(T[] array, int index) {
        items.copyTo(array, index);
    }
}
