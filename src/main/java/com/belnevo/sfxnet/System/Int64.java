package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NumberCompare;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.NumberFormatter;
import com.belnevo.sfxnet.internal.NumberParser;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.Comparer2;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ResolvingFormatter;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Boxed wrapper around a single Java long. Int16 and Int32 parsing also go through the 64-bit
 * parser in this class.
 */
public final class Int64 extends ValueType implements IComparable, IConvertible, Comparer2, ResolvingFormatter, Serializable {
	/**
	 * This field is constant and represents the minimum value of a
	 * <see cref="T:System.Int64"/>. This field is constant equal to
	 * 0x8000000000000000.
	 */
	public static final long MinValue = -9223372036854775808L;

	/**
	 * This field is constant and represents the maximum value of a
	 * <see cref="T:System.Int64"/>. This field is constant equal to
	 * 0x7FFFFFFFFFFFFFFF.
	 */
	public static final long MaxValue = 9223372036854775807L;

	/**
	 * The underlying integer value of this instance.
	 */
	private long mValue;
	private static final long serialVersionUID = -4717138717134389910L;

	/**
	 * Initializes a new instance of <see cref="T:System.Int64"/> with a value
	 * of zero.
	 */

	private Int64() {
		reset();
	}

	/**
	 * Initializes a new instance of
	 * <see cref="T:System.Int64"/> with the value specified.
	 * @param value
	 *            The signed 64-bit integer assigned to the new
	 *            <see cref="T:System.Int64"/> instance.
	 */

	private Int64(long value) {
		mValue = value;
	}

	public static Int64 fromLong(long value) {
		return new Int64(value);
	}

	public static Int64 fromBoxedLong(Long value) {
		return Int64.fromLong(value.longValue());
	}

	public static long unwrapLong(Int64 value) {
		return value.mValue;
	}

	public static long unboxLong(Long value) {
		return value;
	}

	/**
	 * Object is the Object type in this package. Int64 wrappers, Enum values converted through
	 * toInt64, and Nullable values that unwrap to a Long are accepted. Anything else throws
	 * ClassCastException.
	 */
	public static long toLongFromObject(Object obj) {
		if (obj instanceof Int64) {
			return (Int64.unwrapLong((Int64) obj));
		} else if (obj instanceof Enum) {
			return (Int64.enumToLong((Enum) obj));
		} else if (obj instanceof Nullable) {
			return (Long) Nullable.unwrap((Nullable) obj);
		} else
			throw new ClassCastException();
	}

	public static long enumToLong(Enum value) {
		return value.toInt64((TypeResolver3) null);
	}

	/**
	 * Package wrapper types are checked before a plain Long.
	 */
	public static long toLongValue(java.lang.Object obj) {
		if (obj instanceof Object) {
			return (Int64.toLongFromObject((Object) obj));
		} else if (obj instanceof Long) {
			return (Int64.unboxLong((Long) obj));
		} else {
			throw new ClassCastException();
		}
	}

	public static long[] unwrapLongArray(Int64[] arr) {
		return (Resolver.getAPIObject(arr));
	}

	/**
	 * A null array gives null. A null element throws NullPointerException when longValue is called
	 * on it.
	 */
	public static long[] unboxLongArray(Long[] arr) {
		if (arr == null)
			return null;

		long[] no = new long[arr.length];

		for (int i = 0; i < arr.length; i++) {
			no[i] = arr[i].longValue();
		}
		return no;
	}

	public static long parseLongWithProvider(java.lang.String s, TypeResolver3 provider) {
		// 7 is the default integer number style
		return parseLongStyled(s, 7, provider);
	}

	public static long parseLongStyled(java.lang.String s, int style, TypeResolver3 provider) {
		// Every integer parse in these wrappers ends here, so changes to NumberParser affect Int16
		// and Int32 as well.
		return NumberParser.parseLong(s, style, provider);
	}

	public static long parseLong(java.lang.String s) {
		return parseLongWithProvider(s, (TypeResolver3) null);
	}

