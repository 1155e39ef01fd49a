/*
 * Decodes text from a byte Stream or a file path into chars. Every constructor funnels into
 * initialize, which sets up a byte buffer, a char buffer of the same size and the encoding's
 * decoder. fillBuffer refills the char buffer, and peek, readText and readToEnd consume it by
 * moving m_charPosition toward m_charCount; read can instead let readChars decode straight into
 * the caller's array. The first stream read of at least two bytes may detect a byte order mark,
 * switch the encoding and skip the mark. disposeStream closes the stream and nulls the state,
 * after which the read methods throw ExecutionException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IO.FileStream;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.IO.TextReader;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.Reader;

public class StreamTextReader extends TextReader
{
   public StreamTextReader(Stream stream)
   {
      this(stream, TextEncoding.getUTF8());
   }

   public StreamTextReader(Stream stream, TextEncoding encoding)
   {
      this(stream, encoding, true, DEFAULT_BUFFER_SIZE);
   }

   public StreamTextReader(String path)
   {
      this(path, true);
   }

   public StreamTextReader(String path, boolean detectBom)
   {
      this(path, TextEncoding.getUTF8(), detectBom, DEFAULT_BUFFER_SIZE);
   }

   public StreamTextReader(String path, TextEncoding encoding)
   {
      this(path, encoding, true, DEFAULT_BUFFER_SIZE);
   }

   public StreamTextReader(String path, TextEncoding encoding, boolean detectBom, int bufferSize)
   {
      // The checks run in this order, so a null path is reported before a null encoding, and an
      // empty path fails before the buffer size is checked.
      if (path == null)
         throw new NullArgumentException("path");
      if (encoding == null)
         throw new NullArgumentException("encoding");
      if (path.length() == 0)
         throw new InvalidArgumentException();
      if (bufferSize <= 0)
         throw new ArgumentOutOfRangeException("bufferSize");
      initialize(new FileStream(path, 3), encoding, detectBom, bufferSize);
   }

   public StreamTextReader(Stream stream, TextEncoding encoding, boolean detectBom, int bufferSize)
   {
      if (stream == null)
         throw new NullArgumentException("stream");
      if (encoding == null)
         throw new NullArgumentException("encoding");
      if (!stream.canRead())
         throw new InvalidArgumentException();
      if (bufferSize <= 0)
         throw new ArgumentOutOfRangeException("bufferSize");
      initialize(stream, encoding, detectBom, bufferSize);
   }

   private void initialize(Stream stream, TextEncoding encoding, boolean detectBom, int bufferSize)
   {
      m_stream = stream;
      // Sizes from 1 to 127 are raised to 128; for example, 64 yields a 128-entry byte buffer and
      // a 128-char buffer.
      if (bufferSize < MIN_BUFFER_SIZE)
         bufferSize = MIN_BUFFER_SIZE;
      m_byteBuffer = new short[bufferSize];
      m_bytePosition = 0;
      m_bytesRead = 0;
      m_detectBom = detectBom;
      m_encoding = encoding;
      m_decoder = m_encoding.getDecoder();
      m_charBuffer = new char[bufferSize];
      m_charPosition = 0;
      m_charCount = 0;
   }

   @Override
   protected Reader innerReader()
   {
      // This reader decodes the stream itself and has no inner java.io.Reader, so any base-class
      // path that asks for one throws.
      throw new IllegalStateException();
   }

   public TextEncoding getEncoding()
   {
      return m_encoding;
   }

   /**
    * The cleanup in the finally block runs even if close throws. Because m_stream is nulled, a
    * second dispose skips the cleanup and the base call.
    */
   @Override
   public void disposeStream(boolean disposing)
   {
      try
      {
         if (disposing)
         {
            if (m_stream != null)
               m_stream.close();
         }
      }
      finally
      {
         if (m_stream != null)
         {
            m_stream.dispose();
            // Once m_stream is null, peek, read, readText and readToEnd throw ExecutionException.
            m_stream = null;
            m_encoding = null;
            m_decoder = null;
            m_byteBuffer = null;
            m_charBuffer = null;
            m_charPosition = 0;
            m_charCount = 0;
            super.disposeStream(disposing);
         }
      }
   }

   /**
    * The char at the current position is returned and the position stays, so two calls in a row
    * return the same char.
    */
   @Override
   public int peek()
   {
      if (m_stream == null)
         throw new ExecutionException(null);
      // An exhausted buffer is refilled first; -1 comes back only when the refill decodes no
      // chars.
      if ((m_charPosition == m_charCount) && (fillBuffer() == 0))
         return -1;
      return m_charBuffer[m_charPosition];
   }

   @Override
   public int read(char[] buffer, int index, int count)
   {
      if (m_stream == null)
         throw new ExecutionException(null);
      if (buffer == null)
         throw new NullArgumentException("buffer");
      if (index < 0)
         throw new ArgumentOutOfRangeException("index");
      if (count < 0)
         throw new ArgumentOutOfRangeException("count");
      // Room check: with a 10-char array and index 4, count may be at most 6.
      if (buffer.length - index < count)
         throw new InvalidArgumentException();
      int n = 0;
      Flag giveAwayBuffer = new Flag(false);
      while (count > 0)
      {
         // Chars still buffered are served first; readChars is called only once the buffer is
         // empty.
         int charsRead = m_charCount - m_charPosition;
         if (charsRead == 0)
            charsRead = readChars(buffer, index + n, count, giveAwayBuffer);
         if (charsRead == 0)
            return n;
         if (charsRead > count)
            charsRead = count;
         // When readChars decoded straight into buffer, there is nothing to copy and
         // m_charPosition stays at 0.
         if (!giveAwayBuffer.value)
         {
            System.arraycopy(m_charBuffer, m_charPosition, buffer, index + n, charsRead);
            m_charPosition += charsRead;
         }
         n += charsRead;
         count -= charsRead;
         if (m_endOfStream)
            break;
      }
      return n;
   }

   @Override
   public String readText()
   {
      if (m_stream == null)
         throw new ExecutionException(null);
      // Returns null only when no chars remain at all; an empty line yields an empty string.
      if ((m_charPosition == m_charCount) && (fillBuffer() == 0))
         return null;
      StringBuffer sb = null;
      do
      {
         int charsRead;
         String line;
         char ch;
         charsRead = m_charPosition;
         // Scans from m_charPosition to the first CR or LF, or to the end of the buffered chars.
         for (;;)
         {
            ch = m_charBuffer[charsRead];
            if (ch == '\n' || ch == '\r')
               break;
            charsRead++;
            if (charsRead >= m_charCount)
               break;
         }
         if (ch == '\n' || ch == '\r')
         {
            if (sb != null)
            {
               int len = charsRead - m_charPosition;
               sb.append(m_charBuffer, m_charPosition, len);
               line = sb.toString();
            }
            else
               line = new String(m_charBuffer, m_charPosition, charsRead - m_charPosition);
            // The position moves past the terminator, and a CR followed by LF (even across a
            // refill) consumes both, so "a\r\nb" reads as "a" and then "b".
            m_charPosition = charsRead + 1;
            if (ch == '\r' && (m_charPosition < m_charCount || fillBuffer() > 0) && m_charBuffer[m_charPosition] == '\n')
               m_charPosition++;
            return line;
         }
         // No terminator in this buffer: the rest is kept in sb and the loop refills, and at end
         // of input the partial line is returned.
         int len = m_charCount - m_charPosition;
         if (sb == null)
            sb = new StringBuffer(len + 80);
         sb.append(m_charBuffer, m_charPosition, len);
      }
      while (fillBuffer() > 0);
      return sb.toString();
   }

   @Override
   public String readToEnd()
   {
      if (m_stream == null)
         throw new ExecutionException(null);
      StringBuilder sb = new StringBuilder(m_charCount - m_charPosition);
      do
      {
         sb.append(m_charBuffer, m_charPosition, m_charCount - m_charPosition);
         m_charPosition = m_charCount;
         fillBuffer();
      }
      while (m_charCount > 0);
      return sb.toString();
   }

   private int fillBuffer()
   {
      // Discards the char buffer and decodes fresh chars from position 0; returns the char count,
      // which is 0 at end of input.
      m_charPosition = 0;
      m_charCount = 0;
      m_bytesRead = 0;

      do
      {
         m_bytesRead = m_stream.read(m_byteBuffer, 0, m_byteBuffer.length);
         if (m_bytesRead <= 0)
            return m_charCount;
         // A read shorter than the byte buffer is taken as the end of the stream.
         m_endOfStream = (m_bytesRead < m_byteBuffer.length);
         // The BOM check runs only while m_detectBom is set, and detectEncoding clears it once a
         // check has been made. Decoding starts after a detected mark.
         m_bytePosition = 0;
         if (m_detectBom && m_bytesRead >= 2)
            detectEncoding();
         // Decoding appends at m_charCount, and the loop reads again while m_charCount stays 0, so
         // a non-zero return means chars are ready.
         m_charCount += m_decoder.getChars(m_byteBuffer, m_bytePosition, m_bytesRead - m_bytePosition, m_charBuffer, m_charCount);
      }
      while (m_charCount == 0);
      return m_charCount;
   }

   /**
    * Refills for read and reports through giveAwayBuffer whether the chars went to the caller's
    * array rather than m_charBuffer. It returns the number of chars decoded, and 0 means end of
    * input.
    */
   private int readChars(char[] buffer, int index, int count, Flag giveAwayBuffer)
   {
      m_charPosition = 0;
      m_charCount = 0;
      m_bytesRead = 0;
      int n = 0;
      // The buffer is bypassed when the caller wants at least as many chars as m_charBuffer holds,
      // e.g. count 1024 with the default size.
      giveAwayBuffer.value = count >= m_charBuffer.length;

      do
      {
         m_bytesRead = m_stream.read(m_byteBuffer, 0, m_byteBuffer.length);
         if (m_bytesRead <= 0)
            return n;
         m_endOfStream = (m_bytesRead < m_byteBuffer.length);
         m_bytePosition = 0;
         if (m_detectBom && m_bytesRead >= 2)
         {
            detectEncoding();
            giveAwayBuffer.value = count >= m_charBuffer.length;
         }
         m_charPosition = 0;
         if (giveAwayBuffer.value)
         {
            // decode straight into the caller's buffer
            n += m_decoder.getChars(m_byteBuffer, m_bytePosition, m_bytesRead - m_bytePosition, buffer, index + n);
            m_charCount = 0;
         }
         else
         {
            // Decodes into m_charBuffer from slot n, which is 0 here because the loop repeats only
            // while n is 0; read then copies the chars out.
            n = m_decoder.getChars(m_byteBuffer, m_bytePosition, m_bytesRead - m_bytePosition, m_charBuffer, n);
            m_charCount += n;
         }
      }
      while (n == 0);
      // m_endOfStream stays set only when the stream read was short and fewer than count chars
      // came back.
      if (m_endOfStream && n < count)
         m_endOfStream = true;
      else
         m_endOfStream = false;
      return n;
   }

   private void detectEncoding()
   {
      if (m_bytesRead < 2)
         return;
      // Detection is switched off before checking, so it runs once, except that exactly two bytes
      // matching no mark turn it back on for the next read.
      m_detectBom = false;
      boolean changeEncoding = false;
      // The marks checked are FE FF for big-endian UTF-16, FF FE for little-endian UTF-16 (or,
      // followed by two zero bytes, little-endian UTF-32), EF BB BF for UTF-8 and 00 00 FE FF for
      // big-endian UTF-32; each match skips its own mark length.
      if (m_byteBuffer[0] == 0xFE && m_byteBuffer[1] == 0xFF)
      {
         // Big Endian Unicode
         m_encoding = new Utf16Encoding(true, true);
         skipBytes(2);
         changeEncoding = true;
      }
      else if (m_byteBuffer[0] == 0xFF && m_byteBuffer[1] == 0xFE)
      {
         if (m_bytesRead >= 4 && m_byteBuffer[2] == 0 && m_byteBuffer[3] == 0)
         {
            // Little Endian UTF-32
            m_encoding = TextEncoding.getEncoding("UTF-32LE");
            skipBytes(4);
         }
         else
         {
            // Little Endian Unicode
            m_encoding = new Utf16Encoding(false, true);
            skipBytes(2);
         }
         changeEncoding = true;
      }
      else if (m_bytesRead >= 3 && m_byteBuffer[0] == 0xEF && m_byteBuffer[1] == 0xBB && m_byteBuffer[2] == 0xBF)
      {
         // UTF-8
         m_encoding = TextEncoding.getUTF8();
         skipBytes(3);
         changeEncoding = true;
      }
      else if (m_bytesRead >= 4 && m_byteBuffer[0] == 0 && m_byteBuffer[1] == 0 && m_byteBuffer[2] == 0xFE && m_byteBuffer[3] == 0xFF)
      {
         // Big Endian UTF-32
         m_encoding = TextEncoding.getEncoding("UTF-32BE");
         skipBytes(4);
         changeEncoding = true;
      }
      else if(m_bytesRead == 2 )
         m_detectBom = true;
      // The decoder is swapped only together with the encoding, so the decode that follows in
      // fillBuffer or readChars uses the new one.
      if (changeEncoding)
         m_decoder = m_encoding.getDecoder();
   }

   private TextEncoding m_encoding;
   private boolean m_detectBom;
   private SByteDecoder m_decoder;
   private short[] m_byteBuffer;
   /**
    * Start of the undecoded bytes in m_byteBuffer: past the mark after detection, otherwise 0.
    */
   private int m_bytePosition;
   private int m_bytesRead;
   private char[] m_charBuffer;
   /**
    * m_charPosition is the next unread char and m_charCount the number of valid chars; when they
    * are equal, the buffer is used up.
    */
   private int m_charPosition;
   private int m_charCount;
   private boolean m_endOfStream;

   private static final int DEFAULT_BUFFER_SIZE = 1024;
   private static final int MIN_BUFFER_SIZE = 128;

   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }

   /**
    * Moves the start of decoding past the mark; the decode calls start at m_bytePosition.
    */
   private void skipBytes(int length)
   {
      m_bytePosition += length;
   }

   /**
    * Mutable boolean box that lets readChars hand back a second result.
    */
   static class Flag
   {
      public boolean value;

      public Flag(boolean value)
      {
         this.value = value;
      }
   }

   private Stream m_stream;
}
