package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * Decoder that keeps state between calls: the bytes of a character split across two blocks are
 * held back and decoded with the next block. Malformed bytes become U+FFFD.
 */
public class SByteDecoder extends com.belnevo.sfxnet.System.Object
{
	private final CharsetDecoder decoder;
	/**
	 * Bytes left undecoded by the last call; empty until a character is split across blocks.
	 */
	private byte[] pending = new byte[0];

	public SByteDecoder(Charset charset)
	{
		decoder = charset.newDecoder()
			.onMalformedInput(CodingErrorAction.REPLACE)
			.onUnmappableCharacter(CodingErrorAction.REPLACE);
	}

	/**
	 * Decodes byteCount bytes from byteIndex into chars from charIndex and returns the number of
	 * chars written.
	 */
	public int getChars(short[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		if (bytes == null)
			throw new NullArgumentException("bytes");
		if (chars == null)
			throw new NullArgumentException("chars");
		if (byteIndex < 0 || byteCount < 0 || byteIndex + byteCount > bytes.length)
			throw new ArgumentOutOfRangeException("byteIndex");
		if (charIndex < 0 || charIndex > chars.length)
			throw new ArgumentOutOfRangeException("charIndex");
		ByteBuffer in = ByteBuffer.allocate(pending.length + byteCount);
		in.put(pending);
		for (int i = 0; i < byteCount; i++)
			in.put((byte)bytes[byteIndex + i]);
		in.flip();
		CharBuffer out = CharBuffer.wrap(chars, charIndex, chars.length - charIndex);
		// endOfInput false makes the decoder leave an incomplete trailing sequence in the buffer
		// instead of replacing it.
		CoderResult result = decoder.decode(in, out, false);
		// When chars has too little room this throws, and pending stays as it was.
		if (result.isOverflow())
			throw new InvalidArgumentException("chars");
		// Whatever was not consumed, such as the first two bytes of a three-byte UTF-8 char, is
		// kept for the next call.
		pending = new byte[in.remaining()];
		in.get(pending);
		return out.position() - charIndex;
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}
