package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NumberCompare;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.NumberFormatter;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.Comparer2;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.NumberStyles;
import com.belnevo.sfxnet.internal.ResolvingFormatter;
import com.belnevo.sfxnet.internal.SfxIOException;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Boxed wrapper around a single Java short. The value can change after construction through reset
 * and _shallowCopyFrom, so a shared instance is not fixed.
 */
public final class Int16 extends ValueType implements IComparable, IConvertible, Comparer2, ResolvingFormatter, Serializable {
	/**
	 * Represents the largest possible value of an <see cref="T:System.Int16"/>.
	 * This field is a constant equal to 0x7FFF.
	 */
	public static final short MaxValue = 32767;
	/**
	 * Represents the smallest possible value of an <see cref="T:System.Int16"/>.
	 * This field is constant equal to 0x8000.
	 */
	public static final short MinValue = -32768;
	private short mValue;
	private static final long serialVersionUID = 1026725054012254252L;

	/**
	 * Initializes a new instance of <see cref="T:System.Int16"/> with a value
	 * of zero.
	 */
	private Int16() {
		reset();
	}

	/**
	 * Initializes a new instance of <see cref="T:System.Int16"/> with a
	 * specified value.
	 * @param value
	 *            A signed 16-bit <see cref="T:System.Int16"/> number.
	 */
	private Int16(short value) {
		mValue = value;
	}

	/**
	 * The cast keeps only the low 16 bits. For example, 40000 becomes 40000 - 65536 = -25536.
	 */
	private Int16(int value) {
		this((short)value);
	}

	public static Int16 fromShort(short value) {
		return new Int16(value);
	}

	public static Int16 fromBoxedShort(Short value) {
		return fromShort(value.shortValue());
	}

	public static short unwrapShort(Int16 value) {
		return value.mValue;
	}

	public static short unboxShort(Short value) {
		return value;
	}

	/**
	 * Object here is the Object type in this package, not java.lang.Object. Only an Int16, or a
	 * Nullable whose unwrapped value is a Short, is accepted. Anything else throws
	 * ClassCastException.
	 */
	public static short toShortFromObject(Object obj) {
		if (obj instanceof Int16) {
			return (Int16.unwrapShort((Int16) obj));
		} else if (obj instanceof Nullable) {
			return ((Short) Nullable.unwrap((Nullable) obj)).shortValue();
		} else {
			throw new ClassCastException();
		}
	}

	/**
	 * Package wrapper types are checked before the plain Java Short. A Short is returned
	 * unchanged. Any other type throws ClassCastException.
	 */
	public static short toShortValue(java.lang.Object obj) {
		if (obj instanceof Object) {
			return (Int16.toShortFromObject((Object) obj));
		} else if (obj instanceof Short) {
			return (Int16.unboxShort((Short) obj));
		} else {
			throw new ClassCastException();
		}
	}

	/**
	 * A null array gives null. A null element becomes 0, through Resolver.getAPIObject.
	 */
	public static short[] unwrapShortArray(Int16[] arr) {
		return (Resolver.getAPIObject(arr));
	}

	/**
	 * A null array gives null. A null element throws NullPointerException when shortValue is
	 * called on it.
	 */
	public static short[] unboxShortArray(Short[] arr) {
		if (arr == null)
			return null;

		short[] no = new short[arr.length];

		for (int i = 0; i < arr.length; i++) {
			no[i] = arr[i].shortValue();
		}
		return no;
	}

	public static short parseShort(java.lang.String s, TypeResolver3 provider) {
		// 7 is the default integer number style
		return (parseShortStyled(s, 7, provider));
	}

	/**
	 * Parsing happens at 64-bit width first, so a value outside the short range is rejected here
	 * rather than wrapped. For example, "40000" parses to 40000, which is above 32767, so
	 * SfxIOException is thrown.
	 */
	public static short parseShortStyled(java.lang.String s, int style, TypeResolver3 provider) {
		long tempLong = Int64.parseLongStyled(s, style, provider);

		// A hex value gives the bits as they stand, so "FFFF" is -1.
		if ((style & NumberStyles.NumberStylesValue.AllowHexSpecifier) != 0) {
			if (tempLong < 0 || tempLong > 0xFFFFL)
				throw new SfxIOException();
			return (short) tempLong;
		}

		if (tempLong < MinValue || tempLong > MaxValue) {
			throw new SfxIOException();
		}

		return (short) tempLong;
	}

