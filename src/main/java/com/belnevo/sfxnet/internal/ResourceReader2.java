/*
 * Parses a binary resource stream eagerly. Both constructors wrap the input in a BinaryReader and
 * call readHeader, which checks the header, reads the type-name table and the sorted name section,
 * and then decodes every value into the entries table. Values are decoded by readPrimitive when
 * the stream's reader version is 1 and by readValue otherwise, and both use getDataEnd to bound
 * variable-length data. Callers enumerate the entries through getReader or getEnumerator. dispose
 * empties and drops the table, and later reads throw.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.System.IO.FileStream;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;

import java.util.ArrayList;
import java.util.Collections;

public final class ResourceReader2 implements IEnumerable, Disposable, ResourceReader {
	/**
	 * The first Int32 of the stream must equal this value, or readHeader rejects the stream before
	 * reading anything else.
	 */
	private static final int MAGIC_HEADER = (int)0xBEEFCACE;
	private BinaryReader stream;
	/**
	 * Maps each resource name, wrapped as a System String, to its decoded value; it is null once
	 * the reader is disposed.
	 */
	private Hashtable entries;
	/**
	 * Type names listed in the header; readPrimitive indexes it directly, while readValue indexes
	 * it with the type code minus 64.
	 */
	private String[] typeNames;
	/**
	 * Data offsets relative to dataOffset, stored in the same order as the sorted name positions;
	 * getDataEnd uses the next entry's offset to find where a value ends.
	 */
	private int[] offsets;
	private int dataOffset;

	public ResourceReader2(String fileName) {
		if (fileName == null) {
			throw new NullArgumentException("fileName");
		}
		this.stream = new BinaryReader(new FileStream(fileName, 3));
		this.entries = new Hashtable();
		this.readHeader();
	}
	public ResourceReader2(com.belnevo.sfxnet.System.IO.Stream stream) {
		if (stream == null) {
			throw new NullArgumentException("stream");
		}
		// An unreadable stream is rejected before the BinaryReader is created or any bytes are
		// read.
		if (!stream.canRead()) {
			throw new InvalidArgumentException("Argument stream not readable");
		}
		this.stream = new BinaryReader(stream);
		this.entries = new Hashtable();
		this.readHeader();
	}
	/**
	 * Only clears and drops the table; after this, getReader and getEnumerator throw
	 * MissingElementException.
	 */
	public void dispose(){
		if(this.entries != null){
			this.entries.Clear();
		}
		this.entries = null;
	}
	/* Implemented interfaces: */

	public TypedEnumerator getReader() {
		// The table is null only after dispose, which is why this case is reported as a closed
		// reader.
		if (this.entries == null) {
			throw new MissingElementException("The reader has been closed or disposed, and cannot be accessed.");
		}
		return this.entries.getDictionaryEnumerator();
	}

	/**
	 * Expects the stream at its start. It reads every section in one forward pass, apart from the
	 * single seek to dataOffset, and fills typeNames, offsets, dataOffset and entries.
	 */
	private void readHeader() {
		int actualHeader = this.stream.readInt32();
		if (actualHeader != MAGIC_HEADER) {
			throw new InvalidArgumentException("Resources Stream is not valid.");
		}
		int headerVersion = this.stream.readInt32();
		int skipLength = this.stream.readInt32();
		if (headerVersion < 0 || skipLength < 0) {
			throw new BadImageFormatException();
		}
		// Versions above 1 hold an opaque block of skipLength units that is read and discarded;
		// versions 0 and 1 store two strings there instead.
		if (headerVersion > 1) {
			this.stream.readShortArray(skipLength);
		}
		else {
			// reader and resource set type names are not used
			this.stream.readString();
			this.stream.readString();
		}
		// Picks the value decoder below: 1 decodes values through the type-name table, and any
		// other value uses the fixed codes in readValue.
		int stringReaderVersion = this.stream.readInt32();
		int resourceCount = this.stream.readInt32();
		if (resourceCount < 0) {
			throw new BadImageFormatException();
		}
		int typeCount = this.stream.readInt32();
		if (typeCount < 0) {
			throw new BadImageFormatException();
		}
		this.typeNames = new String[typeCount];
		for (int i = 0; i < typeCount; i++) {
			String typeName = this.stream.readString();
			this.typeNames[i] = typeName;
		}
		// Pads to an 8-byte boundary. At position 45, align is 45 & 7 = 5, so 3 bytes are read and
		// parsing continues at 48; an already aligned position skips nothing.
		int dataLength = 8;
		int startPos = (int)this.stream.getStream().getPosition();
		int align = startPos & (dataLength - 1);
		if (align != 0) {
			for (int i = 0; i < dataLength - align; i++) {
				this.stream.readUnsignedByte();
			}
		}
		for (int i = 0; i < resourceCount; i++) {
			// name hashes are not used
			this.stream.readInt32();
		}
		// Name positions are relative to the start of the name section; sorting them lets every
		// name be read in a single forward pass.
		ArrayList namePositions = new ArrayList();
		for (int i = 0; i < resourceCount; i++) {
			int nameOffset = this.stream.readInt32();
			namePositions.add(Integer.valueOf(nameOffset));
		}
		Collections.sort(namePositions);
		// Absolute stream position where the value section begins; every entry offset is relative
		// to it.
		this.dataOffset = this.stream.readInt32();
		String[] names = new String[resourceCount];
		this.offsets = new int[resourceCount];
		// Base of the name section, against which each sorted name position is measured.
		long startPosition = this.stream.getStream().getPosition();
		for (int i = 0; i < resourceCount; i++) {
			// Gap from the current position to the next name. For example, base 200, name position
			// 30 and current position 220 give 10 units to skip; a gap of 0 means the name follows
			// directly.
			long length = startPosition + ((Integer) namePositions.get(i)).intValue() - this.stream.getStream().getPosition();
			if (length != 0) {
				this.stream.readShortArray((int)length);
			}
			String resourceName = this.stream.readString();
			names[i] = resourceName;
			int offset = this.stream.readInt32();
			this.offsets[i] = offset;
		}
		// Values are read back to back from dataOffset rather than by seeking to each offset, so
		// the i-th value decoded is stored under names[i].
		this.stream.getStream().seek(this.dataOffset, 0);
		for (int i = 0; i < resourceCount; i++) {
			// Each value starts with a 7-bit encoded type index, whose meaning depends on
			// stringReaderVersion.
			int typeIndex = this.stream.read7BitEncodedInt();
			com.belnevo.sfxnet.System.Object target;
			if (stringReaderVersion == 1) {
				target = this.readPrimitive(typeIndex, i);
			}
			else {
				target = this.readValue(typeIndex, i);
			}
			// Keys are wrapped as System String, so any lookup in this table must wrap its key the
			// same way.
			this.entries.add(com.belnevo.sfxnet.System.String.wrap(names[i]), target);
		}
	}
	/**
	 * Resolves the type name at typeIndex and switches on its type code. Codes not listed here
	 * return null, and so do code-1 types other than TimeSpan and byte array.
	 */
	private com.belnevo.sfxnet.System.Object readPrimitive(int typeIndex, int index) {
		Type target = Type.parseType(this.typeNames[typeIndex]);
		switch (Type.getTypeCode(target)) {
			case 1: {
				// Type code 1 covers non-primitive types, of which only TimeSpan (built from one
				// Int64) and byte arrays are handled.
				if (target.sameClass(Type.fromClass(TimeSpan.class))) {
					return new TimeSpan(this.stream.readInt64());
				}
				if (target.sameClass(Type.fromClass(com.belnevo.sfxnet.System.Byte[].class))) {
					// A byte array carries no length prefix here; it runs to the start of the next
					// value. For example, dataOffset 1000, next offset 40 and position 1010 give
					// 30 units. Both checks reject a negative length and a length that passes the
					// stream end.
					long position = this.stream.getStream().getPosition();
					long endPosition = this.getDataEnd(index);
					long length = endPosition - position;
					if (length < 0L) {
						throw new BadImageFormatException();
					}
					if (position + length > this.stream.getStream().getLength()) {
						throw new BadImageFormatException();
					}
					return Array.wrap(this.stream.readShortArray((int)length));
				}
				break;
			}
			case 3: {
				return com.belnevo.sfxnet.System.Boolean.box(this.stream.readBoolean());
			}
			case 4: {
				return com.belnevo.sfxnet.System.Char.valueOf(this.stream.readChar());
			}
			case 5: {
				return com.belnevo.sfxnet.System.SByte.fromByte(this.stream.readSByte());
			}
			case 6: {
				return com.belnevo.sfxnet.System.Byte.box(this.stream.readUnsignedByte());
			}
			case 7: {
				return com.belnevo.sfxnet.System.Int16.fromShort(this.stream.readInt16());
			}
			case 8: {
				return com.belnevo.sfxnet.System.UInt16.fromInt(this.stream.readUInt16());
			}
			case 9: {
				return com.belnevo.sfxnet.System.Int32.fromInt(this.stream.readInt32());
			}
			case 10: {
				return com.belnevo.sfxnet.System.UInt32.fromLong(this.stream.readUInt32());
			}
			case 11: {
				return com.belnevo.sfxnet.System.Int64.fromLong(this.stream.readInt64());
			}
			case 12: {
				return com.belnevo.sfxnet.System.UInt64.fromLong(this.stream.readUInt64());
			}
			case 13: {
				return com.belnevo.sfxnet.System.Single.fromPrimitive(this.stream.readFloat());
			}
			case 14: {
				return com.belnevo.sfxnet.System.Double.box(this.stream.readDouble());
			}
			case 15: {
				return com.belnevo.sfxnet.System.Decimal.fromDouble(this.stream.readDecimal());
			}
			case 16: {
				return new com.belnevo.sfxnet.System.DateTime(this.stream.readInt64());
			}
			case 18: {
				return com.belnevo.sfxnet.System.String.wrap(this.stream.readString());
			}
			default: {
				break;
			}
		}
		return null;
	}
	/**
	 * Decodes by fixed type code. Codes 0 to 16, 32 and 33 are the values listed in
	 * SerializedType, and codes from 64 up index typeNames after 64 is subtracted.
	 */
	private com.belnevo.sfxnet.System.Object readValue(int typeIndex, int index) {
		switch (typeIndex) {
			// Code 0 is a stored null and consumes no further data.
			case 0: {
				return null;
			}
			case 2: {
				return com.belnevo.sfxnet.System.Boolean.box(this.stream.readBoolean());
			}
			case 1: {
				return com.belnevo.sfxnet.System.String.wrap(this.stream.readString());
			}
			case 3: {
				return com.belnevo.sfxnet.System.Char.valueOf(this.stream.readChar());
			}
			case 4: {
				return com.belnevo.sfxnet.System.Byte.box(this.stream.readUnsignedByte());
			}
			case 5: {
				return com.belnevo.sfxnet.System.SByte.fromByte(this.stream.readSByte());
			}
			case 6: {
				return com.belnevo.sfxnet.System.Int16.fromShort(this.stream.readInt16());
			}
			case 7: {
				return com.belnevo.sfxnet.System.UInt16.fromInt(this.stream.readUInt16());
			}
			case 8: {
				return com.belnevo.sfxnet.System.Int32.fromInt(this.stream.readInt32());
			}
			case 9: {
				return com.belnevo.sfxnet.System.UInt32.fromLong(this.stream.readUInt32());
			}
			case 10: {
				return com.belnevo.sfxnet.System.Int64.fromLong(this.stream.readInt64());
			}
			case 11: {
				return com.belnevo.sfxnet.System.UInt64.fromLong(this.stream.readUInt64());
			}
			case 12: {
				return com.belnevo.sfxnet.System.Single.fromPrimitive(this.stream.readFloat());
			}
			case 13: {
				return com.belnevo.sfxnet.System.Double.box(this.stream.readDouble());
			}
			case 14: {
				return com.belnevo.sfxnet.System.Decimal.fromDouble(this.stream.readDecimal());
			}
			case 15: {
				return new com.belnevo.sfxnet.System.DateTime(this.stream.readInt64());
			}
			case 16: {
				return new TimeSpan(this.stream.readInt64());
			}
			case 32: {
				// Unlike the byte array in readPrimitive, this form carries its own Int32 length,
				// which must be non-negative and no larger than the whole stream.
				int byteLength = this.stream.readInt32();
				if (byteLength < 0) {
					throw new BadImageFormatException();
				}
				if (byteLength > this.stream.getStream().getLength()) {
					throw new BadImageFormatException();
				}
				return Array.wrap(this.stream.readShortArray(byteLength));
			}
			case 33: {
				return null;
			}
		}
		// User types: code 66 selects typeNames[2]. Codes 17 to 31 and 34 to 63 produce a negative
		// index and throw ArrayIndexOutOfBoundsException.
		Type targetType = Type.parseType(this.typeNames[typeIndex - 64]);
		if (targetType.sameClass(Type.fromClass(Bitmap.class))) {
			// A Bitmap value carries a fixed prefix of 53 + 108 units, which is skipped before the
			// image data.
			this.stream.readShortArray(53 + 108);
			long position = this.stream.getStream().getPosition();
			long endPosition = this.getDataEnd(index);
			long length = endPosition - position;
			if (length < 0L) {
				throw new BadImageFormatException();
			}
			if (position + length > this.stream.getStream().getLength()) {
				throw new BadImageFormatException();
			}
			// The image is everything up to the next value except its final unit. That unit is
			// read separately afterwards, so the stream ends exactly at the next value.
			Bitmap reciever = (Bitmap)ImageLoader.loadImage(this.stream.readShortArray((int)(length - 1L)));
			this.stream.readUnsignedByte();
			return reciever;
		}
		// Any other user type is handed to BinaryObjectReader, which reads from the current stream
		// position.
		BinaryObjectReader reader = new BinaryObjectReader();
		return reader.read(this.stream);
	}
	/* package */Hashtable getEntries() {
		// Returns the live table rather than a copy, so a later dispose also clears what the
		// caller holds.
		return this.entries;
	}
	/**
	 * End position of the value at index: dataOffset plus the next entry's offset, or the stream
	 * length for the last entry. For example, offsets {0, 40} with dataOffset 1000 give 1040 for
	 * index 0.
	 */
	private long getDataEnd(int index) {
		if (index + 1 < this.offsets.length) {
			return this.dataOffset + this.offsets[index + 1];
		}
		else {
			return this.stream.getStream().getLength();
		}
	}

	/**
	 * Delegates to getReader, so it also throws after dispose.
	 */
	public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator() {
		return	getReader();
	}
}
