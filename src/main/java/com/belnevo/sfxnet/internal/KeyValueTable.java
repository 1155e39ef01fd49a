/*
 * Keeps an ordered list of key and delegate pairs and searches it linearly. Entries are appended,
 * found by key equality and removed by key and value pair. dispose clears the list and drops it,
 * after which the table can no longer be used.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class KeyValueTable extends com.belnevo.sfxnet.System.Object implements Disposable
{

	private ArrayList entries = new ArrayList();
	private static final long serialVersionUID = 1914100295L;

	/**
	 * Scans in insertion order and returns the delegate of the first pair whose key equals the
	 * given one, or null if none match; the key must be non-null because Equals is called on it.
	 */
	public Delegate find(com.belnevo.sfxnet.System.Object key)
	{
		for (int i = 0; i < entries.getCount(); i++)
		{
			@SuppressWarnings("unchecked")
			KeyValuePair<com.belnevo.sfxnet.System.Object, Delegate> entry = (KeyValuePair<com.belnevo.sfxnet.System.Object, Delegate>) entries.getItemObject(i);

			if (key.Equals((com.belnevo.sfxnet.System.Object) entry.getKey()))
				return (Delegate) entry.getValue();
		}

		return null;
	}

	/**
	 * Appends without checking for an existing key, so duplicates are kept and find returns the
	 * earliest one.
	 */
	public void addEntry(com.belnevo.sfxnet.System.Object key, Delegate func)
	{
		KeyValuePair<com.belnevo.sfxnet.System.Object, Delegate> entry = new KeyValuePair<com.belnevo.sfxnet.System.Object, Delegate>(key, func);

		entries.add3(entry);
	}

	/**
	 * Behaves the same as addEntry: the pair goes to the end of the list, not to the front.
	 */
	public void insertEntry(com.belnevo.sfxnet.System.Object key, Delegate handler)
	{
		KeyValuePair<com.belnevo.sfxnet.System.Object, Delegate> entry = new KeyValuePair<com.belnevo.sfxnet.System.Object, Delegate>(key, handler);

		entries.add3(entry);
	}

	public void dispose()
	{
		entries.Clear();
		entries = null;
	}

	/**
	 * Removal builds a new pair from the key and value, so it relies on KeyValuePair equality to
	 * match a stored pair.
	 */
	public void removeEntry(com.belnevo.sfxnet.System.Object key, Delegate val)
	{
		KeyValuePair<com.belnevo.sfxnet.System.Object, Delegate> entry = new KeyValuePair<com.belnevo.sfxnet.System.Object, Delegate>(key, val);

		entries.remove4(entry);
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}

}
