/*
 * Abstract base that implements ICollection, IEnumerable and IList with fixed answers: getCount is
 * 0, the collection is neither read-only nor fixed-size, getItemObject, getSyncRoot and
 * getEnumerator return null, and setItemObject and Clear do nothing.
 */
package com.belnevo.sfxnet.System.Web.UI;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class StateManagedCollection extends com.belnevo.sfxnet.System.Object implements ICollection,
	IEnumerable, IList
{

	public int getCount()
	{
		return 0;
	}

	public boolean isSynchronized()
	{
		return false;
	}

	public boolean isReadOnly()
	{
		return false;
	}

	public boolean isFixedSize()
	{
		return false;
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return null;
	}

	public com.belnevo.sfxnet.System.Object getItemObject( int index )
	{
		return null;
	}

	public void setItemObject( int index, com.belnevo.sfxnet.System.Object value )
	{
	}

	public void Clear()
	{
	}

	public IEnumerator getEnumerator()
	{
		// Returns null rather than an empty enumerator; calling moveNext on the result without a
		// null check throws NullPointerException.
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}

}
