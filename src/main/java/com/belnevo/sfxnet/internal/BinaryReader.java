/*
 * Decodes little-endian primitives, UTF-8 characters, length-prefixed strings and 16-byte decimals
 * from a wrapped Stream. Most fixed-width reads fill a shared short buffer from offset 0 and build
 * the value byte by byte. A short read gives 0 rather than an exception. readString takes its
 * length from read7BitEncodedInt and narrows two-byte text with narrowUtf16, while readDouble and
 * readFloat reinterpret readInt64 and readInt32. dispose drops the stream and buffer, and
 * serialization keeps only the stream.
 */
package com.belnevo.sfxnet.internal;

public class BinaryReader extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.Disposable, java.io.Serializable {
	
	public BinaryReader(com.belnevo.sfxnet.System.IO.Stream stream) {
		this.stream = ((com.belnevo.sfxnet.System.IO.Stream)(stream));
	}
	
	public com.belnevo.sfxnet.System.IO.Stream getStream() {
		return stream;
	}
	
	public void close() {
		stream.close();
	}
	
	/**
	 * Unlike close, this also clears both fields, so any later read or close throws
	 * NullPointerException.
	 */
	public void dispose() {
		stream.close();
		stream = (com.belnevo.sfxnet.System.IO.Stream)(null);
		buffer = null;
	}
	
	/**
	 * Checks run in order: null array, then too few slots after index, then a negative index or
	 * count. Returns how many shorts the stream supplied, which can be fewer than count.
	 */
	public int readShorts(short[] arr, int index, int count) {
		if(arr == (null)) {
			throw new NullArgumentException();
		}
		if((arr.length - index) < count) {
			throw new InvalidArgumentException();
		}
		if((index < 0) || (count < 0)) {
			throw new ArgumentOutOfRangeException("index or count out of range");
		}
		// Reads into a scratch array of the same length and then copies back only the slots that
		// were read.
		short[] newArray = new short[arr.length];
		int ret = stream.readShorts(newArray, index, count);
		for(int i = index; i < index + ret; i++) {
			arr[i] = newArray[i];
		}
		return ret;
	}
	
