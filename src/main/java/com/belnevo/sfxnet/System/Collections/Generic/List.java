/*
 * Implements a growable generic list over a java.util.List. It offers typed methods plus
 * System.Object variants for the non-generic interfaces. Those variants (add3, contains3, indexOf,
 * insert, remove4, getItemObject) box or unbox through ObjectBoxer and then call the typed method,
 * so range checks live in the typed methods. add and insert store copyValue() of a ValueType item,
 * not the item itself. Enumeration uses List.Enumerator over the backing list. Serialization
 * writes a format byte followed by the backing list.
 */
package com.belnevo.sfxnet.System.Collections.Generic;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.ComparerAdapter;
import com.belnevo.sfxnet.internal.Comparer3;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.sfxUtils.CollectionResolver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class List<T> extends com.belnevo.sfxnet.System.Object implements ICollection<T>, IEnumerable<T>, IList<T>, com.belnevo.sfxnet.System.Collections.ICollection, com.belnevo.sfxnet.System.Collections.IEnumerable, com.belnevo.sfxnet.System.Collections.IList, Serializable
{
  /**
   * Constructors that take a java.util.List adopt it as is, so the caller's list and this one see
   * each other's changes.
   */
  protected java.util.List<T> items;
  private static final long serialVersionUID = 3769306812433794363L;

  List(ArrayList<T> items)
  {
    this.items = items;
  }

  /**
   * A null array gives an empty list instead of throwing. Elements go through add, so value types
   * are copied.
   */
  public List(T[] collection)
  {
    int size = 0;
    if (collection != null) {
      size = collection.length;
    }
    this.items = new ArrayList(size);
    if (collection != null) {
      for (int i = 0; i < size; i++)
        add(collection[i]);
    }
  }

  public List(java.util.List<T> items)
  {
    this.items = items;
  }

  public List()
  {
    this(new ArrayList());
  }

  public List(int capacity)
  {
    this(new ArrayList(capacity));
  }

  public List(IEnumerable<T> collection)
  {
    this();

    // this() has already set items, so the check only guards the addRange call.
    if (collection == null) {
      throw new NullArgumentException();
    }

    addRange(collection);
  }

  public void add(T item)
  {
    // value types are stored as copies
    if ((item instanceof ValueType))
    {
      ValueType val = (ValueType)item;
      this.items.add((T) val.copyValue());
    }
    else
    {
      this.items.add(item);
    }
  }

  public void addRange(IEnumerable<T> collection)
  {
    if (collection == null) {
      throw new NullArgumentException("collection");
    }

    try
    {
      // Elements are added as enumerated, through add so value types are copied.
      IEnumerator enumerator = collection.getGenericEnumerator();
      while (enumerator.moveNext())
        add((T)enumerator.getCurrent2());
    }
    finally {
    }
  }

  public T[] toArray()
  {
    // An empty list gives null, not a zero-length array, since there is no element to take the
    // array type from.
    if (this.items.isEmpty()) {
      return null;
    }

    // The array type is the first element's runtime class, so every element must be assignable to
    // that class. A null first element throws NullPointerException at getClass.
    return toArray(this.items.get(0).getClass());
  }

  public T[] toArray(Class<?> type)
  {
    if (this.items.isEmpty()) {
      return null;
    }

    // The array is exactly size long, so the backing list fills this same array and it is
    // returned.
    T[] array = (T[])Array.newInstance(type, this.items.size());
    this.items.toArray(array);
    return array;
  }

  public boolean contains(T item)
  {
    return this.items.contains(item);
  }

  public void Clear()
  {
    this.items.clear();
  }

  public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator()
  {
    return getGenericEnumerator();
  }

  public int add3(com.belnevo.sfxnet.System.Object item)
  {
    add((T) ObjectBoxer.unbox(item));
    // The new element is last, so its index is count minus one. Adding to a list of 3 returns 3.
    return getCount() - 1;
  }

  public boolean contains3(com.belnevo.sfxnet.System.Object item)
  {
    return contains((T) ObjectBoxer.unbox(item));
  }

  public int getCount()
  {
    return this.items.size();
  }

  public boolean isSynchronized()
  {
    return false;
  }

  public com.belnevo.sfxnet.System.Object getSyncRoot()
  {
    return this;
  }

  public boolean isReadOnly()
  {
    return false;
  }

  public boolean isFixedSize()
  {
    return false;
  }

  public int size()
  {
    return this.items.size();
  }

  public void setCapacity(int capacity)
  {
  }

  public IEnumerator<T> getGenericEnumerator()
  {
    // Each call returns a new enumerator over the backing list itself, not over a snapshot.
    return new Enumerator<>(this.items);
  }

  public int indexOf(com.belnevo.sfxnet.System.Object item)
  {
    return indexOf((T) ObjectBoxer.unbox(item));
  }

  public int indexOf(T item)
  {
    try
    {
      // A ClassCastException from the backing list's indexOf is reported as not found, -1.
      return this.items.indexOf(item);
    } catch (ClassCastException e) {
    }
    return -1;
  }

  public int lastIndexOf(T item)
  {
    return this.items.lastIndexOf(item);
  }

  public void insert(int index, com.belnevo.sfxnet.System.Object item)
  {
    insert(index, (T) ObjectBoxer.unbox(item));
  }

  public void insert(int index, T item)
  {
    // index may equal the size, which means append. A list of size 3 accepts 0 through 3.
    if ((index > this.items.size()) || (index < 0)) {
      throw new ArgumentOutOfRangeException();
    }

    // Appending here goes through add, which makes the same value-type copy as the positional
    // path below.
    if (index == this.items.size()) {
      add(item);
      return;
    }

    // Copies a ValueType item just as add does; any other item is stored as given.
    if ((item != null) && ((item instanceof ValueType)))
    {
      ValueType val = (ValueType)item;
      this.items.add(index, (T) val.copyValue());
    }
    else {
      this.items.add(index, item);
    }
  }

  public boolean remove(T item)
  {
    return this.items.remove(item);
  }

  public void remove4(com.belnevo.sfxnet.System.Object item)
  {
    remove((T) ObjectBoxer.unbox(item));
  }

  public void removeAt(int index)
  {
    // Only the upper bound is checked here. A negative index reaches the backing list, which
    // throws its own IndexOutOfBoundsException; get and set behave the same way.
    if (index >= this.items.size()) {
      throw new ArgumentOutOfRangeException("index");
    }

    this.items.remove(index);
  }

  public T get(int index)
  {
    if (index >= this.items.size()) {
      throw new ArgumentOutOfRangeException("index");
    }

    return this.items.get(index);
  }

  public void set(int index, T value)
  {
    if (index >= this.items.size()) {
      // Unlike add and insert, set stores the value as given, with no copyValue.
      throw new ArgumentOutOfRangeException("index");
    }

    this.items.set(index, value);
  }

  public com.belnevo.sfxnet.System.Object getItemObject(int index)
  {
    return ObjectBoxer.box(get(index));
  }

  public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
  {
    // A ValueType argument is stored as its copy without unboxing. Any other value is unboxed
    // first.
    if ((value instanceof ValueType)) {
      ValueType val = (ValueType)value;
      set(index, (T) val.copyValue());
    }
    else {
      set(index, (T) ObjectBoxer.unbox(value));
    }
  }

  public void reverse()
  {
    Collections.reverse(this.items);
  }

  public void removeRange(int index, int count)
  {
    if (index < 0) {
      throw new ArgumentOutOfRangeException("index cannot be less than 0");
    }

    if (count < 0) {
      throw new ArgumentOutOfRangeException("count cannot be less than 0");
    }

    // The range must end inside the list: index 2 with count 3 needs at least 5 elements.
    if (this.items.size() < index + count) {
      throw new InvalidArgumentException("index and count do not denote a valid range of elements in the List.");
    }

    // Removing at the same index count times works because each removal shifts the rest left. For
    // [a,b,c,d] with index 1 and count 2, b then c are removed, leaving [a,d].
    for (int i = 0; i < count; i++)
      this.items.remove(index);
  }

  public void sort(MethodDelegate<T> comparison)
  {
    // Both sort overloads wrap the comparison in ComparerAdapter and sort the backing list in
    // place. Collections.sort is stable, so equal elements keep their order.
    Collections.sort(this.items, new ComparerAdapter(comparison));
  }

  public void sort(Comparer3<T> comparer)
  {
    Collections.sort(this.items, new ComparerAdapter(comparer));
  }

  public void copyTo(com.belnevo.sfxnet.System.Array array, int arrayIndex)
  {
    if (array == null) {
      throw new NullArgumentException();
    }
    if (arrayIndex < 0) {
      throw new ArgumentOutOfRangeException("arrayIndex is less than 0.");
    }
    // Checks run in order: null, negative index, rank, then room.
    if (array.getRank() > 1) {
      throw new InvalidArgumentException("array is multidimensional.");
    }

    // For example, 3 items copied at arrayIndex 2 need a length of at least 5.
    if (array.getLength() < this.items.size() + arrayIndex) {
      throw new InvalidArgumentException();
    }
    for (int i = 0; i < this.items.size(); i++)
      array.setElement(this.items.get(i), i + arrayIndex);
  }

  public void copyTo(T[] array, int arrayIndex)
  {
    // Wraps the Java array so the same checks and copy loop apply to it.
    copyTo(com.belnevo.sfxnet.System.Array.wrap(array), arrayIndex);
  }

  public void copyTo(T[] array)
  {
    copyTo(array, 0);
  }

  public static java.util.List toJavaList(List value)
  {
    // Returns the backing list itself, so changes made through it show in this List.
    return value.items;
  }

  public static Assembly GetAssembly()
  {
    return new mscorlib();
  }

  private void writeObject(ObjectOutputStream oos)
    throws IOException
  {
    // The format byte comes first and the list second; readObject must read them in that order.
    oos.writeByte(1);
    oos.writeObject(this.items);
  }

  private void readObject(ObjectInputStream ois)
    throws IOException, ClassNotFoundException
  {
    int version = ois.readByte();
    // The stored list is cast to ArrayList on reading.
    this.items = ((ArrayList)ois.readObject());
  }

  /**
   * Enumerator with copy semantics: cloneEnumerator and copyValue both go through getSelf, which
   * casts the ListEnumerator clone back to List.Enumerator.
   */
  public static class Enumerator<T> extends com.belnevo.sfxnet.internal.ListEnumerator<T>
  {
    public Enumerator()
    {
      super(new ArrayList<>());
    }

    public Enumerator(Collection<T> collection)
    {
      super(collection);
    }

    public void setFrom(IEnumerator<T> from) {
      // Reuses the other enumerator's iterator object rather than copying it. from must be a
      // List.Enumerator, or the cast throws ClassCastException.
      this.iterator = ((List.Enumerator)from).iterator;
    }

    public List.Enumerator<T> getSelf()
    {
      // super is required because cloneEnumerator is overridden to call getSelf; without it the
      // two methods would call each other endlessly.
      return (List.Enumerator)super.cloneEnumerator();
    }

    @Override
    public com.belnevo.sfxnet.internal.ListEnumerator cloneEnumerator()
    {
      return getSelf();
    }

    @Override
    public ValueType copyValue()
    {
      return getSelf();
    }
  }

  /**
   * Same delegation to CollectionResolver as IList.Resolver.
   */
  public static class Resolver
  {
    public static Object wrapNetCollection(Object obj, ObjectResolver resolver)
    {
      return CollectionResolver.convertToNet(obj, resolver);
    }

    public static Object wrapApiCollection(Object obj, ObjectResolver resolver)
    {
      return CollectionResolver.convertToApi(obj, resolver);
    }

    public static Object getNETObject(Object obj)
    {
      return CollectionResolver.getNETObject(obj);
    }

    public static Object getAPIObject(Object obj)
    {
      return CollectionResolver.getAPIObject(obj);
    }

    public static ObjectResolver getResolver()
    {
      return CollectionResolver.getResolver();
    }
  }
}
