/*
 * Provides a java.util.Map whose key equality and hashing come from a supplied EqualityComparer
 * instead of the keys' own equals and hashCode. Each key is wrapped in a KeyWrapper that carries
 * the comparer, and the wrappers are stored in a LinkedHashMap, so iteration follows insertion
 * order. Lookups, puts and removes build a fresh wrapper for the probe key, while keySet and
 * entrySet unwrap into new sets that are snapshots rather than views. Custom serialization writes
 * a version byte, then the comparer and the backing map.
 */
package com.belnevo.sfxnet.internal;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ComparerMap<K, V> extends AbstractMap<K, V> implements Serializable
{
	/**
	 * The comparer is shared by every wrapper this map creates; capacity only sizes the backing
	 * map initially.
	 */
	public ComparerMap(int capacity, EqualityComparer<K> comparer)
	{
		entries = new LinkedHashMap<KeyWrapper, V>(capacity);
		this.comparer = comparer;
	}

	public ComparerMap(EqualityComparer<K> comparer)
	{
		this(DEFAULT_CAPACITY, comparer);
	}

	/**
	 * Copies each pair from the dictionary's enumerator; a later pair whose key the comparer deems
	 * equal replaces the value but keeps the first key and its position.
	 */
	public ComparerMap(IDictionary2<K, V> dictionary, EqualityComparer<K> comparer)
	{
		this(comparer);
		com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<KeyValuePair<K, V>> in = dictionary.getGenericEnumerator();
		while(in.moveNext())
		{
			KeyValuePair<K, V> kv = in.getCurrent2();
			entries.put(new KeyWrapper<K>(kv.getKey(), comparer), kv.getValue());
		}
	}

	public boolean containsKey(Object key)
	{
		return entries.containsKey(new KeyWrapper<K>((K) key, comparer));
	}

	/**
	 * Values are compared with their own equals; the comparer applies only to keys.
	 */
	public boolean containsValue(Object value)
	{
		return entries.containsValue(value);
	}

	public V get(Object key)
	{
		return entries.get(new KeyWrapper<K>((K) key, comparer));
	}

	/**
	 * Returns a new set filled from the wrappers in insertion order, so adding to or removing from
	 * it leaves the map unchanged.
	 */
	public Set<K> keySet()
	{
		Set<KeyWrapper> s = entries.keySet();
		Set<K> s2 = new LinkedHashSet<K>();
		for(KeyWrapper kw : s)
			s2.add((K) kw.key);
		return s2;
	}

	public V put(K key, V value)
	{
		return entries.put(new KeyWrapper<K>(key, comparer), value);
	}

	public void putAll(Map<? extends K, ? extends V> map)
	{
		for(Object key : map.keySet())
			entries.put(new KeyWrapper<K>((K) key, comparer), map.get(key));
	}

	public V remove(Object key)
	{
		return entries.remove(new KeyWrapper(key, comparer));
	}

	/**
	 * Unlike keySet and entrySet, this returns the backing map's live values view.
	 */
	public Collection<V> values()
	{
		return entries.values();
	}

	public void clear()
	{
		entries.clear();
	}

	/**
	 * Each entry is a new KeyValueEntry, so setValue on it changes only that copy, never the map.
	 */
	public Set<Entry<K, V>> entrySet()
	{
		Set<Entry<K, V>> s = new LinkedHashSet<Entry<K, V>>();
		for(Entry<KeyWrapper, V> e : entries.entrySet())
			s.add((Entry<K, V>) new KeyValueEntry<K, V>((K) e.getKey().key, e.getValue()));
		return s;
	}

//#region ----------------------- Serialization routines ----------------------
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// The leading byte is a stream version that readObject reads back first; the write order
		// here must match the read order there.
		out.write(1); 
		out.writeObject(comparer);
		out.writeObject(entries);
	}

	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		int _streamVersion = in.readByte();
		comparer = (EqualityComparer) in.readObject();
		entries = (LinkedHashMap<KeyWrapper, V>) in.readObject();
	}
	//#endregion

	private EqualityComparer<K> comparer;
	static class KeyValueEntry<K, V> implements java.io.Serializable, Map.Entry<K, V>
	{
		public KeyValueEntry(K key, V value)
		{
			this.key = key;
			this.mValue = value;
		}

		public K getKey()
		{
			return key;
		}

		public V getValue()
		{
			return mValue;
		}

		public V setValue(V value)
		{
			V old = mValue;
			mValue = value;
			return old;
		}

//#region ----------------------- Serialization routines ----------------------
		private void writeObject(ObjectOutputStream out) throws IOException
		{
			out.writeByte(1); 
			out.writeObject(key);
			out.writeObject(mValue);
		}

		private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
		{
			int _streamVersion = in.readByte();
			key = (K) in.readObject();
			mValue = (V) in.readObject();
		}
		//#endregion

		K key;
		V mValue;
		private static final long serialVersionUID = 345181868049209611L;
	}

	/**
	 * Adapts a key for the backing map: hashCode and equals both route through the carried
	 * comparer, so it decides hashing and, for keys of compatible classes, equality.
	 */
	static class KeyWrapper<K> implements Serializable
	{
		public KeyWrapper(K key, EqualityComparer<K> comparer)
		{
			this.key = key;
			this.comparer = comparer;
		}

		public boolean equals(Object o)
		{
			KeyWrapper k2 = (KeyWrapper) o;
			if(key == null && k2 == null) return true;
			if(key == null || k2 == null) return false;

			// keys of an unrelated class never match
			if(!(key.getClass().isAssignableFrom(k2.key.getClass())))
				return false;

			return comparer.areEqual(key, (K) k2.key);
		}

		public int hashCode()
		{
			// hashOf must return equal hashes for keys that areEqual accepts, or the backing map
			// will miss matches.
			return comparer.hashOf(key);
		}

//#region ----------------------- Serialization routines ----------------------
		private void writeObject(ObjectOutputStream out) throws IOException
		{
			out.writeByte(1); 
			out.writeObject(key);
			out.writeObject(comparer);
		}

		private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
		{
			int _streamVersion = in.readByte();
			key = (K) in.readObject();
			comparer = (EqualityComparer) in.readObject();
		}
		//#endregion

		private K key;
		private EqualityComparer<K> comparer = null;
		private static final long serialVersionUID = -9099931675865722899L;
	}

	private LinkedHashMap<KeyWrapper, V> entries;
	private static final int DEFAULT_CAPACITY = 16;
	private static final long serialVersionUID = -4686316103780823788L;

}
