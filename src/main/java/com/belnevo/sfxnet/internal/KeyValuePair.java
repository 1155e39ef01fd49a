/*
 * Holds one key and one value as a ValueType, so copying goes through _memberwiseClone and
 * _shallowCopyFrom, and _initializeValueTypeFields swaps any ValueType key or value for its own
 * _memberwiseClone result. Equality and hashing defer to the framework Equals and GetHashCode of
 * both fields, and Java serialization writes a one-byte marker before the key and value.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 *	A key/value pair with value-type copy semantics.
 */
public class KeyValuePair<K, V> extends ValueType implements Serializable {
	K key;
	V mValue;

	private static final long serialVersionUID = -2864758645905006191L;

	public KeyValuePair() {
		// init() is empty, so key and value start as null.
		init();
	} 
	
	public KeyValuePair(K key, V value) {
		set(key, value);
	} 
	
	public K getKey() {
		return key;
	} 
	
	public V getValue() {
		return mValue;
	} 
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
		// Fields are assigned by reference; a non-KeyValuePair argument makes the cast throw
		// ClassCastException.
		this.key = ((KeyValuePair<K, V>) other).key;
		this.mValue = ((KeyValuePair<K, V>) other).mValue;

		return this;
	}

	public KeyValuePair<K, V> copyFrom(KeyValuePair<K, V> other) {
		return (KeyValuePair<K, V>) _shallowCopyFrom(other);
	}

	public KeyValuePair<K, V> copy() {
		return (KeyValuePair<K, V>) _memberwiseClone();
	}

	public void init() {

	}

	public void set(K key, V value) {
		this.key = key;
		this.mValue = value;
	}

	@Override
	public void _initializeValueTypeFields() {
		// Null fields and fields that are not ValueType are left as they are.
		if (this.key != null) {
			if (this.key instanceof ValueType) {
				this.key = (K) ((ValueType) this.key)._memberwiseClone();
			}
		}

		if (this.mValue != null) {
			if (this.mValue instanceof ValueType) {
				this.mValue = (V) ((ValueType) this.mValue)._memberwiseClone();
			}
		}
	}
	
	public static KeyValuePair[] newArray(int size)
	{
		KeyValuePair[] result = (KeyValuePair[])(new KeyValuePair[size]);
		for (int i = 0 ; i < result.length ; i++)
		{
			// Every slot gets its own empty pair, so no element of the returned array is null.
			result[i] = new KeyValuePair();
		} 

		return result;
	}

	@Override
	public boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
	{
		if (obj == null)
			return false;

		// Classes must match exactly, so a subclass instance never equals a plain KeyValuePair.
		if(!obj.getClass().equals(this.getClass()))
			return false;

		return ((com.belnevo.sfxnet.System.Object)key).Equals((com.belnevo.sfxnet.System.Object)((KeyValuePair)obj).key )
			&& ((com.belnevo.sfxnet.System.Object)mValue).Equals((com.belnevo.sfxnet.System.Object)((KeyValuePair)obj).mValue);
	}

	@Override
	public int computeHashCode()
	{
		// A plain sum, so swapping key and value gives the same hash.
		return ((com.belnevo.sfxnet.System.Object)key).GetHashCode()
			+ ((com.belnevo.sfxnet.System.Object)mValue).GetHashCode();
	}

	static public Assembly GetAssembly()
	{
		return new mscorlib();
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		s.writeByte(1);
		s.writeObject(key);
		s.writeObject(mValue);
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		// Skips the marker byte written first by writeObject; fields must be read in the order
		// they were written.
		s.readByte();
		key = (K)s.readObject();
		mValue = (V)s.readObject();
	}

	@Override
	public ValueType copyValue() {
		return copy();
	}
}
