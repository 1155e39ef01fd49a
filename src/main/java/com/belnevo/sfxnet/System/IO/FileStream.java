/*
 * Opens a local file or a remote URL as a Stream. The constructor first tries to parse the path as
 * a URL: a non-file protocol is handed to a URLFileStream, a file URL becomes a local path, and
 * any other text is used as a path as it stands. A local file is opened as a RandomAccessFile
 * whose "r" or "rw" mode string also answers canRead and canWrite. Most members check urlStream
 * first and forward to it when it is set. Shorts carry unsigned byte values 0 to 255 and are
 * converted at the file boundary.
 */
package com.belnevo.sfxnet.System.IO;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.CryptoException;
import com.belnevo.sfxnet.internal.FileNotFoundIOException;
import com.belnevo.sfxnet.internal.ImageIOException;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

public class FileStream extends Stream
{

	public FileStream()
	{
	}

	/**
	 * Access 1 makes the three-argument constructor start from mode "r", which the file mode may
	 * still raise to "rw".
	 */
	public FileStream(String fileName, int fileMode) throws NullArgumentException, InvalidArgumentException, FileNotFoundIOException, CryptoException, ImageIOException
	{
		this(fileName, fileMode, 1);
	}

	public FileStream(String path, int mode, int access) throws NullArgumentException, InvalidArgumentException, FileNotFoundIOException, CryptoException, ImageIOException
	{
		if(path == null)
			throw new NullArgumentException();

		if(path.length() == 0)
			throw new InvalidArgumentException();

		try
		{
			// For example "file:/tmp/a.txt" becomes the path "/tmp/a.txt", while a plain
			// "/tmp/a.txt" has no protocol, throws MalformedURLException and is used unchanged.
			URL url = new URL(path);

			if(!url.getProtocol().equals("file"))
			{
				// Returning here skips the RandomAccessFile setup, so file and mode stay null and
				// the other members rely on forwarding to urlStream.
				urlStream = new URLFileStream(url);

				return;
			}

			path = new File(url.toURI()).getPath();
		}
		catch(MalformedURLException e)
		{
		}
		catch(URISyntaxException | IllegalArgumentException e)
		{
		}

		// Access 1 or any unknown value opens read-only, and 2 or 3 opens read-write.
		if(access == 1)
			this.mode = "r";
		else if(access == 2 || access == 3)
			this.mode = "rw";
		else
			this.mode = "r";

		try
		{
			// Modes 1, 2, 5 and 6 always raise "r" to "rw". Mode 4 raises it only when the file is
			// missing, so that it can be created. Mode 3 keeps the access mode, so opening a
			// missing file with "r" fails with FileNotFoundException.
			switch(mode)
			{
				case 1:

					if(this.mode.equals("r"))
						this.mode = "rw";

					file = new RandomAccessFile(path, this.mode);

					break;

				case 2: // Create

					// The file is emptied before it is opened, so opening it with "rw" starts from
					// zero length.
					this.truncate(new File(path));

					if(this.mode.equals("r"))
						this.mode = "rw";

					file = new RandomAccessFile(path, this.mode);

					break;

				case 3:

					file = new RandomAccessFile(path, this.mode);

					break;

				case 4: // Open or Create

					if(!new File(path).exists() && this.mode.equals("r"))
						this.mode = "rw";

					file = new RandomAccessFile(path, this.mode);

					break;

				case 5:

					this.truncate(new File(path));

					if(this.mode.equals("r"))
						this.mode = "rw";

					file = new RandomAccessFile(path, this.mode);

					break;

				case 6: // Append

					if(this.mode.equals("r"))
						this.mode = "rw";

					// Setting append makes every read method except readByte throw, and the seek
					// below puts the first write after the existing content.
					append = true;
					file = new RandomAccessFile(path, this.mode);
					file.seek(file.length());

					break;
			}
		}
		catch(FileNotFoundException e)
		{
			// RandomAccessFile throws this when an "r" file is missing or the path cannot be
			// opened.
			throw new FileNotFoundIOException(e);
		}
		catch(SecurityException e)
		{
			throw new CryptoException(e);
		}
		catch(IOException e)
		{
			throw new ImageIOException("");
		}

	}

