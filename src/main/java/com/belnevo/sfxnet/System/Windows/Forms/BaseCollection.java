/*
 * Base collection with fixed empty results: zero count, no synchronization, a null enumerator, and
 * a copyTo that writes nothing. getSyncRoot returns the instance itself. BindingsCollection
 * extends it.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AbstractObject;

public class BaseCollection extends AbstractObject implements ICollection, IEnumerable
{
	/**
	 * Fixed so that serialized forms stay compatible with this class shape.
	 */
	private static final long serialVersionUID = 379411716L;

	public int getCount()
	{
		return 0;
	}

	public boolean isSynchronized()
	{
		return false;
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return this;
	}

	public IEnumerator getEnumerator()
	{
		// Null rather than an empty enumerator, so callers must check before iterating.
		return null;
	}

	public void copyTo(
		Array array,
		int index )
	{
	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}
}
