/*
 * TextReader over an in-memory string, backed by a LineNumberReader that innerReader hands to the
 * base class. peek looks one char ahead using mark and reset, and readText returns one line per
 * call. Both turn an IOException into an ExecutionException that reports the reader as closed.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IO.TextReader;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;
import java.io.StringReader;

public class LineStringReader extends TextReader 
{
	public LineStringReader(String p_sValue)
	{
		m_reader = new LineNumberReader(new StringReader(p_sValue));
	}
	
	@Override
	protected Reader innerReader() 
	{
		return m_reader;
	}
	
	@Override
	public void disposeStream(boolean disposing) 
	{
		// Close errors are ignored so that the base disposal still runs.
		try { m_reader.close(); } catch (IOException e) { }
		
		super.disposeStream(disposing);
	}	
	
	/**
	 * Returns the next char without consuming it, and -1 at the end of the string.
	 */
	@Override
	public int peek()
 	{
		try 
		{
			// A read-ahead limit of 1 covers the single read made before reset.
			m_reader.mark(1);
			int ch = m_reader.read();
			m_reader.reset();
			return ch;
		}
		catch (IOException e) 
		{
			throw new ExecutionException("The current reader is closed.");
		}
	}
	
	@Override
	public String readText()
	{
		try 
		{
			return m_reader.readLine();
		} 
		catch (IOException e) 
		{
			throw new ExecutionException("The current reader is closed.");
		}
	}	
	
   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }	
	
	private LineNumberReader m_reader = null;
}