        /**
         * Only ManagedException is caught and turned into false. args.result is written only when
         * parsing succeeds; on failure it keeps the value the caller put there.
         */
        public static boolean tryParseShort( Int16ParseArgs args ) {
             try {
	        args.result = parseShortStyled( args.s, args.style, args.provider );
                return true;
            }
            catch( com.belnevo.sfxnet.internal.ManagedException e ) {
              return false;
            }
        }


        /**
         * Mutable holder that lets tryParseShort hand the parsed value back to the caller through
         * the result field.
         */
        public static class Int16ParseArgs {
          public Int16ParseArgs( java.lang.String s , int style , TypeResolver3 provider , short result ) {
            this.s = s;
            this.style = style;
            this.provider = provider;
            this.result = result;
	  }
          public java.lang.String s;
          public int style;
          public TypeResolver3 provider;
          public short result;
	}


	/**
	 * Overwrites this instance's value in place and returns this, not a new object. An argument
	 * that is not an Int16 throws ClassCastException.
	 */
	@Override
	public Object _shallowCopyFrom(Object value) {
		mValue = ((Int16) value).mValue;
		return this;
	}

	public Int16 copyFrom(Int16 value) {
		return (Int16) (_shallowCopyFrom((Object) value));
	}

	/**
	 * Returns a copy of the current instance.
	 */
	public Int16 copy() {
		return new Int16(this.mValue);
	}

	/**
	 * Resets the current instance to its default value of zero.
	 */
	public void reset() {
		mValue = 0;
	}

	/**
	 * Compares the current instance to a specified object and returns an
	 * integer that indicates whether the current instance precedes, follows,
	 * or occurs in the same position in the sort order as the specified
	 * object.
	 * @param value
	 *            An object to compare with the current instance, or a Nothing
	 *            <c>null reference</c> (<c>Nothing</c> in Visual Basic).
	 * @return A signed number indicating the relative values of the current
	 *         instance and the <i>value</i> parameter.
	 */
	public int compareTo2(Object value) {
		// A value that unboxes to null compares as smaller, so the result is 1. Any Number is
		// compared by value through NumberCompare, so other numeric widths are accepted too.
		java.lang.Object unboxed = ObjectBoxer.unbox(value);

		if (unboxed == null) {
			return 1;
		}

		if (unboxed instanceof Number) {
			return NumberCompare.compare(this.mValue, (Number) unboxed);
		}

		throw new InvalidArgumentException("value is not an Int16.");
	}

	/**
	 * Compares the current instance to a second <see cref="T:System.Int16"/>
	 * and returns an integer that indicates whether the current instance
	 * precedes, follows, or occurs in the same position in the sort order as
	 * the second <see cref="T:System.Int16"/>.
	 * @param value
	 *            A <see cref="T:System.Int16"/> to compare to the current
	 *            instance.
	 * @return A signed number indicating the relative values of the current
	 *         instance and the <i>value</i> parameter.
	 *         <dl>
	 *         <dt>Value</dt>
	 *         <dt>Description</dt>
	 *         <dt>Less than zero</dt>
	 *         <dd>The current instance is less than <i>value</i>.</dd>
	 *         <dt>Zero</dt>
	 *         <dd>The current instance is equal to <i>value</i>.</dd>
	 *         <dt>Greater than zero</dt>
	 *         <dd>The current instance is greater than <i>value</i>.</dd>
	 *         </dl>
	 */
	public int compareToShort(Short value) {
		// Comparison follows Short.compareTo. A null argument throws NullPointerException.
		return new Short(mValue).compareTo((Short) value);
	}

	public short toInt16(TypeResolver3 provider) {

		return mValue;
	}

	public int toInt32(TypeResolver3 provider) {

		return mValue;
	}

	/**
	 * Sign-extended, not reinterpreted as unsigned. For example, -1 gives the long -1, not 65535.
	 */
	public long toUInt64(TypeResolver3 provider) {

		return mValue;
	}

	public long toInt64(TypeResolver3 provider) {

		return mValue;
	}

	public float toSingle(TypeResolver3 provider) {

		return mValue;
	}

	public double toDouble(TypeResolver3 provider) {

		return (new java.lang.Double(mValue)).doubleValue();
	}

