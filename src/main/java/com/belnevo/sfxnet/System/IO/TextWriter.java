/*
 * Text writer over a java.io.Writer that is kept in the public field writer. Each write and
 * writeLine method throws ExecutionException once close or dispose has cleared the open flag.
 * IOExceptions from writing are wrapped in ImageIOException, while those from close and flush are
 * only printed. newLine starts as the platform line separator and is appended by the writeLine
 * methods. The Resolver wraps a Writer in a WriterBackedTextWriter and unwraps it by returning the
 * writer field.
 */
package com.belnevo.sfxnet.System.IO;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AbstractObject;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.EnvironmentHelper;
import com.belnevo.sfxnet.internal.ExecutionException;
import com.belnevo.sfxnet.internal.ImageIOException;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.WriterBackedTextWriter;

import java.io.IOException;
import java.io.Writer;

public abstract class TextWriter extends AbstractObject implements Disposable
{
	/**
	 * The value is read once, when the class loads.
	 */
	public static final String defaultNewLine = EnvironmentHelper.getNewLine();

	public TextWriter()
	{
		this.newLine = defaultNewLine;
	}

	public Writer writer;

	public TextWriter(Writer writer)
	{
		this();
		this.writer = writer;
	}

	public TextWriter(TextWriter writer)
	{
		// Both writers end up sharing the same Writer, so closing either one closes it for the
		// other as well.
		copyFrom(writer);
	}

	protected final void copyFrom(TextWriter sourceWriter)
	{
		this.newLine = sourceWriter.newLine;
		this.writer = sourceWriter.writer;
	}

	private boolean open = true;

	protected String newLine;

	public String getNewLine()
	{
		return this.newLine;
	}

	public void setNewLine(String value)
	{
		// Passing null restores the platform line separator.
		if(value == null)
			this.newLine = EnvironmentHelper.getNewLine();
		else
			this.newLine = value;
	}

	public void close()
	{
		// close keeps the writer reference, unlike dispose, which also clears it.
		this.open = false;

		try
		{
			this.writer.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public void dispose()
	{
		this.open = false;

		try
		{
			this.writer.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		this.writer = null;
	}

	public void flush()
	{
		try
		{
			this.writer.flush();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public void write(com.belnevo.sfxnet.System.Object value)
	{
		if(!this.open)
			throw new ExecutionException("Cannot write to a closed TextWriter");

		// A null value writes nothing. Otherwise its ToString text is written.
		if(value == null)
			return;

		write(value.ToString());
	}

	public void write(char value)
	{
		if(!this.open)
			throw new ExecutionException("Cannot write to a closed TextWriter");

		try
		{
			this.writer.write(value);
		}
		catch(IOException e)
		{
			throw new ImageIOException(e);
		}
	}

	public void write(char[] values, int index, int count)
	{
		if(values == null)
      throw new com.belnevo.sfxnet.internal.NullArgumentException();

    if((index < 0) || (count < 0))
      throw new ArgumentOutOfRangeException();

    // For example, with 5 values, index 3 and count 3, only 2 characters remain, so
    // InvalidArgumentException is thrown. The arguments are checked before the open flag.
    if((values.length - index) < count)
      throw new InvalidArgumentException();

    if(!this.open)
			throw new ExecutionException("Cannot write to a closed TextWriter");

    for(int i = 0; i < count; i++)
    {
    	// Each character passes through write(char), which checks open again and writes it on its
    	// own.
    	write(values[index + i]);
    }
	}

	public void write(String value)
	{
		if(!this.open)
			throw new ExecutionException("Cannot write to a closed TextWriter");

		if(value == null)
			return;

		try
		{
			this.writer.write(value);
		}
		catch(IOException e)
		{
			throw new ImageIOException(e);
		}
	}

	public void write(String format, com.belnevo.sfxnet.System.Object[] arg)
	{
		if(!this.open)
			throw new ExecutionException("Cannot write to a closed TextWriter");

		if((format == null) || (arg == null))
			throw new com.belnevo.sfxnet.internal.NullArgumentException();

    try
    {
    	// The format text is expanded by formatArgs before one single write.
    	this.writer.write(com.belnevo.sfxnet.System.String.formatArgs(format, arg));
    }
    catch(IOException e)
    {
    	throw new ImageIOException(e);
    }
	}

	public void writeLine()
	{
		if(!this.open)
			throw new ExecutionException("Cannot write to a closed TextWriter");

		try
		{
			this.writer.write(this.newLine);
		}
		catch(IOException e)
		{
			throw new ImageIOException(e);
		}
	}

	public void writeLine(String value)
	{
		if(!this.open)
			throw new ExecutionException("Cannot write to a closed TextWriter");

		// A null value writes nothing at all, not even the line separator.
		if(value == null)
			return;

		try
		{
			this.writer.write(value + this.newLine);
		}
		catch(IOException e)
		{
			throw new ImageIOException(e);
		}
	}

	public void writeLine(char value)
	{
		if(!this.open)
			throw new ExecutionException("Cannot write to a closed TextWriter");

		try
		{
			// A char concatenated with a String gives text, so 'x' with "\n" writes "x\n" and not
			// a number.
			this.writer.write(value + this.newLine);
		}
		catch(IOException e)
		{
			throw new ImageIOException(e);
		}
	}

	public void writeLine(String format, com.belnevo.sfxnet.System.Object arg0)
	{
		if(!this.open)
			throw new ExecutionException("Cannot write to a closed TextWriter");

		// Only format is checked for null here. arg0 is passed through as it is.
		if(format == null)
			throw new com.belnevo.sfxnet.internal.NullArgumentException();

		try
		{
			this.writer.write(com.belnevo.sfxnet.System.String.formatArgs(format, arg0) + this.newLine);
		}
		catch(IOException e)
		{
			throw new ImageIOException(e);
		}
	}

	public void writeLine(String format, com.belnevo.sfxnet.System.Object[] arg)
	{
		if(!this.open)
			throw new ExecutionException("Cannot write to a closed TextWriter");

		if((format == null) || (arg == null))
			throw new com.belnevo.sfxnet.internal.NullArgumentException();

    try
    {
    	this.writer.write(com.belnevo.sfxnet.System.String.formatArgs(format, arg) + this.newLine);
    }
    catch(IOException e)
    {
    	throw new ImageIOException(e);
    }
	}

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

		public static TextWriter getNETObject(Writer writer)
		{
			if(writer == null)
				return null;

			return new WriterBackedTextWriter(writer);
		}

		public static Writer getAPIObject(TextWriter tw)
		{
			if(tw == null)
				return null;

			return tw.writer;
		}

		public Object getNetObject(Object o)
		{
			// The casts throw ClassCastException for an argument of the wrong type.
			return getNETObject((Writer)o);
		}

		public Object getApiObject(Object o)
		{
			return getAPIObject((TextWriter)o);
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
