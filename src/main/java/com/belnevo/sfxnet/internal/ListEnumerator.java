/*
 * Exposes a snapshot of a Java collection through the enumerator interface. moveNext advances a
 * ListIterator, and the current element is the one just passed, found by stepping back and then
 * forward. Because the collection is copied into a new list at construction, later changes to the
 * source are not seen. cloneEnumerator copies the snapshot and the position, so a clone advances
 * on its own.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

public class ListEnumerator<T> extends ValueType
  implements com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<T>
{
  protected ListIterator<T> iterator;

  public ListEnumerator(Collection<T> paramCollection)
  {
    this.iterator = new ArrayList(paramCollection).listIterator();
  }

  public boolean moveNext()
  {
    // Before the first moveNext nothing has been passed, so getCurrent2 returns null.
    if (this.iterator.hasNext())
    {
      this.iterator.next();
      return true;
    }
    return false;
  }

  public void reset()
  {
    // Rewinds to before the first element, the same state as a new enumerator.
    while (this.iterator.hasPrevious())
    {
      this.iterator.previous();
    }
  }

  public T getCurrent2()
  {
    Object localObject = null;
    // previous then next leaves the position unchanged; after two moveNext calls on [a, b, c] this
    // returns b.
    if (this.iterator.hasPrevious())
    {
      localObject = this.iterator.previous();
      this.iterator.next();
    }
    return (T)localObject;
  }

  public com.belnevo.sfxnet.System.Object getCurrent()
  {
    return ObjectBoxer.box(getCurrent2());
  }

  public void dispose()
  {
    // Once the iterator is dropped, the other methods cannot be used on this instance.
    this.iterator = null;
  }

  @Override
  protected boolean equalsValue(com.belnevo.sfxnet.System.Object paramObject)
  {
      if (paramObject == null) {
        return false;
      }
      if (!(paramObject instanceof Dictionary.KeyCollection.KeyCollectionEnumerator)) {
        return false;
      }
      return this.iterator.equals(paramObject);
  }

  @Override
  protected int computeHashCode()
  {
      return this.iterator.hashCode();
  }

  public ListEnumerator<T> cloneEnumerator()
  {
    ListEnumerator<T> localListEnumerator = (ListEnumerator)_memberwiseClone();
    if (this.iterator != null)
    {
      // Remembers the index, rewinds and reads everything, then steps back to that index; at index
      // 2 of 5 it reads all five and steps back three times. The clone gets a new list opened at
      // the same index.
      int i = this.iterator.nextIndex();
      ArrayList<T> localArrayList = new ArrayList<T>();
      reset();
      while (this.iterator.hasNext())
      {
        localArrayList.add(this.iterator.next());
      }
      while (this.iterator.nextIndex() > i)
      {
        this.iterator.previous();
      }
      localListEnumerator.iterator = localArrayList.listIterator(i);
    }
    return localListEnumerator;
  }

  public static Assembly GetAssembly()
  {
    return new mscorlib();
  }

  @Override
  public ValueType copyValue()
  {
    return cloneEnumerator();
  }
}
