package com.belnevo.sfxnet.internal;

import java.nio.charset.StandardCharsets;

/**
 * Writes little-endian primitives and strings to a Stream, in the layout that BinaryReader reads
 * back. Bytes travel as shorts holding values 0 to 255.
 */
public class BinaryWriter extends com.belnevo.sfxnet.System.Object {

	public BinaryWriter(com.belnevo.sfxnet.System.IO.Stream stream) {
		if(stream == null) {
			throw new NullArgumentException("stream");
		}
		this.stream = stream;
	}

	public void writeByte(byte value) {
		// Masking keeps the unsigned value, so byte -1 is written as 255.
		buffer[0] = (short)(value & 255);
		stream.write(buffer, 0, 1);
	}

	public void writeInt32(int value) {
		for(int i = 0; i < 4; i++) {
			// The lowest byte goes first: 0x01020304 is written as 04 03 02 01.
			buffer[i] = (short)((value >>> (8 * i)) & 255);
		}
		stream.write(buffer, 0, 4);
	}

	public void writeDouble(double value) {
		// The IEEE bits are written low byte first, as in writeInt32.
		long bits = Double.doubleToLongBits(value);
		for(int i = 0; i < 8; i++) {
			buffer[i] = (short)((bits >>> (8 * i)) & 255);
		}
		stream.write(buffer, 0, 8);
	}

	/**
	 * The UTF-8 byte count goes first as a 7-bit encoded int, then the bytes; the empty string is
	 * the single byte 0.
	 */
	public void writeString(String value) {
		if(value == null) {
			throw new NullArgumentException("value");
		}
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		int n = bytes.length;
		int i = 0;
		// Seven bits go in each byte, with the high bit set while more bytes follow: length 300
		// gives 0xAC 0x02.
		while(n >= 0x80) {
			buffer[i++] = (short)((n & 0x7F) | 0x80);
			n >>>= 7;
		}
		buffer[i++] = (short)n;
		stream.write(buffer, 0, i);
		// The bytes are copied to shorts because the stream takes each byte as a short from 0 to
		// 255.
		short[] data = new short[bytes.length];
		for(int j = 0; j < bytes.length; j++) {
			data[j] = (short)(bytes[j] & 255);
		}
		stream.write(data, 0, data.length);
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		com.belnevo.sfxnet.Assemblies.mscorlib Assembly = new com.belnevo.sfxnet.Assemblies.mscorlib();
		return Assembly;
	}

	private com.belnevo.sfxnet.System.IO.Stream stream;
	/**
	 * Eight entries fit the widest value, a double, and the at most five bytes of a length prefix.
	 */
	private short[] buffer = new short[8];
}