	/**
	 * The share argument is accepted but never used.
	 */
	public FileStream(String fileName, int fileMode, int access, int share)
	{
		this(fileName, fileMode, access);
	}

	/**
	 * Deletes an existing file. If the delete fails, the file is overwritten with empty content,
	 * and any IOException from that is swallowed so that opening still goes ahead. A missing file
	 * is left alone.
	 */
	private void truncate(File f)
	{
		try
		{
			if(f.exists())
			{
				if(!f.delete())
				{
					try
					{
						BufferedWriter bw = new BufferedWriter(new FileWriter(f));
						bw.write("");

						bw.close();
					}
					catch(IOException e)
					{
					}
				}
			}
		}
		catch(SecurityException e)
		{
			throw new CryptoException(e);
		}
	}

	public void disposeStream(boolean result)
	{
		try
		{
			if(urlStream != null)
				urlStream.close();

			if(file != null)
				file.close();
		}
		catch(IOException e)
		{
			throw new ImageIOException(e);
		}
		finally
		{
			// The finally block clears the state even when a close threw, and then always runs the
			// base disposal.
			mode = null;
			urlStream = null;
			append = false;

			super.disposeStream(result);
		}
	}

	public void write(short[] bytes, int offset, int count)
	{
		if(urlStream != null)
			urlStream.write(bytes, offset, count);
		else
		{
			// Every element is narrowed to its low 8 bits, so 0x1FF is stored as 0xFF. Keeping the
			// same length lets offset and count index the same positions in both arrays.
			byte[] storage = new byte[bytes.length];

			for(int i = 0; i < bytes.length; i++)
			{
				storage[i] = (byte)bytes[i];
			}

			try
			{
				file.write(storage, offset, count);
			}
			catch(IOException e)
			{
				throw new ImageIOException(e);
			}
		}
	}

	public boolean canRead()
	{
		if(urlStream != null)
			return urlStream.canRead();

		// Mode "r" gives readable only, and "rw" gives both readable and writable.
		return mode.indexOf('r') != -1;
	}

	public boolean canWrite()
	{
		if(urlStream != null)
			return urlStream.canWrite();

		return mode.indexOf('w') != -1;
	}

	public boolean canSeek()
	{
		if(urlStream != null)
			return urlStream.canSeek();

		return true;
	}

	public long getLength()
	{
		if(urlStream != null)
			return urlStream.getLength();

		try
		{
			return file.length();
		}
		catch(IOException e)
		{
			// An I/O failure is reported as -1 rather than thrown.
			return -1;
		}
	}

	public long getPosition()
	{
		if(urlStream != null)
			return urlStream.getPosition();

		try
		{
			return file.getFilePointer();
		}
		catch(IOException e)
		{
			return -1;
		}
	}

	public void setPosition(long pos)
	{
		if(urlStream != null)
			urlStream.setPosition(pos);
		else
		{
			try
			{
				file.seek(pos);
			}
			catch(IOException e)
			{
				throw new ImageIOException(e);
			}
		}
	}

	public int read(short[] bytes, int offset, int count) throws InvalidArgumentException, ImageIOException
	{
		if(append)
			throw new InvalidArgumentException("No permision to read file");

		if(urlStream != null)
			return urlStream.read(bytes, offset, count);
		else
		{
			int readNumber = 0;
			byte[] storage = new byte[bytes.length];

			try
			{
				readNumber = file.read(storage, offset, count);

				// End of file comes back from RandomAccessFile as -1 and is turned into 0, which
				// is what Stream.readByte and toByteArray test for.
				if(readNumber == -1)
					readNumber = 0;

				for(int i = offset; i < bytes.length && i < offset + readNumber; i++)
				{
					// Masking undoes sign extension, so the byte -1 becomes 255.
					bytes[i] = (short)(0x000000ff & (int)storage[i]);
				}

				return readNumber;
			}
			catch(IOException e)
			{
				throw new ImageIOException(e);
			}
		}
	}

	public int readShorts(short[] bytes, int offset, int count) throws InvalidArgumentException, ImageIOException
	{
		if(append)
			throw new InvalidArgumentException("No permision to read file");

		if(urlStream != null)
			return urlStream.readShorts(bytes, offset, count);
		else
		{
			byte[] storage = new byte[bytes.length];
			// Bytes are read into a scratch array of the same length, and then only the slots from
			// offset up to the count actually read are widened.
			int result = readBytes(storage, offset, count);

			copyToShorts(storage, offset, result, bytes);

			return result;
		}
	}

