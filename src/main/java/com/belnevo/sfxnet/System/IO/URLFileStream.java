/*
 * Wraps the input stream of a URL, such as a resource inside a jar, as a read-only FileStream. The
 * constructor opens the stream at once. Each read method pulls bytes from it, widening them into
 * short arrays where the FileStream API asks for shorts, and every java.io.IOException is rethrown
 * as ImageIOException. Writing, seeking and setting the position throw, while position and length
 * always report 0. disposeStream closes and drops the stream, and the nested Resolver converts a
 * URL into this wrapper or the wrapper back into its InputStream.
 */
package com.belnevo.sfxnet.System.IO;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ImageIOException;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.io.InputStream;
import java.net.URL;

public class URLFileStream extends FileStream
{

    /**
     * The stream is opened here, so a missing or unreachable URL fails at construction rather than
     * on the first read.
     */
    public URLFileStream(URL _fullname)
    {
        try
        {
            stream = _fullname.openStream();
        }
        catch (java.io.IOException ioException)
        {
            throw new ImageIOException(ioException);
        }
    }

    @Override
    public int read(short[] buffer, int offset, int count)
    {
        // The bytes are read into a local array and the ones read are widened back into buffer.
        byte _buffer[] = new byte[buffer.length];
        try
        {
            // offset and count apply to a byte array sized buffer.length, so offset + count must
            // not exceed buffer.length. End of stream is reported as 0, as in FileStream.
            int read = stream.read(_buffer, offset, count);
            if (read == -1)
                return 0;
            copyToShorts(_buffer, offset, read, buffer);
            return read;
        }
        catch (java.io.IOException ioException)
        {
            throw new ImageIOException(ioException);
        }
    }

    @Override
    public void write(short[] buffer, int offset, int count)
    {
        throw new ImageIOException("Trying to write to a jar file!");
    }

    @Override
    public void writeByte(short value)
    {
        throw new ImageIOException("Trying to write to a jar file!");
    }

    @Override
    public int readShorts(short buffer[], int offset, int count)
    {
        byte _buffer[] = new byte[buffer.length];
        int ret = 0;
        int read;
        // Reads through readBytes, which already maps end of stream to 0, and returns the number
        // of bytes read; only those bytes, starting at offset, are widened into buffer.
        read = readBytes(_buffer, offset, count);
        if (read == -1)
            return 0;
        copyToShorts(_buffer, offset, read, buffer);
        return read;
    }

    @Override
    public int readBytes(byte buffer[], int offset, int count)
    {
        int ret = 0;
        try
        {
            int read;
            read = stream.read(buffer, offset, count);
            // InputStream.read returns -1 at end of stream; it is mapped to 0 so callers see the
            // same end marker as the short-array reads.
            if (read == -1)
                return 0;
            return read;
        }
        catch (java.io.IOException ioException)
        {
            throw new ImageIOException(ioException);
        }
    }

    @Override
    public long seek(long offset, int origin)
    {
        throw new ImageIOException("Invalid operation. Seek in a jar file!");
    }

    @Override
    public void setPosition(long _position)
    {
        throw new ImageIOException("Invalid operation. SetPosition in a jar file!");
    }

    @Override
    public long getPosition()
    {
        // No byte count is tracked, so the position stays 0 however much has been read; getLength
        // likewise returns 0.
        return 0L;
    }

    @Override
    public long getLength()
    {
        return 0L;
    }

    @Override
    public boolean canWrite()
    {
        return false;
    }

    @Override
    public void disposeStream(boolean disposing)
    {
        try
        {
            // The null check lets a second dispose skip close; the finally block clears the field
            // and calls the base dispose even when close throws.
            if (stream != null)
                stream.close();
        }
        catch (java.io.IOException ioException)
        {
            throw new ImageIOException(ioException);
        }
        finally
        {
            stream = null;
            super.disposeStream(disposing);
        }
    }

    @Override
    public void flush()
    {
    }

    @Override
    public int readByte()
    {
        try
        {
            // Unlike the array reads, this passes the -1 from InputStream through at end of stream
            // instead of turning it into 0.
            return stream.read();
        }
        catch (java.io.IOException ioException)
        {
            throw new ImageIOException(ioException);
        }
    }

    @Override
    public boolean canRead()
    {
        try
        {
            // available() is only an estimate; a stream that is still open may report 0, so any
            // non-negative value counts as readable.
            return stream.available() >= 0;
        }
        catch (java.io.IOException ioException)
        {
            throw new ImageIOException(ioException);
        }
    }

    @Override
    public boolean canSeek()
    {
        return false;
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }

    private InputStream stream;

    /**
     * Maps between a java.net.URL and a URLFileStream; getNETObject opens a new stream for each
     * URL passed, and getAPIObject hands back the wrapped InputStream, which is null once the
     * stream has been disposed.
     */
    public static class Resolver implements ObjectResolver
    {

        public Object getNetObject(Object api_object)
        {
            return getNETObject(api_object);
        }

        public Object getApiObject(Object net_object)
        {
            // The cast to Stream throws ClassCastException for any other object before
            // getAPIObject runs its own type check.
            return getAPIObject((Stream) net_object);
        }

        public static Object getNETObject(Object api_object)
        {
            if (api_object == null)
                return null;
            if (api_object instanceof URL)
                return new URLFileStream((URL) api_object);
            else
                throw new ClassCastException();
        }

        public static Object getAPIObject(Object net_object)
        {
            if (net_object == null)
                return null;
            if (net_object instanceof URLFileStream)
                return ((URLFileStream) net_object).stream;
            else
                throw new ClassCastException();
        }

        public static ObjectResolver getResolver()
        {
            // Creates the shared resolver on the first call and returns that same instance
            // afterwards.
            if (instance == null)
                instance = new Resolver();
            return instance;
        }

        private static ObjectResolver instance;
    }



}
