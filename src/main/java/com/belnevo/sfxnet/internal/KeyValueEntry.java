/*
 * Mutable key-value pair used as a value type: equality and hashing come from both fields, and
 * assign or copy duplicate it. It can be built empty or from a map entry, and custom Java
 * serialization writes a version byte, then the key, then the value.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

public final class KeyValueEntry extends ValueType implements Serializable
{
	private static final long serialVersionUID = 3724243658181523380L;
	private Object key;
	private Object mValue;

	public KeyValueEntry()
	{
		this.initialize();
	}

	public KeyValueEntry(Map.Entry<? extends Object, ? extends Object> entry)
	{
		key = entry.getKey();
		// Keeps the entry's key and value objects themselves.
		mValue = entry.getValue();
	}

	public Object getKey()
	{
		return key;
	}

	public void setKey(Object key)
	{
		this.key = key;
	}

	public Object getValue()
	{
		return mValue;
	}

	public void setValue(Object value)
	{
		this.mValue = value;
	}

	@Override
	public Object _shallowCopyFrom(Object __obj)
	{
		this.key = ((KeyValueEntry) __obj).key;
		this.mValue = ((KeyValueEntry) __obj).mValue;
		return this;
	}

	public KeyValueEntry assign(KeyValueEntry __obj)
	{
		return (KeyValueEntry) _shallowCopyFrom(__obj);
	}

	public KeyValueEntry copy()
	{
		return (KeyValueEntry) _memberwiseClone();
	}

	public static KeyValueEntry[] createArray(int __count)
	{
		// Fills every slot with an empty entry, so no element is null; a negative count throws
		// NegativeArraySizeException.
		KeyValueEntry[] __r = new KeyValueEntry[__count];
		for (int i = 0; i < __count; i++)
		{
			__r[i] = new KeyValueEntry();
		}
		return __r;
	}

	public void initialize()
	{
	}

	@Override
	public boolean equalsValue(Object __obj)
	{
		if (__obj == null)
		{
			return false;
		}
		if (!__obj.getClass().equals(this.getClass()))
		{
			return false;
		}
		// Both fields of this instance must be non-null, since Equals here and GetHashCode below
		// are called on them directly.
		return (this.key.Equals(((KeyValueEntry) __obj).key)) && (this.mValue.Equals(((KeyValueEntry) __obj).mValue));
	}

	@Override
	public int computeHashCode()
	{
		return this.key.GetHashCode() + this.mValue.GetHashCode();
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		byte version = 1;
		// readObject consumes this byte before the two objects, so both methods must keep the same
		// order.
		oos.writeByte(version);
		oos.writeObject(key);
		oos.writeObject(mValue);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		int version = ois.readByte();
		key = (Object) ois.readObject();
		mValue = (Object) ois.readObject();
	}

	@Override
	public ValueType copyValue()
	{
		return this.copy();
	}
}