	public int readBytes(byte[] bytes, int offset, int count) throws InvalidArgumentException, ImageIOException
	{
		if(append)
			throw new InvalidArgumentException("No permision to read file");

		if(urlStream != null)
			return urlStream.readBytes(bytes, offset, count);
		else
		{
			int readNumber = 0;

			try
			{
				readNumber = file.read(bytes, offset, count);

				if(readNumber == -1)
					readNumber = 0;

				return readNumber;
			}
			catch(IOException e)
			{
				throw new ImageIOException(e);
			}
		}
	}

	public void flush()
	{
	}

	public int readByte()
	{
		if(urlStream != null)
			return urlStream.readByte();
		else
		{
			try
			{
				// This returns 0 to 255 and, unlike the array reads, gives -1 at end of file. It
				// does not check append.
				return file.readUnsignedByte();
			}
			catch(EOFException e)
			{
				return -1;
			}
			catch(IOException e)
			{
				throw new ImageIOException(e);
			}
		}
	}

	/**
	 * Writes to urlStream when set, otherwise to the file directly.
	 */
	public void writeByte(short value)
	{
		if(urlStream != null)
		{
			urlStream.writeByte(value);
			return;
		}

		try
		{
			file.write(value);
		}
		catch(IOException e)
		{
			throw new ImageIOException(e);
		}
	}

	// bind
	public static Assembly GetAssembly()
	{
		// A new mscorlib instance is created on every call.
		return new mscorlib();
	}
	// end_bind

	// bind
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		/**
		 * Unwraps an adapter back to its FileStream and hands a URL to URLFileStream's resolver.
		 * Any other type throws ClassCastException.
		 */
		public static Object getNETObject(Object o)
		{
			if(o == null)
				return null;
			else if(o instanceof WriteAdapter)
				return ((WriteAdapter)o).stream;
			else if(o instanceof ReadAdapter)
				return ((ReadAdapter)o).stream;
			else if(o instanceof URL)
				return URLFileStream.Resolver.getNETObject(o);

			throw new ClassCastException();
		}

		public static Object getAPIObject(Object stream)
		{
			if(stream == null)
				return null;
			else if(stream instanceof FileStream)
			{
				FileStream fs = (FileStream)stream;

				// A writable stream always gets a WriteAdapter, even when it is also readable, so
				// an "rw" file is exposed only for output.
				if(fs.canWrite())
					return new WriteAdapter(fs);
				else if(fs.canRead())
					return new ReadAdapter(fs);
			}

			if(stream instanceof URLFileStream)
				return URLFileStream.Resolver.getAPIObject(stream);

			throw new ClassCastException();
		}

		public Object getNetObject(Object o)
		{
			return getNETObject(o);
		}

		public Object getApiObject(Object o)
		{
			// The cast throws ClassCastException for a non-Stream before any lookup is done.
			return getAPIObject((Stream)o);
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

	private RandomAccessFile file;
	/**
	 * Holds "r" or "rw", the exact string given to RandomAccessFile. It is null for URL-backed
	 * streams and after disposal.
	 */
	private String mode = null;
	/**
	 * It is non-null only for non-file URLs, and in that case no RandomAccessFile is opened.
	 */
	private URLFileStream urlStream;
	/**
	 * It is set only by mode 6, and it blocks reads until disposal clears it.
	 */
	private boolean append = false;

	// bind
	static class WriteAdapter extends OutputStream
	{
		private FileStream stream;

		public WriteAdapter(FileStream stream)
		{
			this.stream = stream;
		}

		public void write(int i) throws IOException
		{
			// Writes the low 8 bits at the current file pointer, going straight to the
			// RandomAccessFile and skipping FileStream.write.
			stream.file.write(i);
		}
	}
	// end_bind

	// bind
	static class ReadAdapter extends InputStream
	{
		private FileStream stream;

		public ReadAdapter(FileStream stream)
		{
			this.stream = stream;
		}

		public int read() throws IOException
		{
			// Returns -1 at end of file, as the InputStream contract expects.
			return stream.file.read();
		}
	}
	// end_bind
}
