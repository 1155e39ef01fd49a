/*
 * Text writer that collects all output in a TextBuilder. Each constructor wraps the builder in the
 * nested BuilderWriter and passes it to the base class, so char and string writes made through the
 * base class land in the buffer that getBuffer and ToString read. Object writes are formatted
 * here: a ResolvingFormatter goes through formatResolved with the stored format provider, and any
 * other value goes through ToString.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.Writer;

public class BuilderTextWriter extends TextWriter implements Disposable
{
	public BuilderTextWriter()
	{
		this((TypeResolver3)null);
	}
	
	public BuilderTextWriter(TypeResolver3 p_formatProvider)
	{
		super(new BuilderWriter(new TextBuilder()));
		// The no-argument path creates its own builder inside the super call, so it is read back
		// from the writer the base class now holds.
		m_buffer = ((BuilderWriter)writer).getBuffer();
		m_formatProvider = p_formatProvider;
	}
	
	public BuilderTextWriter(TextBuilder p_sb)
	{
		this(p_sb, null);
	}

	public BuilderTextWriter(TextBuilder p_sb, TypeResolver3 p_formatProvider)
	{
		super(new BuilderWriter(p_sb));
		m_buffer = p_sb;
		m_formatProvider = p_formatProvider;
	}
	
	public TextBuilder getBuffer()
	{
		return m_buffer;
	}

	@Override
	public void write(com.belnevo.sfxnet.System.Object p_value)
	{
		String sVal;
		if (p_value instanceof ResolvingFormatter)
		{
			ResolvingFormatter sf = (ResolvingFormatter)p_value;
			// The format string is passed as null, so only the provider given to the constructor
			// steers the result.
			sVal = sf.formatResolved(null, m_formatProvider);
		}
		else
			sVal = p_value.ToString();
		m_buffer.appendString(sVal);
	}
	
   @Override
   public String ToString()
   {
      return m_buffer.ToString();
   }
	
   static class BuilderWriter extends Writer
   {
   	public BuilderWriter(TextBuilder p_sb)
   	{
   		m_buffer = p_sb;
   		// The Writer lock is the builder itself, so writers sharing one builder synchronise on the
   		// same object.
   		lock = m_buffer;
   	}
   	
   	public TextBuilder getBuffer()
   	{
   		return m_buffer;
   	}
   	
		@Override
		public void write(int arg0)
		{
			m_buffer.appendChar((char)arg0);
		}
		
		@Override
		public void write(char[] arg0)
		{
			m_buffer.appendChars(arg0);
		}
		
		@Override
		public void write(char[] arg0, int arg1, int arg2) throws IOException
		{
		    // Offset and length must stay inside the array; the negative-sum test catches int
		    // overflow, e.g. offset 1 with length Integer.MAX_VALUE wraps below zero.
		    if ((arg1 < 0)
		            || (arg1 > arg0.length) || (arg2 < 0)
		            || ((arg1 + arg2) > arg0.length)
		            || ((arg1 + arg2) < 0)) {
		        throw new IndexOutOfBoundsException();
		    } else if (arg2 == 0) {
		        return;
		    }
			
			m_buffer.appendRange(arg0, arg1, arg2);
		}
		
		@Override
		public void write(String arg0)
		{
			m_buffer.appendString(arg0);
		}
		
		@Override
		public void write(String arg0, int arg1, int arg2)
		{
			m_buffer.appendRange(arg0, arg1, arg2);
		}
		
		@Override
		public void flush() throws IOException 
		{
		}
		
		@Override
		public void close() throws IOException
		{
		}
		
		@Override
		public String toString()
		{
			return m_buffer.ToString();
		}
		
   	private TextBuilder	m_buffer;
   }
   
   
   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }	
	
	private TextBuilder m_buffer = null;
	private TypeResolver3 m_formatProvider;
}
