package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.nio.charset.StandardCharsets;

/**
 * UTF-16 in one byte order (UnicodeEncoding). Like every TextEncoding, getBytes and getString
 * carry no byte order mark; readers skip the mark themselves.
 */
public class Utf16Encoding extends TextEncoding
{
	/**
	 * bom is not used: getBytes and getString never write or expect a byte order mark.
	 */
	public Utf16Encoding(boolean bigEndian, boolean bom)
	{
		super(bigEndian ? StandardCharsets.UTF_16BE : StandardCharsets.UTF_16LE);
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}
