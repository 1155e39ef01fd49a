/*
 * Abstract base for byte streams in which shorts carry byte values. Subclasses supply the read,
 * write, position and length primitives, and the base builds readByte, writeByte, seek,
 * readShorts, readBytes and whole-stream copying on top of them. close and dispose both end in
 * disposeStream(true), which subclasses override to release resources. The Resolver wraps java.io
 * streams and ObjectInput/ObjectOutput in Stream adapters and unwraps them again.
 */
package com.belnevo.sfxnet.System.IO;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AbstractObject;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.InputStreamAdapter;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.OutputStreamAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.Vector;

public abstract class Stream extends AbstractObject implements Disposable
{

	public abstract boolean canRead();

	public abstract boolean canSeek();

	public abstract boolean canWrite();

	public abstract long getLength();

	public abstract long getPosition();

	public abstract void setPosition(long pos);

	public abstract void flush();

	public abstract int read(short[] bytes, int offset, int count);

	/**
	 * Reads a byte from a stream and advances the position within the stream by
	 * one byte, or returns -1 if at the end of the stream.
	 *
	 * @return The unsigned byte cast to an Integer, or -1 if at the end of the stream.
	 */
	public int readByte()
	{
		short[] number = new short[1];

		// Subclasses signal end of stream by returning 0 from read, and that is turned into -1
		// here.
		if(read(number, 0, 1) == 0)
			return -1;

		return number[0];
	}

	public abstract void write(short[] bytes, int offset, int count);

	public void writeByte(short value)
	{
		short[] number = new short[1];

		number[0] = value;

		write(number, 0, 1);
	}

	/**
	 * With origin 2, offset is added to the length, so offset -10 on a 100-byte stream moves to
	 * position 90.
	 */
	public long seek(long offset, int origin)
	{
		// Origin 0 sets an absolute position and origin 1 moves from the current one, so offset 5
		// at position 40 gives 45. Any other origin throws NotSupportedException.
		switch(origin)
		{
			case 0: // begin
				setPosition(offset);
				break;
			case 1: // current
				setPosition(getPosition() + offset);
				break;
			case 2: // end
				setPosition(getLength() + offset);
				break;
			default:
				throw new NotSupportedException();
		}

		// The position is read back from the subclass rather than computed, so it reflects
		// wherever setPosition actually landed.
		return getPosition();
	}

	public void close()
	{
		disposeStream(true);
	}

	public void dispose()
	{
		// Going through close means a subclass that overrides close also changes dispose.
		close();
	}

	/**
	 * The default does nothing, so a subclass with resources must override it.
	 */
	public void disposeStream(boolean disposing)
	{
	}

	// bind
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static Stream getNETObject(OutputStream os)
		{
			if(os == null)
				return null;

			return new OutputStreamAdapter(os);
		}

		public static Stream getNETObject(ObjectOutput oo)
		{
			if(oo == null)
				return null;

			// ObjectOutput is first adapted to an OutputStream so that it can share the
			// OutputStreamAdapter path.
			OutputStream ros = new ObjectOutputAdapter(oo);

			return getNETObject(ros);
		}

		public static Stream getNETObject(InputStream is)
		{
			if(is == null)
				return null;

			return new InputStreamAdapter(is);
		}

		public static Stream getNETObject(ObjectInput oi)
		{
			if(oi == null)
				return null;

			InputStream ris = new ObjectInputAdapter(oi);

			return getNETObject(ris);
		}

		/**
		 * The checks are ordered, so ObjectOutputStream, which is both an OutputStream and an
		 * ObjectOutput, takes the OutputStream branch.
		 */
		public static Object getNETObject(Object o)
		{
			if(o == null)
				return null;
			else if(o instanceof OutputStream)
				return getNETObject((OutputStream)o);
			else if(o instanceof ObjectOutput)
				return getNETObject((ObjectOutput)o);
			else if(o instanceof InputStream)
				return getNETObject((InputStream)o);
			else if(o instanceof ObjectInput)
				return getNETObject((ObjectInput)o);

			throw new ClassCastException();
		}

		/**
		 * Adapters are unwrapped to the java.io object they hold, and FileStream is delegated to
		 * its own resolver. Any other Stream subclass throws ClassCastException.
		 */
		public static Object getAPIObject(Stream stream)
		{
			if(stream == null)
				return null;
			else if(stream instanceof InputStreamAdapter)
				return ((InputStreamAdapter)stream).inputStream;
			else if(stream instanceof OutputStreamAdapter)
				return ((OutputStreamAdapter)stream).outputStream;
			else if(stream instanceof FileStream)
				return FileStream.Resolver.getAPIObject(stream);

			throw new ClassCastException();
		}

