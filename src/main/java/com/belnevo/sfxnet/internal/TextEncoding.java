package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Text encoding over a Java charset. Bytes travel as shorts holding unsigned values 0 to 255; the
 * byte order mark is never part of getBytes or getString.
 */
public class TextEncoding extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Created lazily under the class lock, so each getter always returns one shared instance.
	 */
	private static TextEncoding utf8;
	private static TextEncoding ascii;

	private final Charset charset;

	protected TextEncoding(Charset charset)
	{
		this.charset = charset;
	}

	public static synchronized TextEncoding getUTF8()
	{
		if (utf8 == null)
			utf8 = new TextEncoding(StandardCharsets.UTF_8);
		return utf8;
	}

	public static synchronized TextEncoding getASCII()
	{
		if (ascii == null)
			ascii = new TextEncoding(StandardCharsets.US_ASCII);
		return ascii;
	}

	/**
	 * Looks the encoding up by name or alias; an unknown name throws InvalidArgumentException.
	 */
	public static TextEncoding getEncoding(String name)
	{
		if (name == null)
			throw new NullArgumentException("name");
		try
		{
			// A new instance on every call, even for a name that getUTF8 or getASCII would serve.
			return new TextEncoding(Charset.forName(name));
		}
		catch (IllegalCharsetNameException | UnsupportedCharsetException ex)
		{
			throw new InvalidArgumentException(ex);
		}
	}

	/**
	 * The Java charset name of the encoding, as java.io writers and readers take it.
	 */
	public static String getEncodingName(TextEncoding encoding)
	{
		return encoding.charset.name();
	}

	public SByteDecoder getDecoder()
	{
		return new SByteDecoder(charset);
	}

	public String getString(short[] bytes)
	{
		if (bytes == null)
			throw new NullArgumentException("bytes");
		byte[] b = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			b[i] = (byte)bytes[i];
		// Malformed input is replaced with U+FFFD rather than throwing.
		return new String(b, charset);
	}

	public short[] getBytes(String s)
	{
		if (s == null)
			throw new NullArgumentException("s");
		ByteBuffer encoded = charset.encode(s);
		// remaining(), not capacity(): the encoded buffer can be larger than its content.
		short[] result = new short[encoded.remaining()];
		for (int i = 0; i < result.length; i++)
			result[i] = (short)(encoded.get() & 0xFF);
		return result;
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}
