/*
 * Keeps a cursor that starts at -1 by default, so the first next() advances to 0 and reads element
 * 0. Each element that is read goes through the resolver's getApiObject and is cast to T on
 * return. Bounds come from list.getCount() on every call, so the iterator follows the list's
 * current size.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.Generic.IList;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over an IList that maps each element through ObjectResolver before returning
 * it.
 */
public class ApiListIterator<T,I> implements ListIterator<T> {

    private IList<I> list;
    private ObjectResolver mapper;
    /**
     * Index of the element most recently returned, or the start position given to the constructor;
     * -1 means nothing has been read yet.
     */
    private int index;
    
    public ApiListIterator(IList<I> list, ObjectResolver mapper) {
        this(list, mapper, -1);
    }

    public ApiListIterator(IList<I> list, ObjectResolver mapper, int index) {
        this.list = list;
        this.mapper = mapper;
        this.index = index;
    }
    
    @Override
    public void add(T o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(T o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int nextIndex() {
        return index + 1;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public boolean hasNext() {
        // With a count of 3, this holds for index -1, 0 and 1, so next() reads elements 0, 1 and 2
        // and then throws NoSuchElementException.
        return index < list.getCount() - 1;
    }

    @Override
    public boolean hasPrevious() {
        // previous() from index 1 moves to 0 and returns element 0; at index 0 or -1 it throws.
        return index > 0;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        
        index++;
        
        // The cast to T is unchecked, so a resolver result of another type surfaces as a
        // ClassCastException where the caller uses it.
        return (T)mapper.getApiObject(list.get(index));
    }

    @Override
    public T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        
        index--;

        return (T)mapper.getApiObject(list.get(index));
    }

}
