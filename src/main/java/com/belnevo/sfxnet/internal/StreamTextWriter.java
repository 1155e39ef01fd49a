/*
 * Text writer that encodes chars onto a Stream or into a file. Both paths end in initialize, which
 * wraps the stream in StreamAsOutputStream and an OutputStreamWriter named by
 * TextEncoding.getEncodingName, and stores that as the base writer. An encoding name Java does not
 * support becomes an InvalidArgumentException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IO.FileStream;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class StreamTextWriter extends TextWriter
{
	public StreamTextWriter(Stream stream)
	{
		this(stream, TextEncoding.getUTF8());
	}

	public StreamTextWriter(Stream stream, TextEncoding encoding)
	{
		if (stream == null)
			throw new NullArgumentException("stream");
		if (encoding == null)
			throw new NullArgumentException("encoding");
		// A stream that cannot be written is refused before any writer is built.
		if (!stream.canWrite())
			throw new InvalidArgumentException();
		initialize(stream, encoding);
	}

	public StreamTextWriter(String path)
	{
		this(path, false);
	}

	public StreamTextWriter(String path, boolean append)
	{
		this(path, append, TextEncoding.getUTF8());
	}

	public StreamTextWriter(String path, boolean append, TextEncoding encoding)
	{
		if (path == null)
			throw new NullArgumentException("path");
		if (encoding == null)
			throw new NullArgumentException("encoding");
		initialize(createStream(path, append), encoding);
	}

	private Stream createStream(String path, boolean append)
	{
		// The mode argument depends on append, while the last argument is the same either way.
		return new FileStream(path, append ? 6 : 2, 2);
	}

	private void initialize(Stream stream, TextEncoding encoding)
	{
		try
		{
			writer = new OutputStreamWriter(new StreamAsOutputStream(stream), (String) TextEncoding.getEncodingName(encoding));
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new InvalidArgumentException(ex);
		}
	}

   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }

}