        /**
         * Only ManagedException is turned into false. args.result changes only on success. A null
         * string goes straight to the parser.
         */
        public static boolean tryParseLong( Int64ParseArgs args ) {
            try {
              args.result = parseLongStyled( args.s, args.style, args.provider ) ;
                return true;
            }
            catch( com.belnevo.sfxnet.internal.ManagedException e ) {
              return false;
            }
        }

	/**
	 * Holder whose result field carries the parsed value back from tryParseLong.
	 */
	public static class Int64ParseArgs {
          public Int64ParseArgs( java.lang.String s , int style , TypeResolver3 provider , long result ) {
            this.s = s;
            this.style = style;
            this.provider = provider;
            this.result = result;
	  }
          public java.lang.String s;
          public int style;
          public TypeResolver3 provider;
          public long result;
	}


	/**
	 * Overwrites this instance's value in place and returns this. A non-Int64 argument throws
	 * ClassCastException.
	 */
	@Override
	public Object _shallowCopyFrom(Object value) {
		mValue = ((Int64) value).mValue;
		return this;
	}

	public Int64 copyFrom(Int64 value) {
		return (Int64) (_shallowCopyFrom((Object) value));
	}

	/**
	 * Returns a copy of the current instance.
	 */
	public Int64 copy() {
		return new Int64(this.mValue);
	}

	/**
	 * Resets this instance by setting its value to zero.
	 */
	public void reset() {
		mValue = 0;
	}

	/**
	 * Returns an instance of the
	 * <see cref="T:System.Reflection.Assembly"/> wrapper representing the
	 * <see cref="T:System.Int64"/> object's assembly.
	 */
	public static Assembly GetAssembly() {
		return new mscorlib();
	}

	/**
	 * Compares the value of this instance to another object. Null is less than
	 * all other values. If the object compared to is not null, it must unbox
	 * to a number, otherwise an Exception is thrown.
	 * @param value
	 *            An object to compare with.
	 */
	public int compareTo2(Object value) {
		// A value that unboxes to null returns 1, which places this instance after it. Any Number
		// is compared by value through NumberCompare.
		java.lang.Object unboxed = ObjectBoxer.unbox(value);

		if (unboxed == null) {
			return 1;
		}

		if (unboxed instanceof Number) {
			return NumberCompare.compare(this.mValue, (Number) unboxed);
		}

		throw new InvalidArgumentException("value is not an Int64.");

	}

	/**
	 * Compares the value of this instance to another
	 * <see cref="T:System.Int64"/> value.
	 * @param value
	 *            The int64 to compare to.
	 */

	public int compareToLong(Long value) {
		// A null argument throws NullPointerException from Long.compareTo.
		return new Long(mValue).compareTo((Long) value);
	}

	/**
	 * The following members implement the
	 * <see cref="T:System.IConvertible"/> interface.
	 */
	public short toInt16(TypeResolver3 provider) {

		// Keeps only the low 16 bits. For example, 65537 becomes 1.
		return (new Long(mValue)).shortValue();
	}

	public int toInt32(TypeResolver3 provider) {

		// Keeps only the low 32 bits. For example, 4294967297 becomes 1.
		return (new Long(mValue)).intValue();
	}

	/**
	 * The value is returned unchanged, so negative values stay negative.
	 */
	public long toUInt64(TypeResolver3 provider) {

		return mValue;
	}

	public long toInt64(TypeResolver3 provider) {

		return mValue;
	}

	public boolean toBoolean(TypeResolver3 provider) {

		return mValue != 0;
	}

	public float toSingle(TypeResolver3 provider) {

		// Large values round to the nearest float.
		return (float) mValue;
	}

	public double toDouble(TypeResolver3 provider) {

		// A double holds 53 bits of mantissa. For example, 9007199254740993 becomes
		// 9007199254740992.0.
		return (new java.lang.Double(mValue)).doubleValue();
	}

	/**
	 * Converts the value of the current
	 * <see cref="T:System.Int64"/> object to its equivalent string
	 * representation using the formatting conventions of the current culture.
	 */
	@Override
	public java.lang.String ToString() {
		return toStringWithProvider((TypeResolver3) null);
	}

