/*
 * Accumulates text in one StringBuilder and returns this from each append so calls can be chained.
 * ToString reads out everything appended so far.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Mutable string (StringBuilder). Each append returns this builder; appending a null string adds
 * nothing.
 */
public class TextBuilder extends com.belnevo.sfxnet.System.Object
{
	private final StringBuilder buffer = new StringBuilder();

	public TextBuilder()
	{
	}

	public TextBuilder appendString(String value)
	{
		if (value != null)
			buffer.append(value);
		return this;
	}

	public TextBuilder appendChar(char value)
	{
		buffer.append(value);
		return this;
	}

	public TextBuilder appendChars(char[] value)
	{
		if (value != null)
			buffer.append(value);
		return this;
	}

	public TextBuilder appendRange(char[] value, int startIndex, int count)
	{
		buffer.append(value, startIndex, count);
		return this;
	}

	public TextBuilder appendRange(String value, int startIndex, int count)
	{
		// StringBuilder.append takes an end index here, so count is turned into one: startIndex 2
		// and count 3 append chars 2 to 4.
		buffer.append(value, startIndex, startIndex + count);
		return this;
	}

	@Override
	public String ToString()
	{
		// The buffer is not cleared, so later appends extend the same text.
		return buffer.toString();
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}
