package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Comparer2;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NumberCompare;
import com.belnevo.sfxnet.internal.NumberFormatter;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolvingFormatter;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * Unsigned 8-bit value type, 0 to 255, kept in a Java short. The framework's byte arrays are
 * short arrays here, one value per slot; the array helpers move between those and Java byte
 * arrays, where 255 is the signed byte -1.
 */
public final class Byte extends ValueType implements IComparable, IConvertible, Comparer2, ResolvingFormatter, Serializable {

	/**
	 * Always 0 to 255: the constructor masks every input and _shallowCopyFrom copies only from
	 * another Byte.
	 */
	private short mValue;
	private static final long serialVersionUID = -2405346412417342542L;

	/**
	 * Keeps only the low 8 bits, so 256 becomes 0 and -1 becomes 255.
	 */
	private Byte(int value) {
		mValue = (short) (value & 0xFF);
	}

	public static Byte box(int value) {
		return new Byte(value);
	}

	public static short unwrapByte(Byte value) {
		return value.mValue;
	}

	/**
	 * Java bytes to unsigned values: the byte -1 becomes 255. Null gives null.
	 */
	public static short[] toShortArray(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		short[] result = new short[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			// Without the mask the byte widens with its sign, so -1 would stay -1 instead of
			// becoming 255.
			result[i] = (short) (bytes[i] & 0xFF);
		}
		return result;
	}

	/**
	 * Unsigned values to Java bytes: 255 becomes -1; only the low 8 bits of each value are kept.
	 * Null gives null.
	 */
	public static byte[] toByteArray(short[] values) {
		if (values == null) {
			return null;
		}
		byte[] result = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			// The narrowing cast keeps the low 8 bits: 300 becomes 44, 255 becomes -1.
			result[i] = (byte) values[i];
		}
		return result;
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static Byte getNETObject(short arg) {
			// Goes through the masking constructor, so 256 gives 0 and -1 gives 255.
			return new Byte(arg);
		}

		/**
		 * A null Byte maps to 0.
		 */
		public static short getAPIObject(Byte arg) {
			if (arg == null) {
				return 0;
			}
			return arg.mValue;
		}

		public java.lang.Object getNetObject(java.lang.Object arg) {
			// Any Number is accepted; shortValue and then the mask apply, so an Integer 300
			// becomes 44.
			return getNETObject(((Number) arg).shortValue());
		}

		public java.lang.Object getApiObject(java.lang.Object arg) {
			return getAPIObject((Byte) arg);
		}

		public static ObjectResolver getResolver() {
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}
	}

	public int compareItem(java.lang.Object other) {
		// A non-Number argument fails the cast with ClassCastException.
		return NumberCompare.compare(mValue, (Number) other);
	}

	/**
	 * Null sorts before every Byte; any number is compared by value, anything else throws
	 * InvalidArgumentException.
	 */
	public int compareTo2(Object value) {
		// The type test runs on the unboxed value, so any value ObjectBoxer.unbox yields as a Java
		// Number is compared, not only a Byte.
		java.lang.Object unboxed = ObjectBoxer.unbox(value);
		if (unboxed == null) {
			return 1;
		}
		if (!(unboxed instanceof Number)) {
			throw new InvalidArgumentException("value is not a Byte.");
		}
		return NumberCompare.compare(mValue, (Number) unboxed);
	}

	public short toInt16(TypeResolver3 provider) {
		return mValue;
	}

	public int toInt32(TypeResolver3 provider) {
		return mValue;
	}

	public long toInt64(TypeResolver3 provider) {
		return mValue;
	}

	public long toUInt64(TypeResolver3 provider) {
		return mValue;
	}

	public float toSingle(TypeResolver3 provider) {
		return mValue;
	}

	public double toDouble(TypeResolver3 provider) {
		return mValue;
	}

	public boolean toBoolean(TypeResolver3 provider) {
		return mValue != 0;
	}

	@Override
	public java.lang.String ToString() {
		return formatResolved("G", null);
	}

	public java.lang.String toStringWithProvider(TypeResolver3 provider) {
		return formatResolved("G", provider);
	}

	public java.lang.String formatResolved(java.lang.String format, TypeResolver3 provider) {
		return NumberFormatter.formatShort(mValue, format, provider);
	}

	@Override
	protected boolean equalsValue(Object obj) {
		if (!(obj instanceof Byte)) {
			return false;
		}
		return mValue == ((Byte) obj).mValue;
	}

	@Override
	protected int computeHashCode() {
		// Equal values give equal hashes, matching equalsValue.
		return mValue;
	}

	@Override
	public Object _shallowCopyFrom(Object value) {
		mValue = ((Byte) value).mValue;
		return this;
	}

	@Override
	public ValueType copyValue() {
		return new Byte(mValue);
	}

	public static Assembly GetAssembly() {
		return new mscorlib();
	}
}
