/*
 * Keeps an ordered list of T in an inner List and exposes it through both the generic and the
 * non-generic list interfaces. Public mutators check their index and then go through the protected
 * hooks insertItem, setItem, removeItem and clearItems, so a subclass that overrides those sees
 * every add, replace, remove and clear made through these methods. Reads go straight to the inner
 * list. Java serialization writes a marker byte and then the inner list, and reading consumes them
 * in the same order. The nested Resolver forwards each call to CollectionResolver.
 */
package com.belnevo.sfxnet.System.Collections.ObjectModel;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.sfxUtils.CollectionResolver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Collection<T> extends com.belnevo.sfxnet.System.Object implements IList<T>, ICollection, IEnumerable,
        com.belnevo.sfxnet.System.Collections.IList, Serializable {

    /**
     * The backing store. readObject replaces it wholesale when deserializing.
     */
    private List<T> list = new List<>();
    private static final long serialVersionUID = 269626014L;

    /**
     * Unchecked cast: an object that is not a Collection raises ClassCastException.
     */
    public static Collection cast(Object object) {
        return (Collection)object;
    }

    public Collection() {
        super();
    }

    public int getCount() {
        return list.getCount();
    }

    public boolean isSynchronized() {
        return false;
    }

    public boolean isReadOnly() {
        return list.isReadOnly();
    }

    public boolean isFixedSize() {
        return list.isFixedSize();
    }

    public com.belnevo.sfxnet.System.Object getSyncRoot() {
        // The collection itself is the lock object, since isSynchronized reports false and none of
        // these methods lock.
        return this;
    }

    /**
     * Gives subclasses the inner list itself, so changes made through it skip the hooks.
     */
    protected IList<T> getItems() {
        return list;
    }

    public com.belnevo.sfxnet.System.Object getItemObject(int index) {
        return list.getItemObject(index);
    }

    /**
     * Writes straight to the inner list without passing through setItem.
     */
    public void setItemObject(int index, com.belnevo.sfxnet.System.Object value) {
        list.setItemObject(index, value);
    }

    public T get(int index) {
        return list.get(index);
    }

    public void set(int index, T value) {
        // Valid indices run from 0 to getCount()-1, so with 3 items, index 3 throws.
        if (index >= 0 && index < list.getCount()) {
            setItem(index, value);
            return;
        }
        throw new ArgumentOutOfRangeException();
    }

    /**
     * Replaces by removing and then inserting at the same position, so the item count ends where
     * it started.
     */
    protected void setItem(int index, T value) {
        list.removeAt(index);
        list.insert(index, value);
    }

    public void add(T value) {
        // Appending is an insert at the current count, so it also goes through the insertItem
        // hook.
        insertItem(list.getCount(), value);
    }

    public int add3(com.belnevo.sfxnet.System.Object value) {
        // Arrays are stored as they are; other values are unwrapped first.
        if (value instanceof Array) {
            add((T)value);
        } else {
            add((T)ObjectBoxer.unbox(value));
        }
        // The new item sits at the end, so count minus one is its index: adding to an empty
        // collection returns 0.
        return list.getCount() - 1;
    }

    public void Clear() {
        clearItems();
    }

    protected void clearItems() {
        list.Clear();
    }

    public boolean contains(T value) {
        return list.contains(value);
    }

    public boolean contains3(com.belnevo.sfxnet.System.Object value) {
        return list.contains3(value);
    }

    public IEnumerator<T> getGenericEnumerator() {
        return list.getGenericEnumerator();
    }

    public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator() {
        return list.getEnumerator();
    }

    public int indexOf(com.belnevo.sfxnet.System.Object value) {
       return list.indexOf(value);
    }

    public int indexOf(T value) {
       return list.indexOf(value);
    }

    public void insert(int index, T value) {
        // Unlike set and removeAt, index may equal the count, which appends; with 3 items, indices
        // 0 to 3 are accepted.
        if (index >= 0 && index <= list.getCount()) {
            insertItem(index, value);
            return;
        }
        throw new ArgumentOutOfRangeException();
    }

    public void insert(int index, com.belnevo.sfxnet.System.Object value) {
        // Unchecked cast to T: the value is passed on as is, without the unboxing that add3
        // applies.
        insert(index, (T)value);
    }

    protected void insertItem(int index, T value) {
        list.insert(index, value);
    }

    public boolean remove(T value) {
        // Only the first match is removed. A missing value leaves the list untouched and returns
        // false.
        int index = list.indexOf(value);
        if (index < 0) {
            return false;
        }
        removeItem(index);
        return true;
    }

    public void remove4(com.belnevo.sfxnet.System.Object value) {
        // The found or not-found result of remove is dropped.
        remove((T)value);
    }

    public void removeAt(int index) {
        if (index >= 0 && index < list.getCount()) {
            removeItem(index);
            return;
        }
        throw new ArgumentOutOfRangeException();
    }

    protected void removeItem(int index) {
        list.removeAt(index);
    }

    public void copyTo(Array array, int index) {
        list.copyTo(array, index);
    }

    public void copyTo(T[] array, int index) {
        copyTo(Array.wrap(array), index);
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // A single marker byte comes before the list, and readObject must consume it first to stay
        // aligned with the stream.
        out.write(1);
        out.writeObject(list);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Discards the marker byte written by writeObject.
        in.readByte();
        list = (List)in.readObject();
    }

    /**
     * Static entry points that pass each call unchanged to the matching CollectionResolver method.
     */
    public static class Resolver {

        public static Object resolveNet(Object object, ObjectResolver res) {
            return CollectionResolver.convertToNet(object, res);
		}

		public static Object resolveApi(Object object, ObjectResolver res) {
            return CollectionResolver.convertToApi(object, res);
		}

        public static Object getNETObject(Object object) {
            return CollectionResolver.getNETObject(object);
        }

        public static Object getAPIObject(Object object) {
            return CollectionResolver.getAPIObject(object);
        }

        public static ObjectResolver getResolver() {
            return CollectionResolver.getResolver();
        }
    }
}
