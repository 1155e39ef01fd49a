package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * Boxed wrapper around a single Java char (a UTF-16 code unit).
 */
public final class Char extends ValueType implements IComparable, IConvertible, Serializable {
	private static final char MinValue = '\u0000';

	private char mValue;
	private static final long serialVersionUID = -6178373209376880937L;

	private Char(char value) {
		mValue = value;
	}

	public static Char valueOf(char value) {
		return new Char(value);
	}

	public static char toChar(Char value) {
		return value.mValue;
	}

	/**
	 * The explicit conversion to Char: a Char is copied and a number is cut to its low 16 bits.
	 * Anything else, and null, gives null.
	 */
	public static Char op_cast(Object value) {
		if (value instanceof Char) {
			return new Char(((Char) value).mValue);
		}
		if (value instanceof IConvertible && !(value instanceof String) && !(value instanceof Boolean)) {
			return new Char((char) ((IConvertible) value).toInt32(null));
		}
		return null;
	}

	/**
	 * The text must be exactly one character; the culture is not used. Null throws
	 * NullArgumentException, any other length FormatException.
	 */
	public static char parse(java.lang.String value, CultureInfo culture) {
		if (value == null) {
			throw new NullArgumentException("value");
		}
		if (value.length() != 1) {
			throw new FormatException("String must be exactly one character long.");
		}
		return value.charAt(0);
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static Char getNETObject(char arg) {
			return new Char(arg);
		}

		/**
		 * A null Char maps to the zero character.
		 */
		public static char getAPIObject(Char arg) {
			if (arg == null) {
				return MinValue;
			}
			return arg.mValue;
		}

		public java.lang.Object getNetObject(java.lang.Object arg) {
			return getNETObject(((Character) arg).charValue());
		}

		public java.lang.Object getApiObject(java.lang.Object arg) {
			return getAPIObject((Char) arg);
		}

		public static ObjectResolver getResolver() {
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}
	}

	/**
	 * Compares code units; null sorts before every Char. Another type throws
	 * InvalidArgumentException.
	 */
	public int compareTo2(Object obj) {
		if (obj == null) {
			return 1;
		}
		if (!(obj instanceof Char)) {
			throw new InvalidArgumentException("Object must be of type Char.");
		}
		return mValue - ((Char) obj).mValue;
	}

	public short toInt16(TypeResolver3 provider) {
		return (short) mValue;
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
		return java.lang.String.valueOf(mValue);
	}

	/**
	 * The provider is not used.
	 */
	public java.lang.String toStringWithProvider(TypeResolver3 provider) {
		return ToString();
	}

	@Override
	protected boolean equalsValue(Object obj) {
		if (!(obj instanceof Char)) {
			return false;
		}
		return mValue == ((Char) obj).mValue;
	}

	@Override
	protected int computeHashCode() {
		return mValue;
	}

	@Override
	public Object _shallowCopyFrom(Object value) {
		mValue = ((Char) value).mValue;
		return this;
	}

	@Override
	public ValueType copyValue() {
		return new Char(mValue);
	}

	public static Assembly GetAssembly() {
		return new mscorlib();
	}
}
