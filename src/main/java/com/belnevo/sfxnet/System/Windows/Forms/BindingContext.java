/*
 * Presents a collection of binding managers that is always empty. It reports zero entries, returns
 * null from both getBindingManager overloads and from getEnumerator, and answers false for
 * contains. copyTo writes nothing. getSyncRoot returns the instance itself, and GetAssembly names
 * the Windows Forms assembly.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CurrencyManagerBase;

public class BindingContext extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable
{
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

	public CurrencyManagerBase getBindingManager(com.belnevo.sfxnet.System.Object dataSource)
	{
		// Null for any data source, so callers must handle a missing manager.
		return null;
	}

	public CurrencyManagerBase getBindingManager(
		com.belnevo.sfxnet.System.Object dataSource,
		String dataMember )
	{
		// The dataMember argument has no effect on the null result.
		return null;
	}

	public void copyTo(
		Array ary,
		int index )
	{
	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}

	public IEnumerator getEnumerator()
	{
		return null;
	}

	public boolean contains (
		Object currencyName,
		String dataMember)
	{
		// False for any source and member pair.
		return false;
	}
}
