/*
 * Implements a last-in-first-out stack on a private List, with pushes and pops at the list's
 * front. Count, clearing, enumeration, toArray and copyTo pass straight to that list, so
 * enumeration and copied arrays run from the most recently pushed element to the oldest. pop and
 * peek on an empty stack throw MissingElementException.
 */
package com.belnevo.sfxnet.System.Collections.Generic;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MissingElementException;

public class Stack<T> extends com.belnevo.sfxnet.System.Object implements IEnumerable<T>, com.belnevo.sfxnet.System.Collections.ICollection, com.belnevo.sfxnet.System.Collections.IEnumerable
{
  private List<T> list = new List<>();
  private static final long serialVersionUID = -1895479901L;

  public int getCount()
  {
    return this.list.getCount();
  }

  public boolean isSynchronized()
  {
    return false;
  }

  public com.belnevo.sfxnet.System.Object getSyncRoot()
  {
    return this;
  }

  public void Clear()
  {
    this.list.Clear();
  }

  public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator()
  {
    return this.list.getEnumerator();
  }

  public IEnumerator<T> getGenericEnumerator()
  {
    return this.list.getGenericEnumerator();
  }

  // the top of the stack is kept at index 0
  public T pop()
  {
    if (this.list.getCount() == 0) {
      throw new MissingElementException("The Stack<T> is empty.");
    }
    // The top is read before removeAt drops it. After push a and push b the list is [b,a], so pop
    // returns b and leaves [a].
    T result = (T) this.list.get(0);
    this.list.removeAt(0);
    return result;
  }

  public void push(T item)
  {
    // insert at 0 shifts every stored element, and a ValueType item is stored as its copy.
    this.list.insert(0, item);
  }

  public T peek()
  {
    if (this.list.getCount() == 0) {
      throw new MissingElementException("The Stack<T> is empty.");
    }
    return (T) this.list.get(0);
  }

  public T[] toArray()
  {
    // An empty stack gives null, as List.toArray does.
    return this.list.toArray();
  }

  public void copyTo(Array array, int arrayIndex)
  {
    this.list.copyTo(array, arrayIndex);
  }

  public static Assembly GetAssembly()
  {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
