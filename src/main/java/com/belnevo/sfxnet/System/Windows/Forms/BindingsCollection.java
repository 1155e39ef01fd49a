/*
 * Extends BaseCollection and keeps its empty results: zero count and a null enumerator. Handler
 * registration ignores its argument, and GetAssembly names the Windows Forms assembly.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EventDelegate;

public class BindingsCollection extends BaseCollection
{
	public int getCount()
	{
		return 0;
	}

	public IEnumerator getEnumerator()
	{
		return (IEnumerator)null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}

	/**
	 * Stays null, because addHandler does not store the delegate.
	 */
	private EventDelegate listChangedHandler = ( EventDelegate )null;

	public void addHandler(
			EventDelegate value )
	{
	}

	public void removeHandler(
			EventDelegate value )
	{
	}

	private static final long serialVersionUID = 329654629L;

}
