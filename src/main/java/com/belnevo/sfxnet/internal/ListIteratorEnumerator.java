package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.List;
import java.util.ListIterator;

/**
 * Enumerates a Java list in order, live: changing the list during enumeration makes the next
 * moveNext throw ConcurrentModificationException.
 */
public class ListIteratorEnumerator extends com.belnevo.sfxnet.System.Object implements IEnumerator
{
	private List<? extends com.belnevo.sfxnet.System.Object> list;
	private ListIterator<? extends com.belnevo.sfxnet.System.Object> iterator;
	private com.belnevo.sfxnet.System.Object current;

	public ListIteratorEnumerator(List<? extends com.belnevo.sfxnet.System.Object> list)
	{
		if (list == null)
			throw new NullArgumentException("list");
		this.list = list;
		reset();
	}

	public boolean moveNext()
	{
		// Cleared first, so getCurrent returns null once the end is reached.
		current = null;
		if (iterator.hasNext())
		{
			current = iterator.next();
			return true;
		}
		return false;
	}

	public void reset()
	{
		iterator = list.listIterator();
		current = null;
	}

	public com.belnevo.sfxnet.System.Object getCurrent()
	{
		return current;
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}
