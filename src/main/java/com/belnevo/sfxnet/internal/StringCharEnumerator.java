package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Enumerates the chars of a string (CharEnumerator); each current value is a Char.
 */
public class StringCharEnumerator extends com.belnevo.sfxnet.System.Object implements IEnumerator
{
	private String string;
	/**
	 * -1 means before the first char; an index equal to the length means past the end.
	 */
	private int index = -1;

	public StringCharEnumerator(String string)
	{
		if (string == null)
			throw new NullArgumentException("string");
		this.string = string;
	}

	public boolean moveNext()
	{
		// The index stops at the length, so calls after the end keep returning false.
		if (index < string.length())
			index++;
		return index < string.length();
	}

	public void reset()
	{
		index = -1;
	}

	/**
	 * Before the first moveNext and after the end there is no current char, and null is returned.
	 */
	public com.belnevo.sfxnet.System.Object getCurrent()
	{
		if (index < 0 || index >= string.length())
			return null;
		return Char.valueOf(string.charAt(index));
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}
