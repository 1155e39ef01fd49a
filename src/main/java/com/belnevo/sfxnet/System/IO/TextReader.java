/*
 * Abstract text reader in which the subclass supplies a java.io.Reader through innerReader. read
 * and readToEnd forward to that reader and wrap any IOException in ImageIOException. close and
 * dispose both end in disposeStream(true). The Resolver wraps a Reader in a BomSkippingTextReader
 * and unwraps a TextReader by calling innerReader.
 */
package com.belnevo.sfxnet.System.IO;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AbstractObject;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.BomSkippingTextReader;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ImageIOException;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.io.IOException;

public abstract class TextReader extends AbstractObject implements Disposable
{

	protected abstract java.io.Reader innerReader();

	public TextReader()
	{
	}

	/**
	 * Returns -1 unless a subclass overrides it.
	 */
	public int peek()
	{
		return -1;
	}

	public int read(char[] buffer, int index, int count)
	{
		if(buffer == null)
      throw new NullArgumentException();

    if((index < 0) || (count < 0))
     throw new ArgumentOutOfRangeException();

    // For example, a buffer of length 10 with index 8 and count 3 leaves only 2 slots, so
    // InvalidArgumentException is thrown.
    if((buffer.length - index) < count)
      throw new InvalidArgumentException();

    try
    {
    	// At end of input this returns -1, as the Reader contract gives.
    	return innerReader().read(buffer, index, count);
    }
    catch(IOException e)
    {
    	throw new ImageIOException(e);
    }
	}

	public String readToEnd()
	{
		StringBuilder result = new StringBuilder();
		char[] buffer = new char[1024];
		// innerReader is fetched once so that every chunk comes from the same reader.
		java.io.Reader reader = innerReader();

		try
		{
			// Reads in chunks of up to 1024 characters until read returns -1 or 0.
			for(int i = reader.read(buffer); i > 0; i = reader.read(buffer))
			{
				result.append(buffer, 0, i);
			}
		}
		catch(IOException e)
		{
			throw new ImageIOException(e);
		}

		return result.toString();
	}

	public abstract String readText();

	public void close()
	{
		disposeStream(true);
	}

	public void dispose()
	{
		disposeStream(true);
	}

	public void disposeStream(boolean disposing){}

	// bind
	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
	// end_bind

	// bind
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static TextReader getNETObject(java.io.Reader reader)
		{
			if(reader == null)
				return null;

			return new BomSkippingTextReader(reader);
		}

		public static java.io.Reader getAPIObject(TextReader tr)
		{
			if(tr == null)
				return null;

			return tr.innerReader();
		}

		/**
		 * A non-Reader argument gives null here rather than throwing.
		 */
		public static Object getNETObject(Object r)
		{
			if(r == null)
				return null;
			else if(r instanceof java.io.Reader)
				return getNETObject((java.io.Reader)r);

			return null;
		}

		public static Object getAPIObject(Object tr)
		{
			if(tr == null)
				return null;
			else if(tr instanceof TextReader)
				return getAPIObject((TextReader)tr);

			return null;
		}

		public Object getNetObject(Object o)
		{
			return getNETObject(o);
		}

		public Object getApiObject(Object o)
		{
			return getAPIObject(o);
		}

		public static ObjectResolver getResolver()
		{
			// The instance is created on the first call and reused after that.
			if(instance == null)
				instance = new Resolver();

			return instance;
		}
	}
	// end_bind
}
