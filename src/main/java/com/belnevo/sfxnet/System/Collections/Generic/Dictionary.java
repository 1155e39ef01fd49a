/*
 * Stores key-value pairs in a ComparerMap built from an EqualityComparer, and offers typed and
 * untyped ways to add, look up, remove and copy entries. Most entry points lead to a small core.
 * add rejects null and duplicate keys. get tells an absent key apart from a null value. Pair
 * containment and pair removal both go through containsEntry. Enumeration, Keys and Values each
 * copy the map's contents at call time, so later changes to the dictionary do not show in what
 * they return. Serialization writes a one-byte marker followed by the backing map.
 */
package com.belnevo.sfxnet.System.Collections.Generic;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.EqualityComparer;
import com.belnevo.sfxnet.internal.IDictionary2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class Dictionary<K, V> extends com.belnevo.sfxnet.System.Object
		implements ICollection,
		com.belnevo.sfxnet.System.Collections.ICollection, IDictionary, com.belnevo.sfxnet.System.Collections.IEnumerable, com.belnevo.sfxnet.internal.ObjectSink,
		com.belnevo.sfxnet.internal.AssemblyProvider, com.belnevo.sfxnet.internal.IDictionary2, Serializable	{
	
	/**
	 * Built by the constructors with the same comparer that getComparer returns.
	 */
	private AbstractMap<K, V> map;
	private EqualityComparer<K> comparer;
	
	/**
	 * Initial capacity passed to ComparerMap by the constructors that take no capacity.
	 */
	private static final int DEFAULT_CAPACITY = 16;
	private static final long serialVersionUID = 2041594441L;

	public Dictionary()	{
		this(DEFAULT_CAPACITY, null);
	}
	
	public Dictionary(int capacity)	{
		this(capacity, null);
	}
	
	public Dictionary(EqualityComparer<K> comparer)	{
		this(DEFAULT_CAPACITY, comparer);
	}
	
	/**
	 * Zero capacity is allowed and negative capacity throws. A null comparer is replaced by the
	 * default object comparer, so after any constructor the comparer field is non-null.
	 */
	public Dictionary(int capacity, EqualityComparer<K> comparer)	{
		if (capacity < 0)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("capacity");
		if (comparer == null)
			comparer = com.belnevo.sfxnet.internal.ObjectEqualityComparer.getDefault();
		this.comparer = comparer;
		this.map = new com.belnevo.sfxnet.internal.ComparerMap<K, V>(capacity, comparer);
	}

	/**
	 * Seeds the map from an existing IDictionary2 instead of a capacity. A null comparer again
	 * falls back to the default.
	 */
	public Dictionary(IDictionary2<K, V> dictionary, EqualityComparer<K> comparer)	{
		if (comparer == null)
			comparer = com.belnevo.sfxnet.internal.ObjectEqualityComparer.getDefault();
		this.comparer = comparer;
		this.map = new com.belnevo.sfxnet.internal.ComparerMap<K, V>(dictionary, comparer);
	}
	
	/**
	 * Delegates to the two-argument add, so pairs get the same null-key and duplicate-key checks.
	 */
	public void add(com.belnevo.sfxnet.internal.KeyValuePair<K, V> pair) {
		add(pair.getKey(), pair.getValue());
	}

	/**
	 * Never overwrites: an existing key throws, unlike set. A null value is accepted; only the key
	 * is checked.
	 */
	public void add(Object key, Object value)	{
		if (key == null)
			throw new com.belnevo.sfxnet.internal.NullArgumentException("Key is null.");
		if (map.containsKey(key))
			throw new com.belnevo.sfxnet.internal.InvalidArgumentException("An element with the same key already exists in the Dictionary.");
		map.put((K)key, (V)value);
	}
	
	public void add(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value) {
		// The casts to K and V are erased to Object, so this call resolves to add(Object, Object)
		// and does not recurse into this overload.
		add((K)key, (V)value);
	}
	
	public void Clear() {
		map.clear();
	}
	
	public boolean contains3(com.belnevo.sfxnet.System.Object item)	{
		// Treats the item as a key. contains, by contrast, expects a KeyValuePair.
		return containsKey((K)item);
	}
		
	public boolean containsEntry(com.belnevo.sfxnet.internal.KeyValuePair<K, V> pair)	{
		// Checks that the key exists and that the value stored under that key equals the pair's
		// value.
		if (!map.containsKey(pair.getKey()))
			return false;
		V stored = map.get(pair.getKey());
		// A stored null matches only a null pair value. Otherwise the stored value's own equals
		// decides, not the dictionary's comparer.
		return stored == null ? pair.getValue() == null : stored.equals(pair.getValue()); 
	}

	public boolean containsKey(Object key)	{
		return map.containsKey(key);
	}

	public boolean containsValue(V value)	{
		return map.containsValue(value);
	}
	
	public int getCount()	{
		return map.size();
	}

	public boolean isSynchronized() {
		return false;
	}
	
	public boolean isReadOnly() {
		return false;
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot() {
		return this;
	}

	public EqualityComparer<K> getComparer()	{
		return comparer;
	}
	
	/**
	 * Copies every entry into a fresh List of KeyValuePair objects and enumerates that list. The
	 * enumerator is therefore unaffected by later map changes, and its order follows the map's
	 * entrySet iteration.
	 */
	public IEnumerator<com.belnevo.sfxnet.internal.KeyValuePair<K, V>> getGenericEnumerator() {
		List<com.belnevo.sfxnet.internal.KeyValuePair<K, V>> list = new List<com.belnevo.sfxnet.internal.KeyValuePair<K, V>>();
		Iterator<Map.Entry<K,V>> it = map.entrySet().iterator();
		while(it.hasNext())	{
			Map.Entry<K,V> entry = it.next();
			list.add(new com.belnevo.sfxnet.internal.KeyValuePair<K, V>(entry.getKey(), entry.getValue()));
		}
		return list.getGenericEnumerator();
	}

	public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator() {
		// The non-generic enumerator is the same snapshot, so its current items are KeyValuePair
		// objects. copyTo(Array, int) relies on this.
		return getGenericEnumerator();
	}
	
	public V get(K key)	{
		if (key == null)
			throw new com.belnevo.sfxnet.internal.NullArgumentException();
		// An absent key throws; a key mapped to a null value returns null.
		Object value = map.get(key);
		// map.get alone cannot tell a missing key from a null value, so containsKey is consulted
		// only when the result is null.
		if (value == null && !map.containsKey(key))
			throw new com.belnevo.sfxnet.internal.KeyNotFoundException();
		return (V)value;
	}
	
	/**
	 * Unlike add, set replaces the value of an existing key or inserts a new one; only a null key
	 * is rejected.
	 */
	public void set(Object key, Object value)	{
		if (key == null)
			throw new com.belnevo.sfxnet.internal.NullArgumentException();
		map.put((K)key, (V)value); 
	}
	
	/**
	 * Removes by key once containsEntry passes, so the key's stored value matches pair's
	 * value.
	 */
	public boolean removeEntry(com.belnevo.sfxnet.internal.KeyValuePair<K, V>pair)	{
		boolean ret = containsEntry(pair);
		if (ret)
			map.remove(pair.getKey());
		return ret;
	}
	
	public void remove4(com.belnevo.sfxnet.System.Object item)	{
		// Treats the item as a key and discards removeKey's result.
		removeKey(item);
	}
	
	public boolean removeKey(Object key)	{
		if (key == null)
			throw new com.belnevo.sfxnet.internal.NullArgumentException();
		return map.remove(key) != null; 
	}
	
	/**
	 * Lenient lookup: a missing key yields null instead of the KeyNotFoundException that get
	 * throws, so a null result can also mean a key mapped to null.
	 */
	public V find(K key)	{
		if (key == null)
			throw new com.belnevo.sfxnet.internal.NullArgumentException();
		return map.get(key);
	}

	/**
	 * When find returns a non-null value, it is written into pair.value and true is returned.
	 * Otherwise pair is left untouched and false is returned.
	 */
	public boolean addPair(com.belnevo.sfxnet.internal.IDictionary2.KeyValuePair pair) {
		Object value = find((K)pair.key);
		if (value == null)	//TODO: what if the map add null values
			return false;
		pair.value = value; 
		return true;  
	}
	
	/**
	 * Detached copy of the key set taken at construction. add, remove and Clear change only this
	 * copy, never the dictionary.
	 */
	public static class KeyCollection<TKey, TValue> extends com.belnevo.sfxnet.System.Object implements ICollection<TKey>,
			IEnumerable<TKey>, com.belnevo.sfxnet.System.Collections.ICollection, com.belnevo.sfxnet.System.Collections.IEnumerable {
		List<TKey> list;

		public KeyCollection(Set<TKey> keys)	{
			list = new List<TKey>(new ArrayList<TKey>(keys));
		}

		public void copyTo(Array array, int index) {
			list.copyTo(array, index);
		}

		public int getCount() {
			return list.getCount();
		}

		public boolean isSynchronized() {
			return false;
		}

		public boolean isReadOnly() {
			return false;
		}

		public com.belnevo.sfxnet.System.Object getSyncRoot() {
			return this;
		}

		public void add(TKey item) {
			list.add(item);
		}

		public boolean contains(TKey item) {
			return list.contains(item);
		}

		public boolean remove(TKey item) {
			return list.remove(item);
		}

		public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator() {
			// Each call builds a new enumerator, which copies list.items again, so enumerators do
			// not affect one another.
			return new KeyCollectionEnumerator<TKey, TValue>(list.items);
		}

		public IEnumerator<TKey> getGenericEnumerator() {
			return new KeyCollectionEnumerator<TKey, TValue>(list.items);
		}

		public void copyTo(TKey[] keys, int index) {
			list.copyTo(keys, index);
		}

		public void Clear() {
			list.Clear();
		}

		/**
		 * Enumerator over its own copy of the keys, tracked by a ListIterator whose current
		 * element is the one just before the cursor. Before the first moveNext there is no current
		 * element.
		 */
		static final public class KeyCollectionEnumerator <TKey, TValue> extends com.belnevo.sfxnet.internal.ValueType
				implements IEnumerator<TKey>, com.belnevo.sfxnet.System.Collections.IEnumerator, com.belnevo.sfxnet.internal.Disposable {
			private ArrayList<TKey> list;
			private ListIterator<TKey> iterator;
		
			/**
			 * Leaves list and iterator null. copyFrom must fill them before moveNext, getCurrent2
			 * or reset are called, since those dereference iterator.
			 */
			public KeyCollectionEnumerator()	{
				clearState();
			}
			
			private KeyCollectionEnumerator(Collection<TKey> collection)	{
				this.list = new ArrayList<TKey>(collection);
				this.iterator = list.listIterator();
			}
			
			public void clearState() {
				list = null;
				iterator = null;
			}
			
			public void dispose() {
				list = null;
				iterator = null;
			}
		
			public com.belnevo.sfxnet.System.Object getCurrent() {
				return (com.belnevo.sfxnet.System.Object)getCurrent2();
			}
	
			/**
			 * Steps back with previous and then forward with next, which restores the cursor.
			 * Example: over [a, b], after one moveNext the cursor is at 1, previous yields a, and
			 * next returns the cursor to 1. Before any moveNext, or after reset, the result is
			 * null.
			 */
			public TKey getCurrent2() {
				Object ret = null;
				if (iterator.hasPrevious())	{
					ret = iterator.previous();
					iterator.next();
				}
				return (TKey)ret;
			}
		
			/**
			 * Advances without keeping the element, because getCurrent2 recovers it. Past the end
			 * it returns false and leaves the cursor where it is, so current stays on the last
			 * key.
			 */
			public boolean moveNext() {
				if (iterator.hasNext()) {
					iterator.next();
					return true;
				}
				return false;
			}
		
			/**
			 * Walks the cursor back to index 0 one step at a time, so current reads as null again.
			 */
			public void reset() {
				while (iterator.hasPrevious())
					iterator.previous();
			}
		
			/**
			 * Shares the other enumerator's key list but takes its own iterator. It then calls
			 * moveNext until its current is the identical object (==, not equals) to the other's
			 * current. A null current on the other side leaves this enumerator at the start.
			 */
			public KeyCollectionEnumerator <TKey, TValue> copyFrom(KeyCollectionEnumerator <TKey, TValue>other) {
				list = other.list;
				iterator = list.listIterator();
	
				// advance to the same element the other enumerator is positioned on
				TKey current = other.getCurrent2();
				if (current != null)	{
					while (true) {
						moveNext();
						if (current == getCurrent2())
							break;
					}
				}
				
				return this;
			}
		
			public KeyCollectionEnumerator <TKey, TValue> clone2() {
				KeyCollectionEnumerator<TKey, TValue> ret = (KeyCollectionEnumerator<TKey, TValue>)_memberwiseClone();
				// A new ListIterator at the same nextIndex gives the copy its own cursor at the
				// same position, so moving one does not move the other. A cleared enumerator keeps
				// its null iterator.
				if (iterator != null)
					ret.iterator = list.listIterator(iterator.nextIndex());
				return ret;
			}
			
			/**
			 * Fills every slot with a cleared enumerator rather than null. A count of 0 gives an
			 * empty array, and a negative count throws NegativeArraySizeException.
			 */
			public static <TKey, TValue> KeyCollectionEnumerator<TKey, TValue>[] createArray(int count)	{
				KeyCollectionEnumerator<TKey, TValue>[] ret = new KeyCollectionEnumerator[count];
				for (int n = 0; n < count; n++)
					ret[n] = new KeyCollectionEnumerator<TKey, TValue>();
				return ret;
			}

			@Override
			protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
				if (other == null)
					return false;
				if (!(other instanceof KeyCollectionEnumerator<?, ?>))
					return false;
	
				// equalsValue and computeHashCode both delegate to the iterator object, which
				// keeps the two consistent with each other.
				return iterator.equals(((KeyCollectionEnumerator<?, ?>)other).iterator);
			}

			@Override
			protected int computeHashCode() {
				return iterator.hashCode();
			}

			@Override
			public com.belnevo.sfxnet.internal.ValueType copyValue() {
				// Value copies go through clone2, so each copy gets an independent cursor.
				return clone2();
			}
		}
	
	}
	
	/**
	 * Builds a new snapshot on each call, so repeated calls return distinct collections.
	 */
	public KeyCollection<K, V> getKeys2()	{
		return new KeyCollection<K, V>(map.keySet());
	}
	
	/**
	 * Detached copy of the map's values taken at construction. Unlike keys, it can hold duplicates
	 * and nulls, and editing it never changes the dictionary.
	 */
	public static class ValueCollection<K, V> extends com.belnevo.sfxnet.System.Object
			implements ICollection<V>, IEnumerable<V>, com.belnevo.sfxnet.System.Collections.ICollection, com.belnevo.sfxnet.System.Collections.IEnumerable {
		List<V> list;

		public ValueCollection(Collection<V> collection)	{
			list = new List<V>(new ArrayList<V>(collection));
		}

		public void copyTo(Array array, int index) {
			list.copyTo(array, index);
		}

		public int getCount() {
			return list.getCount();
		}

		public boolean isSynchronized() {
			return false;
		}

		public boolean isReadOnly() {
			return false;
		}

		public com.belnevo.sfxnet.System.Object getSyncRoot() {
			return this;
		}

		public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator() {
			// The non-generic path wraps list.items in a ValueCollectionEnumerator, while
			// getGenericEnumerator uses the list's own enumerator.
			return new ValueCollectionEnumerator<K, V>(list.items);
		}

		public void add(V item) {
			list.add(item);
		}

		public boolean contains(V item) {
			return list.contains(item);
		}

		public boolean remove(V item) {
			return list.remove(item);
		}

		public IEnumerator<V> getGenericEnumerator() {
			return list.getGenericEnumerator();
		}

		public void copyTo(V[] values, int index) {
			list.copyTo(values, index);
		}

		public void Clear() {
			list.Clear();
		}

		public static class ValueCollectionEnumerator <K, V> extends com.belnevo.sfxnet.internal.ListEnumerator<V> {
		
			ValueCollectionEnumerator(Collection<V> collection)	{
				super(collection);
			}

			public ValueCollectionEnumerator <K, V> getSelf() {
				// Calls the superclass cloneEnumerator directly. Calling the overriding
				// cloneEnumerator here would lead straight back into getSelf.
				return (ValueCollectionEnumerator <K, V>)super.cloneEnumerator();
			}
			
			@Override
			public com.belnevo.sfxnet.internal.ListEnumerator cloneEnumerator() {
				return getSelf();
			}

			@Override
			public com.belnevo.sfxnet.internal.ValueType copyValue() {
				return getSelf();
			}
			
		}
	}
	
	/**
	 * Builds a new snapshot of the values on each call.
	 */
	public ValueCollection<K, V> getValues()	{
		return new ValueCollection<K, V>(map.values());
	}
	
	public void accept(com.belnevo.sfxnet.System.Object object)	{
		
	}
	
	public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object item)	{
		// Goes through get, so a missing key throws KeyNotFoundException rather than returning
		// null.
		return (com.belnevo.sfxnet.System.Object)get((K)item);
	}
	
	public void setValue(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)	{
		set((K)key, (V)value);
	}
	
	/**
	 * Every check throws before any element is written, so a rejected call leaves the array
	 * unchanged.
	 */
	public void copyTo(com.belnevo.sfxnet.System.Array array, int index) {
		if (array == null)
			throw new com.belnevo.sfxnet.internal.NullArgumentException("array is null.");

		if (index < 0)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("index");
			
		if (array.getRank() > 1)
			throw new com.belnevo.sfxnet.internal.InvalidArgumentException("array is multidimensional.");

		int arrayLen = array.getLength();
		// index > arrayLen is tested first so that arrayLen - index is never negative. Example:
		// length 5 and index 3 leave room for 2 entries, so a 3-entry dictionary throws.
		if (index > arrayLen || map.size() > arrayLen - index)
			throw new com.belnevo.sfxnet.internal.InvalidArgumentException("The number of elements in the source ICollection<T> is greater than the available space from index to the end of the destination array.");

		Type arrayType = array.GetType();
		Type entryType = Type.fromClass(com.belnevo.sfxnet.internal.KeyValuePair[].class);
		// Only an array whose class is KeyValuePair[] passes, which matches the KeyValuePair items
		// produced by getEnumerator.
		if (!arrayType.sameClass(entryType))
			throw new com.belnevo.sfxnet.internal.InvalidArgumentException("The type of the source ICollection<T> cannot be cast automatically to the type of the destination array.");

		com.belnevo.sfxnet.System.Collections.IEnumerator en = getEnumerator();
		int arrIndex = index;
		while (en.moveNext()) {
			com.belnevo.sfxnet.System.Object value = en.getCurrent();
			array.setElement(value, arrIndex++);
		}
	}
	
	public void copyTo(com.belnevo.sfxnet.internal.KeyValuePair<K, V>[] array, int index) {
		if (array == null)
			throw new com.belnevo.sfxnet.internal.NullArgumentException("array is null");
		if (index < 0)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("index is out of range");
		// Example: length 4, index 1 and 3 entries fit exactly into slots 1 to 3.
		if (map.size() > array.length - index)
			throw new com.belnevo.sfxnet.internal.InvalidArgumentException("The number of elements in the source collection is greater than the available space from index to the end of the destination array.");
		// toArray snapshots the entries, and each is written as a new KeyValuePair at index + n in
		// the map's iteration order.
		Object[] sourceArray = map.entrySet().toArray();
		for (int n = 0; n < sourceArray.length; n++) {
			Map.Entry<K,V> entry = (Map.Entry<K,V>)sourceArray[n];
			array[index + n] = new com.belnevo.sfxnet.internal.KeyValuePair<K,V>(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Returns a new mscorlib assembly object on each call.
	 */
	static public Assembly GetAssembly()	{
		return (new com.belnevo.sfxnet.Assemblies.mscorlib());
	}

	/**
	 * Custom stream format: a one-byte marker, then the map. readObject must read them back in the
	 * same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// format version
		out.writeByte(1);
		out.writeObject(map);
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Reads and discards the marker without checking its value.
		in.readByte();
		map = (AbstractMap<K, V>)in.readObject();
	}

	public boolean remove(Object item) {
		// The untyped ICollection members below cast to KeyValuePair, so a non-null item of any
		// other type throws ClassCastException.
		return removeEntry((com.belnevo.sfxnet.internal.KeyValuePair<K, V>)item);
	}

	public void copyTo(Object[] array, int index) {
		// The runtime array must really be a KeyValuePair[], or the cast throws
		// ClassCastException.
		copyTo((com.belnevo.sfxnet.internal.KeyValuePair<K, V>[])array, index);
	}

	public boolean contains(Object item) {
		return containsEntry((com.belnevo.sfxnet.internal.KeyValuePair<K, V>)item);
	}

	public void add(Object item) {
		add((com.belnevo.sfxnet.internal.KeyValuePair<K, V>)item);
	}

	public com.belnevo.sfxnet.System.Collections.ICollection getKeys() {
		// Returns the same kind of snapshot as getKeys2, typed as the non-generic ICollection.
		return getKeys2();
	}
}