		public Object getNetObject(Object o)
		{
			return getNETObject(o);
		}

		public Object getApiObject(Object o)
		{
			return getAPIObject((Stream)o);
		}

		public static ObjectResolver getResolver()
		{
			if(instance == null)
				instance = new Resolver();

			return instance;
		}
	}
	// end_bind

	// bind
	static class ObjectOutputAdapter extends OutputStream
	{
		private ObjectOutput output;

		public ObjectOutputAdapter(ObjectOutput ro)
		{
			if(ro == null)
				throw new IllegalArgumentException();

			output = ro;
		}

		public void write(int i) throws IOException
		{
			// writeByte keeps only the low 8 bits of i.
			output.writeByte(i);
		}

		public void close() throws IOException
		{
			output.close();
		}

		public void flush() throws IOException
		{
			output.flush();
		}
	}
	// end_bind

	// bind
	static class ObjectInputAdapter extends InputStream
	{
		private ObjectInput input;

		public ObjectInputAdapter(ObjectInput ro)
		{
			if(ro == null)
				throw new IllegalArgumentException();

			input = ro;
		}

		public int read() throws IOException
		{
			// Returns -1 at end, as InputStream expects.
			return input.read();
		}

		public void close() throws IOException
		{
			input.close();
		}
	}
	// end_bind

	public int readShorts(short[] s, int offset, int count)
	{
		return read(s, offset, count);
	}

	public int readBytes(byte[] b, int offset, int count)
	{
		// Reads into a short buffer of the same length, then narrows only the elements that were
		// read.
		short[] s = new short[b.length];

		int result = readShorts(s, offset, count);

		// A result of 0 copies nothing, and b keeps its earlier contents.
		for(int i = offset; i < offset + result; i++)
		{
			b[i] = (byte)s[i];
		}

		return result;
	}

	/**
	 * The stream is read whole as bytes, and each byte is widened as unsigned, so -2 becomes 254.
	 */
	public static short[] toShortArray(Stream s)
	{
		if(s == null)
			return null;

		byte[] b = toByteArray(s);

		if(b == null)
			return null;

		short[] s2 = new short[b.length];

		copyToShorts(b, 0, b.length, s2);

		return s2;
	}

	public static byte[] toByteArray(Stream s)
	{
		if(s == null)
			return null;

		byte[] storage;

		int cl;

		// A positive length sizes the buffer, which is filled until it is full or the stream ends.
		// Otherwise the method reads 8 bytes at a time until a short read.
		cl = (int)s.getLength();

		// For example, with length 20 and reads returning 8, 8, 3 and then 0, total is 19 and the
		// array is trimmed to 19 bytes. If nothing is read, an empty array comes back.
		if(cl > 0)
		{
			storage = new byte[cl];

			int total = 0;
			int n;

			while(total < cl && (n = s.readBytes(storage, total, cl - total)) > 0)
				total += n;

			if(total < cl)
			{
				byte[] trimmed = new byte[total];

				System.arraycopy(storage, 0, trimmed, 0, total);

				storage = trimmed;
			}

			return storage;
		}
		else
		{
			int num;
			Vector v = new Vector();
			storage = new byte[8];

			do
			{
				// For example, reads of 8 and then 5 stop after the 5 and yield 13 bytes. A stream
				// of exactly 16 bytes needs a third read that returns 0.
				num = s.readBytes(storage, 0, 8);

				for(int i = 0; i < num; i++)
				{
					v.add((byte)storage[i]);
				}
			} while(num >= 8);

			// With unknown length and nothing read, the result is null rather than an empty array.
			if(v.size() > 0)
			{
				byte[] newStorage = new byte[v.size()];

				for(int i = 0; i < v.size(); i++)
				{
					newStorage[i] = (byte)v.elementAt(i);
				}

				return newStorage;
			}
		}

		return null;
	}

	protected static void copyToBytes(short[] s, byte[] b)
	{
		// Copies s.length elements, so b must be at least as long as s.
		for(int i = 0; i < s.length; i++)
		{
			b[i] = (byte)s[i];
		}
	}

	protected static short[] copyToShorts(byte[] b, int offset, int count, short[] s)
	{
		// The same indices are used in both arrays, and masking turns a negative byte into its 0
		// to 255 value.
		for(int i = offset; i < (offset + count); i++)
		{
			s[i] = (short)((int)b[i] & 0x000000ff);
		}

		return s;
	}

	// bind
	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
	// end_bind
}
