package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Iterator;
import java.util.Map;

/**
 * Enumerates the entries of a Java map as KeyValueEntry values, in the map's iteration order.
 * Changing the map during enumeration makes the next moveNext throw
 * ConcurrentModificationException.
 */
public class MapEntryEnumerator extends com.belnevo.sfxnet.System.Object implements TypedEnumerator
{
	private Map<? extends com.belnevo.sfxnet.System.Object, ? extends com.belnevo.sfxnet.System.Object> map;
	private Iterator<? extends Map.Entry<? extends com.belnevo.sfxnet.System.Object, ? extends com.belnevo.sfxnet.System.Object>> iterator;
	private KeyValueEntry current;

	public MapEntryEnumerator(Map<? extends com.belnevo.sfxnet.System.Object, ? extends com.belnevo.sfxnet.System.Object> map)
	{
		// Checked here because reset would otherwise fail with a NullPointerException.
		if (map == null)
			throw new NullArgumentException("map");
		this.map = map;
		// reset creates the iterator, so moveNext works right after construction without a
		// separate call.
		reset();
	}

	public boolean moveNext()
	{
		// Cleared first, so getCurrent returns null once the end is reached.
		current = null;
		if (iterator.hasNext())
		{
			// Each step makes a new KeyValueEntry around the map's entry.
			current = new KeyValueEntry(iterator.next());
			return true;
		}
		return false;
	}

	public void reset()
	{
		// A fresh iterator starts again from the map's first entry, so changes made before reset
		// do not make it throw.
		iterator = map.entrySet().iterator();
		current = null;
	}

	public com.belnevo.sfxnet.System.Object getCurrent()
	{
		return current;
	}

	public KeyValueEntry getCurrentItem()
	{
		return current;
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}