	public boolean readBoolean() {
		// One byte is read; zero is false and any other value is true.
		if(stream.readByte() == 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns 0 when no byte arrives; otherwise the byte is masked to 0..255, so a stored -1 gives
	 * 255.
	 */
	public short readUnsignedByte() {
		if(stream.read(buffer, 0, 1) != 1) {
			return '\0';
		}
		return (short)(buffer[0] & 255);
	}

    /**
     * Slots the stream does not fill stay 0, since the new array starts zeroed.
     */
    public short[] readShortArray(int size) {
        short[] bytes = new short[size];
        readShorts(bytes, 0, size);
        return bytes;
    }

    /**
     * Keeps the low 8 bits of each short, so 255 becomes (byte)-1.
     */
    private byte[] toByteArray(short[] shortArray) {
        byte[] result = new byte[shortArray.length];
        for(int i = 0; i < shortArray.length; i++){
            result[i] = (byte)shortArray[i];
        }
		return result;
	}

    // Decodes one UTF-8 character; the lead byte tells how many bytes follow.
    public char readChar() {
        String lang = "UTF-8";
        char[] result;
        String al;
        try {
            int tb = stream.readByte();
            // The lead byte goes into buffer[0] so the continuation bytes read at offset 1 follow
            // it for decoding.
            buffer[0] = (short)((byte)tb);
            int nb = 0;
            if (0 == (tb & 0x80)) {
                return (char)tb;
            } else {
                // Masks are tried from widest to narrowest, since a lead such as 0xF0 also matches
                // the narrower masks; 0xC3 matches only 0xC0, so nb is 2.
                if (0xFC == (tb & 0xFC)) {
                    nb = 6;
                } else if (0xF8 == (tb & 0xF8)) {
                    nb = 5;
                } else if (0xF0 == (tb & 0xF0)) {
                    nb = 4;
                } else if (0xE0 == (tb & 0xE0)) {
                    nb = 3;
                } else if (0xC0 == (tb & 0xC0)) {
                    nb = 2;
                }
                stream.read(buffer, 1, nb - 1);
                // The whole buffer is narrowed but only the first nb bytes are decoded; 0xC3 0xA9
                // gives 'é'.
                al = new String(toByteArray(buffer), 0, nb, lang);
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // If UTF-8 is unavailable, two fresh bytes form a big-endian char, and a short read
            // returns the digit '0'.
            int read = stream.read(buffer, 0, 2);
            if (read != 2)
                return '0';
            return (char)((char)(((char)buffer[0]) << 8) | (((char)buffer[1]) & 255));
        }
        // Only the first char is kept, so a sequence that decodes to a surrogate pair yields just
        // its high surrogate.
        result = al.toCharArray();
        return result[0];
    }
	
	public char[] readChars(int count) {
		char[] res = new char[count];
		for(int i = 0; i < count; i++) {
			res[i] = readChar();
		}
		return res;
	}
	
	// 16 bytes: little-endian mantissa in bytes 0-11, scale in byte 14, sign in byte 15.
	public double readDecimal() {
        if (stream.read(buffer, 0, 16) != 16)
            return 0;
        short flags = buffer[15];
        short scale = buffer[14];
        // Starts from mantissa byte 11 and shifts in bytes 10 down to 0; byte 0 = 0xD2, byte 1 =
        // 0x04, the rest 0, and scale 2 give 1234 scaled to 12.34.
        java.math.BigInteger num = new java.math.BigInteger(Integer.valueOf(buffer[11]).toString()).and(new java.math.BigInteger("255"));

        for (int i = 10; i >= 0; i--)
        {
            num = num.shiftLeft(8).or(new java.math.BigInteger(Integer.valueOf(buffer[i]).toString()).and(new java.math.BigInteger("255")));
        }

        if ((flags) != 0)
        {
            num = num.multiply(new java.math.BigInteger("-1"));
        }
        // The double conversion can round mantissas wider than 53 bits.
        return new java.math.BigDecimal(num, scale).doubleValue();
	}
	
	public double readDouble() {
		return Double.longBitsToDouble(readInt64());
	}
	
	public short readInt16() {
		int lastByteRead = stream.read(buffer, 0, 2);
		if(lastByteRead != 2) {
			return 0;
		}
		// Byte 1 is left unmasked so it carries the sign; 0xFE 0xFF gives -2.
		return (short) (((short)(buffer[1] << 8)) | (short)(buffer[0] & 255));
	}
	
	public int readInt32() {
		int result;
		int lastByteRead = stream.read(buffer, 0, 4);
		if(lastByteRead != 4) {
			return 0;
		}
		// Only byte 3 is unmasked, so 0x01 0x00 0x00 0x80 gives Integer.MIN_VALUE + 1.
		result = ((((((buffer[3] << 8) | (buffer[2] & 255)) << 8) | (buffer[1] & 255)) << 8) | (buffer[0] & 255)	);
		return result;
	}
	
	public long readInt64() {
		long result;
		int lastByteRead = stream.read(buffer, 0, 8);
		if(lastByteRead != 8) {
			return 0;
		}
		
		result = buffer[7];
		for(int i = 6; i >= 0; i--) {
			result = ((result << 8) | (((long)buffer[i]) & ((long)255)));
		}
		
		return result;
	}
	
	public byte readSByte() {
		stream.read(buffer, 0, 1);
		return (byte) buffer[0];
	}
	
	public float readFloat() {
		return Float.intBitsToFloat(readInt32());
	}
	
	public String readString() {
		// The prefix counts bytes, not chars, and a fifth prefix byte with high bits set makes it
		// negative.
		int size = read7BitEncodedInt();
		if (size < 0) {
			throw new FormatException();
		}
		java.io.ByteArrayOutputStream valueBytes = new java.io.ByteArrayOutputStream(Math.min(size, BUFFER_SIZE));
		int remaining = size;
		// Reads at most 1024 slots per chunk and stops if the stream runs dry, so the result can
		// be shorter than its prefix.
		while (remaining > 0) {
			int read = stream.read(buffer, 0, Math.min(remaining, buffer.length));
			if (read <= 0) {
				break;
			}
			for (int i = 0; i < read; i++) {
				valueBytes.write(buffer[i]);
			}
			remaining -= read;
		}
		byte[] valueByte = valueBytes.toByteArray();
		try {
            // Two-byte text with zero high bytes is first narrowed to one byte per char, then all
            // bytes are decoded as UTF-8.
            return new String(narrowUtf16(valueByte), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
            return new String(valueByte);
        }
	}

    // Keeps only the even bytes when every odd byte is zero; otherwise returns the input.
    private byte[] narrowUtf16(byte[] s) {
        if (s.length % 2 != 0)
            return s;
        // 'H',0,'i',0 becomes 'H','i'; an odd-length input comes back unchanged, and an empty one
        // gives an empty array.
        byte[] r = new byte[s.length / 2];
        for (int i = 0; i < r.length; i++) {
            if (s[i * 2 + 1] != 0)
                return s;
            r[i] = s[i * 2];
        }
        return r;
    }

    public int readUInt16() {
		int result;
		int lastByteRead = stream.read(buffer, 0, 2);
		if(lastByteRead != 2) {
			return 0;
		}
		// Both bytes are masked, so 0xFF 0xFF gives 65535.
		result = (((char)((char)buffer[1]) & 255) << 8) | ((char)((char)buffer[0] & 255) & 255);
		return result;
	}
	
	public long readUInt32() {
		long result;
		int lastByteRead = stream.read(buffer, 0, 4);
		if(lastByteRead != 4) {
			return 0;
		}
		result = (((long)((char)buffer[3] & 255) << 8 | (char)buffer[2] & 255 & 255L) << 8 |
                (char)buffer[1] & 255 & 255L) << 8 |
                (char)buffer[0] & 255 & 255L;
		return result;
		 
	}

    private java.math.BigInteger readBigUnsigned() {
        int lastByteRead = stream.read(buffer, 0, 8);
        if (lastByteRead != 8)
            return new java.math.BigInteger("0");
        java.math.BigInteger num = new java.math.BigInteger(Integer.valueOf(buffer[7]).toString()).and(new java.math.BigInteger("255"));

        for (int i = 6; i >= 0; i--)
        {
            num = num.shiftLeft(8).or(new java.math.BigInteger(Integer.valueOf(buffer[i]).toString()).and(new java.math.BigInteger("255")));
        }
        return num;
    }
	
	public long readUInt64() {
		// longValue keeps the low 64 bits, so eight 0xFF bytes give -1.
		return readBigUnsigned().longValue();
	}
	
	/**
	 * Each byte adds seven bits, lowest group first, and a set high bit means another byte
	 * follows; 0xAC 0x02 gives 44 + 2*128 = 300. A sixth byte throws FormatException.
	 */
	public int read7BitEncodedInt() {
		int count = 0;
		int shift = 0;
		short b;
		do {
			if (shift == 5 * 7) { 
				throw new FormatException();
			}
			b = this.readUnsignedByte();
			count |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return count;
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		com.belnevo.sfxnet.Assemblies.mscorlib Assembly = new com.belnevo.sfxnet.Assemblies.mscorlib();
		return Assembly;
	}

	/**
	 * Writes a marker byte 1 and then the stream only; the buffer is not written.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		out.writeByte(1);
		out.writeObject(stream);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
		in.readByte();
		Object obj;
		obj = in.readObject();
		stream = (com.belnevo.sfxnet.System.IO.Stream)obj;
		// The buffer is rebuilt because it was never stored; without it every buffered read would
		// throw.
		buffer = new short[BUFFER_SIZE];
	}

	
	private static final int BUFFER_SIZE = 1024;
	static final String ENCODING = "UTF-8";
	private com.belnevo.sfxnet.System.IO.Stream stream = (com.belnevo.sfxnet.System.IO.Stream)(null);
	/**
	 * Shared by every buffered read, so its contents hold only until the next call.
	 */
	private short[] buffer = new short[1024];
	private static final long serialVersionUID = -1503353810646486169l;

    
}
