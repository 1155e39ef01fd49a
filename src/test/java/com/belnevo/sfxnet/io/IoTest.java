/*
 * Tests the stream and text I/O wrappers. File, memory and URL streams carry bytes as short values
 * from 0 to 255. The tests also cover a binary writer and reader round trip, text readers that
 * detect and drop byte order marks, repeated peeks, and refusal of bad arguments. Files are
 * created in a JUnit temporary folder for each test.
 */
package com.belnevo.sfxnet.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.belnevo.sfxnet.System.IO.FileStream;
import com.belnevo.sfxnet.System.IO.TextReader;
import com.belnevo.sfxnet.System.IO.URLFileStream;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.BomSkippingTextReader;
import com.belnevo.sfxnet.internal.FileNotFoundIOException;
import com.belnevo.sfxnet.internal.LineStringReader;
import com.belnevo.sfxnet.internal.PagedMemoryStream;
import com.belnevo.sfxnet.internal.StreamTextReader;
import com.belnevo.sfxnet.internal.StreamTextWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Named codes for the file mode, access and seek origin parameters; WRITE and END share the
	 * value 2 but are passed to different parameters.
	 */
	private static final int CREATE = 2, OPEN = 3, WRITE = 2, END = 2;

	@Test
	public void bytesWrittenToAFileStreamAreReadBack() throws Exception {
		String path = folder.newFile("a.bin").getPath();
		FileStream out = new FileStream(path, CREATE, WRITE);
		// The bytes are passed as shorts, so 200 and 255 are written as unsigned values and read
		// back unchanged.
		out.write(new short[] { 1, 200, 3, 255 }, 0, 4);
		out.close();
		FileStream in = new FileStream(path, OPEN);
		short[] buffer = new short[4];
		// read returns the number of bytes it read, here all 4.
		assertEquals(4, in.read(buffer, 0, 4));
		assertArrayEquals(new short[] { 1, 200, 3, 255 }, buffer);
		// the base Stream seek: -2 from the end is the third byte
		assertEquals(2, in.seek(-2, END));
		// After the seek to position 2, readByte returns the third byte, 3.
		assertEquals(3, in.readByte());
		in.close();
		// a file URL names the file by its path
		FileStream byUrl = new FileStream(new File(path).toURI().toString(), OPEN);
		assertEquals(1, byUrl.readByte());
		byUrl.close();
	}

	@Test
	public void memoryStreamIsWrittenSoughtFromTheEndAndRead() {
		PagedMemoryStream stream = new PagedMemoryStream();
		stream.write(new short[] { 1, 2, 3, 4, 5 }, 0, 5);
		// Writing five bytes leaves the position at 5; seeking -2 from the end lands on position
		// 3, so the next read returns 4 and 5.
		assertEquals(3, stream.seek(-2, END));
		short[] buffer = new short[2];
		assertEquals(2, stream.read(buffer, 0, 2));
		assertArrayEquals(new short[] { 4, 5 }, buffer);
	}

	@Test
	public void binaryWriterOutputIsReadBackByBinaryReader() {
		PagedMemoryStream stream = new PagedMemoryStream();
		BinaryWriter writer = new BinaryWriter(stream);
		writer.writeInt32(-123456);
		writer.writeDouble(2.5);
		// The string contains a non-ASCII character so that its encoded length and bytes are part
		// of the round trip.
		writer.writeString("h\u00e9llo");
		// The writer leaves the position at the end, so it is reset to 0 before the reader starts
		// on the same stream.
		stream.setPosition(0);
		BinaryReader reader = new BinaryReader(stream);
		assertEquals(-123456, reader.readInt32());
		assertEquals(2.5, reader.readDouble(), 0);
		assertEquals("h\u00e9llo", reader.readString());
	}

	@Test
	public void utf8TextWithAByteOrderMarkIsReadLineByLineWithoutTheMark() throws Exception {
		String path = folder.newFile("t.txt").getPath();
		FileStream out = new FileStream(path, CREATE, WRITE);
		// The UTF-8 byte order mark goes straight into the file before the text writer adds its
		// content; the reader must drop it so that the first line starts with é.
		out.write(new short[] { 0xEF, 0xBB, 0xBF }, 0, 3);
		StreamTextWriter writer = new StreamTextWriter(out);
		writer.write("\u00e9t\u00e9\nsecond\n");
		writer.close();
		StreamTextReader reader = new StreamTextReader(path);
		assertEquals("\u00e9t\u00e9", reader.readText());
		assertEquals("second", reader.readText());
		// readText returns null once every line has been read.
		assertNull(reader.readText());
		reader.close();
	}

	@Test
	public void twoPeeksReturnTheSameChar() {
		// Each of the three reader types must keep a peeked character until it is read, so a
		// second peek returns the same character and readText still includes it.
		StreamTextReader reader = new StreamTextReader(new PagedMemoryStream(new short[] { 'a', 'b' }));
		assertEquals('a', reader.peek());
		assertEquals('a', reader.peek());
		assertEquals("ab", reader.readText());
		LineStringReader lines = new LineStringReader("xy");
		assertEquals('x', lines.peek());
		assertEquals('x', lines.peek());
		assertEquals("xy", lines.readText());
		BomSkippingTextReader wrapped = new BomSkippingTextReader(new StringReader("pq"));
		assertEquals('p', wrapped.peek());
		assertEquals('p', wrapped.peek());
		assertEquals("pq", wrapped.readText());
	}

	@Test
	public void urlStreamOverAFileUrlReadsItsBytes() throws Exception {
		File file = folder.newFile("u.bin");
		Files.write(file.toPath(), new byte[] { 10, (byte) 0xF0, 30 });
		// The byte 0xF0 comes back as 240 in the short buffer, not as a negative value.
		URLFileStream stream = new URLFileStream(file.toURI().toURL());
		short[] buffer = new short[3];
		assertEquals(3, stream.read(buffer, 0, 3));
		assertArrayEquals(new short[] { 10, 0xF0, 30 }, buffer);
		// At the end of the stream, read returns 0.
		assertEquals(0, stream.read(buffer, 0, 3));
		stream.close();
	}

	@Test
	public void missingFileAndNegativeCountAreRefused() {
		// A missing file gives FileNotFoundIOException, and a negative count is refused with
		// ArgumentOutOfRangeException by both the memory stream and the text reader.
		try {
			new FileStream(new File(folder.getRoot(), "missing.bin").getPath(), OPEN);
			fail();
		} catch (FileNotFoundIOException expected) {
		}
		try {
			new PagedMemoryStream().read(new short[4], 0, -1);
			fail();
		} catch (ArgumentOutOfRangeException expected) {
		}
		try {
			new StreamTextReader(new PagedMemoryStream()).read(new char[4], 0, -1);
			fail();
		} catch (ArgumentOutOfRangeException expected) {
		}
	}

	@Test
	public void fixedBufferLastSlotMarksAndPartialReadsAreHandled() {
		// an empty fixed buffer reads as ended
		PagedMemoryStream empty = new PagedMemoryStream(new short[0]);
		assertEquals(0, empty.toShortArray().length);
		empty.setPosition(0);
		// readByte signals the end with -1.
		assertEquals(-1, empty.readByte());

		// a fixed-size stream takes a write up to its last slot
		PagedMemoryStream fixed = new PagedMemoryStream(new short[4]);
		// Filling all four slots of the fixed buffer leaves the position at 4, its length.
		fixed.write(new short[] { 1, 2, 3, 4 }, 0, 4);
		assertEquals(4, fixed.getPosition());

		// a short read leaves the slots outside what was read untouched
		fixed.setPosition(3);
		short[] buffer = { 9, 9, 9 };
		// From position 3 only one byte is left, so read returns 1, puts 4 into slot 0 and leaves
		// the other slots at 9.
		assertEquals(1, fixed.read(buffer, 0, 3));
		assertArrayEquals(new short[] { 4, 9, 9 }, buffer);
		fixed.setPosition(3);
		buffer = new short[] { 9, 9, 9 };
		// readShorts starts at offset 1, so the single remaining byte lands at index 1.
		assertEquals(1, new BinaryReader(fixed).readShorts(buffer, 1, 2));
		assertArrayEquals(new short[] { 9, 4, 9 }, buffer);

		// a UTF-32LE mark is taken for UTF-32, not UTF-16
		StreamTextReader utf32 = new StreamTextReader(new PagedMemoryStream(new short[] { 0xFF, 0xFE, 0, 0, 'A', 0, 0, 0 }));
		// After the four-byte mark, the next four bytes decode to the single character A.
		assertEquals("A", utf32.readToEnd());

		// a reader that has decoded a UTF-8 mark skips U+FEFF
		assertEquals("abc", new BomSkippingTextReader(new StringReader("\uFEFFabc")).readText());
		// one that reads the bytes singly skips the mark's three byte values
		assertEquals("hi", TextReader.Resolver.getNETObject(new InputStreamReader(
				new ByteArrayInputStream(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'h', 'i' }), StandardCharsets.ISO_8859_1)).readText());
	}
}