	public boolean toBoolean(TypeResolver3 provider) {

		// Any nonzero value, negative ones included, converts to true.
		return mValue != 0;
	}

	/**
	 * Converts the value of the current <see cref="T:System.Int16"/> object to
	 * its equivalent string representation.
	 */
	@Override
	public java.lang.String ToString() {
		// A null provider is passed, so formatting uses whatever default NumberFormatter applies
		// for null.
		return toStringWithProvider((TypeResolver3) null);
	}

	/**
	 * Converts the numeric value of the current <see cref="T:System.Int16"/>
	 * object to its equivalent string representation using the specified
	 * format provider.
	 * @param provider
	 *            An object that supplies culture-specific formatting
	 *            information.
	 */
	public java.lang.String toStringWithProvider(TypeResolver3 provider) {
		// A null format is passed through, and NumberFormatter picks the default format.
		return formatResolved((java.lang.String) null, provider);
	}

	public java.lang.String formatResolved(java.lang.String format, TypeResolver3 provider) {
		return NumberFormatter.formatShort(mValue, format, provider);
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
		// Only an exact Int16 can be equal. A boxed Short, or another numeric wrapper with the
		// same value, returns false.
		if (value.getClass().equals(this.getClass()))
			return isEqualShort(((Int16) value).mValue);
		else
			return false;
	}

	/**
	 * Returns a value indicating whether the current instance is equal to a
	 * specified <see cref="T:System.Int16"/> object.
	 * @param value
	 *            A <see cref="T:System.Int16"/> object.
	 */
	public boolean isEqualShort(short value) {
		boolean res;

		res = mValue == value;

		return res;
	}

	/**
	 * Returns a value indicating whether the current instance is equal to a
	 * specified <see cref="T:System.Int16"/> object.
	 * @param value
	 *            A <see cref="T:System.Int16"/> object.
	 *            <i>value</i> is the same type as the current instance.
	 */
	public boolean equalsShort(short value) {
		return isEqualShort(value);
	}

	@Override
	/**
	 * Returns the hash code for this instance.
	 */
	public int computeHashCode() {
		// Short.hashCode is the value itself, which keeps the hash consistent with equalsValue.
		return new Short(this.mValue).hashCode();
	}

	/**
	 * Returns an instance of the Assembly wrapper that contains the current
	 * <see cref="T:System.Int16"/> object.
	 */
	public static Assembly GetAssembly() {
		return new mscorlib();
	}

	/**
	 * Stream layout is one version byte, with 1 written, followed by the 2-byte value. readObject
	 * must read the fields in this same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeByte(1);
		out.writeShort(this.mValue);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// skip the format version byte
		in.readByte();
		this.mValue = in.readShort();
	}
        
	@Override
	public ValueType copyValue() {
		return this.copy();
	}

	public int compareItem(java.lang.Object o) {
		// Only a java.lang.Short is accepted. Passing an Int16 throws ClassCastException.
		return this.compareToShort((Short) o);
	}

        
	/**
	 * Converts between Java short values and Int16 wrappers, one at a time or as whole arrays.
	 */
	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static Int16 getNETObject(short value) {
			return new Int16(value);
		}

		public static short getAPIObject(Int16 value) {
			// A null wrapper maps to 0, not null, because the return type is a primitive short.
			return value == null ? 0 : value.mValue;
		}

		public static Int16[] getNETObject(short[] val) {
			if (val == null)
				return null;

			Int16[] no = new Int16[val.length];

			for (int i = 0; i < val.length; i++) {
				no[i] = Resolver.getNETObject(val[i]);
			}
			return no;
		}

		public static short[] getAPIObject(Int16[] val) {
			if (val == null)
				return null;

			short[] no = new short[val.length];

			for (int i = 0; i < val.length; i++) {
				no[i] = Resolver.getAPIObject(val[i]);
			}
			return no;
		}

		@Override
		public java.lang.Object getNetObject(java.lang.Object obj) {
			// The argument must be a java.lang.Short; any other type throws ClassCastException.
			return Resolver.getNETObject(((Short) obj).shortValue());
		}

		@Override
		public java.lang.Object getApiObject(java.lang.Object obj) {
			return Resolver.getAPIObject((Int16) obj);
		}

		public static ObjectResolver getResolver() {
			// The shared instance is created lazily on the first call and reused after that.
			if (null == instance)
				instance = new Resolver();

			return instance;
		}

	}
}