	public java.lang.String formatResolved(java.lang.String format, TypeResolver3 provider) {
		return NumberFormatter.formatLong(mValue, format, provider);
	}

	/**
	 * Converts the value of the current
	 * <see cref="T:System.Int64"/> object to its equivalent string
	 * representation using the specified culture-specific format information
	 * and formatting conventions.
	 * @param provider
	 *            The format provider to use to format the value.
	 */

	public java.lang.String toStringWithProvider(TypeResolver3 provider) {
		return formatResolved((java.lang.String) null, provider);
	}

	@Override
	/**
	 * Returns a value indicating whether the current instance is equal to a
	 * specified object.
	 * @param value
	 *            An object.
	 */
	public boolean equalsValue(Object value) {
		if (null == value)
			return false;
		// Only an exact Int64 can be equal. A boxed Long with the same value returns false.
		if (value.getClass().equals(this.getClass()))
			return isEqualLong(((Int64) value).mValue);
		else
			return false;
	}

	/**
	 * Returns a value indicating whether the current instance is equal to a
	 * specified
	 * <see cref="T:System.Int64"/> object.
	 * @param value
	 *            An
	 *            <see cref="T:System.Int64"/> object.
	 */
	public boolean isEqualLong(long value) {
		boolean res;

		res = mValue == value;

		return res;
	}

	/**
	 * Returns a value indicating whether the current instance is equal to a
	 * specified
	 * <see cref="T:System.Int64"/> object.
	 * @param value
	 *            An
	 *            <see cref="T:System.Int64"/> object with the same type as the
	 *            current instance.
	 */
	public boolean equalsLong(long value) {
		return isEqualLong(value);
	}

	@Override
	/**
	 * Returns the HashCode for this
	 * <see cref="T:System.Int64"/> instance.
	 */
	public int computeHashCode() {
		// Matches Long.hashCode, which XORs the high and low 32-bit halves. Equal values therefore
		// always hash alike.
		return new Long(this.mValue).hashCode();
	}

	/**
	 * Stream layout is one version byte, with 1 written, followed by the 8-byte value. readObject
	 * depends on this order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeByte(1);
		out.writeLong(this.mValue);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// skip the format version byte
		in.readByte();
		this.mValue = in.readLong();
	}

	@Override
	public ValueType copyValue() {
		return this.copy();
	}

	public int compareItem(java.lang.Object o) {
		// Only a java.lang.Long is accepted. Passing an Int64 throws ClassCastException.
		return this.compareToLong((Long) o);
	}

        
	/**
	 * Converts between Java long or Long values and Int64 wrappers.
	 */
	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static Int64 getNETObject(Long val) {

			return val == null ? null : new Int64(val.longValue());
		}

		public static Long getAPIObject(Int64 net) {
			// The ternary mixes int and Long, so its result is a long that is then boxed. A null
			// wrapper therefore gives Long 0, not null.
			return net == null ? 0 : new Long(net.mValue);
		}

		public static Int64[] getNETObject(long[] val) {
			Int64[] nets;
			if (val == null)
				return null;
			nets = new Int64[val.length];
			for (int i = 0; i < val.length; i++) {
				// Each long is boxed to a Long before this single-value overload is called.
				nets[i] = Resolver.getNETObject(val[i]);
			}
			return nets;
		}

		public static long[] getAPIObject(Int64[] val) {
			long[] nets;
			if (val == null)
				return null;
			nets = new long[val.length];
			for (int i = 0; i < val.length; i++) {
				nets[i] = Resolver.getAPIObject(val[i]);
			}
			return nets;
		}

		public java.lang.Object getNetObject(java.lang.Object net) {
			return Resolver.getNETObject((Long) net);
		}

		public java.lang.Object getApiObject(java.lang.Object net) {
			return Resolver.getAPIObject((Int64) net);
		}

		/**
		 * The shared instance is created lazily on the first call and reused after that.
		 */
		public static ObjectResolver getResolver() {
			if (null == instance)
				instance = new Resolver();

			return instance;
		}

	}
}
