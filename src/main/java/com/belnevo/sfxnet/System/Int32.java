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
 * Boxed wrapper around a single Java int. The value can change after construction through reset
 * and _shallowCopyFrom.
 */
public final class Int32 extends ValueType implements IComparable, IConvertible, Comparer2, ResolvingFormatter, Serializable {
	public static final int MaxValue = 2147483647;
	public static final int MinValue = -2147483648;

	private int mValue;
	private static final long serialVersionUID = 320034643144615237L;

	/**
	 * Initializes a new instance of <see cref="T:System.Int32"/> with a value
	 * of zero.
	 */
	private Int32() {
		reset();
	}

	/**
	 * Initializes a new instance of <see cref="T:System.Int32"/> with a
	 * specified value.
	 * @param value
	 *            A signed 32-bit <see cref="T:System.Int32"/> number.
	 */
	private Int32(int value) {
		mValue = value;
	}

	public static Int32 fromInt(int value) {
		return new Int32(value);
	}

	public static Int32 fromBoxedInt(Integer value) {
		return Int32.fromInt(value.intValue());
	}

	public static int unwrapInt(Int32 value) {
		return value.mValue;
	}

	public static int unboxInt(Integer value) {
		return value;
	}

	/**
	 * Object is the Object type in this package. Enum values are accepted here and converted
	 * through toInt32; this Enum branch is not in Int16. A Nullable must unwrap to an Integer, or
	 * the cast throws ClassCastException.
	 */
	public static int toIntFromObject(Object obj) {
		if (obj instanceof Int32) {
			return (Int32.unwrapInt((Int32) obj));
		} else if (obj instanceof Enum) {
			return (Int32.enumToInt((Enum) obj));
		} else if (obj instanceof Nullable) {
			return (Integer) Nullable.unwrap((Nullable) obj);
		} else
			throw new ClassCastException();
	}

	public static int enumToInt(Enum value) {
		return value.toInt32((TypeResolver3) null);
	}

	/**
	 * Package wrapper types are checked before a plain Integer. Any other type throws
	 * ClassCastException.
	 */
	public static int toIntValue(java.lang.Object obj) {
		if (obj instanceof Object) {
			return (Int32.toIntFromObject((Object) obj));
		} else if (obj instanceof Integer) {
			return (Int32.unboxInt((Integer) obj));
		} else {
			throw new ClassCastException();
		}
	}

	public static int[] unwrapIntArray(Int32[] arr) {
		return (Resolver.getAPIObject(arr));
	}

	/**
	 * A null array gives null. A null element throws NullPointerException when intValue is called
	 * on it.
	 */
	public static int[] unboxIntArray(Integer[] arr) {
		if (arr == null)
			return null;

		int[] no = new int[arr.length];

		for (int i = 0; i < arr.length; i++) {
			no[i] = arr[i].intValue();
		}
		return no;
	}

	@Override
	/**
	 * Returns the hash code for this instance.
	 */
	public int computeHashCode() {
		// Integer.hashCode is the value itself, which matches the exact-value test in equalsValue.
		return new Integer(this.mValue).hashCode();
	}

	/**
	 * Converts the string representation of a number to its
	 * <see cref="T:System.Int32"/> equivalent.
	 */
	public static int parseInt(java.lang.String s) {
		return parseIntWithProvider(s, (TypeResolver3) null);
	}

	/**
	 * Converts the string representation of a number in a specified style to
	 * its 32-bit signed integer equivalent.
	 * @param style
	 *            A bitwise combination of <see cref="T:System.NumberStyles"/>
	 *            enumeration values that indicates the style elements that can
	 *            be present in <i>s</i>. A typical value to specify is a
	 *            combination of <see cref="F:System.NumberStyles.Integer"/>
	 *            and <see cref="F:System.NumberStyles.AllowTrailingSign"/>.
	 */
	public static int parseIntWithStyle(java.lang.String s, int style) {
		// A null provider is passed, so any culture-specific parsing comes from the parser's
		// null-provider default.
		return parseIntFull(s, style, (TypeResolver3) null);
	}

	/**
	 * Converts the string representation of a number to its
	 * <see cref="T:System.Int32"/> equivalent using the specified
	 * <see cref="T:System.IFormatProvider"/>.
	 * @param provider
	 *            An object that supplies culture-specific parsing information
	 *            about <i>s</i>.
	 */
	public static int parseIntWithProvider(java.lang.String s, TypeResolver3 provider) {
		// 7 is the default integer number style
		return parseIntFull(s, 7, provider);
	}

	/**
	 * Converts the string representation of a number in a specified style and
	 * culture-specific format to its
	 * <see cref="T:System.Int32"/> equivalent.
	 * @param style A bitwise combination of <see cref="T:System.NumberStyles"/>
	 *        enumeration values that indicates the permitted format of <i>s</i>.
	 *        A typical value to specify is
	 *        <see cref="F:System.NumberStyles.Integer"/>.
	 * @param provider
	 *            An object that supplies culture-specific parsing information
	 *            about <i>s</i>.
	 */
	public static int parseIntFull(java.lang.String s, int style, TypeResolver3 provider) {
		// Parsing happens at 64-bit width, then the range is checked. For example, "3000000000"
		// parses to a long above 2147483647, so SfxIOException is thrown instead of wrapping to a
		// negative int.
		long tempLong = Int64.parseLongStyled(s, style, provider);

		// A hex value gives the bits as they stand, so "FFFFFFFF" is -1.
		if ((style & NumberStyles.NumberStylesValue.AllowHexSpecifier) != 0) {
			if (tempLong < 0 || tempLong > 0xFFFFFFFFL)
				throw new SfxIOException();
			return (int) tempLong;
		}

		if (tempLong < MinValue || tempLong > MaxValue) {
			throw new SfxIOException();
		}

		return (int) tempLong;
	}

	/**
	 * Converts the numeric value of the current <see cref="T:System.Int32"/>
	 * object to its equivalent string representation using the "G" format
	 * and the specified culture-specific format information.
	 * @param provider
	 *            An object that supplies culture-specific formatting
	 *            information.
	 */
	public java.lang.String toStringWithProvider(TypeResolver3 provider) {
		// The "G" format is passed explicitly here, while Int16 and Int64 pass a null format.
		return formatResolved((java.lang.String) "G", provider);
	}

	public java.lang.String formatResolved(java.lang.String format, TypeResolver3 provider) {
		return NumberFormatter.formatInt(mValue, format, provider);
	}

	/**
	 * A null string returns false at once without calling the parser, so no exception handling is
	 * needed for that case. Parsing always uses style 7 and a null provider.
	 */
	public static boolean tryParseIntSimple( Int32SimpleParseArgs args ) {
            if( args.s == null ) {
                return false;
            }

            try {
              args.result = parseIntWithProvider( args.s, (TypeResolver3)null ) ;
                return true;
            }
            catch( com.belnevo.sfxnet.internal.ManagedException e ) {
              return false;
            }
	}

	/**
	 * A null string returns false before parsing. Only ManagedException is turned into false, and
	 * args.result changes only on success.
	 */
	public static boolean tryParseInt( Int32StyledParseArgs args ) {
            if( args.s == null )
                return false;

            try {
              args.result = parseIntFull( args.s, args.style, args.provider ) ;
                return true;
            }
            catch( com.belnevo.sfxnet.internal.ManagedException e ) {
              return false;
            }
	}

         /**
          * Holder whose result field carries the parsed value back from tryParseIntSimple.
          */
         public static class Int32SimpleParseArgs {
          public Int32SimpleParseArgs( java.lang.String s , int result ) {
            this.s = s;
            this.result = result;
	  }
          public java.lang.String s;
          public int result;
	}


        /**
         * Holder whose result field carries the parsed value back from tryParseInt.
         */
        public static class Int32StyledParseArgs {
          public Int32StyledParseArgs( java.lang.String s , int style , TypeResolver3 provider , int result ) {
            this.s = s;
            this.style = style;
            this.provider = provider;
            this.result = result;
	  }
          public java.lang.String s;
          public int style;
          public TypeResolver3 provider;
          public int result;
	}

	public Int32 copyFrom(Int32 value) {
		return (Int32) (_shallowCopyFrom((Object) value));
	}

	/**
	 * Overwrites this instance's value in place and returns this. A non-Int32 argument throws
	 * ClassCastException.
	 */
	@Override
	public Object _shallowCopyFrom(Object value) {
		mValue = ((Int32) value).mValue;
		return this;
	}

	/**
	 * Returns a copy of the current instance.
	 */
	public Int32 copy() {
		return new Int32(this.mValue);
	}

	/**
	 * Resets the current instance to its default value of zero.
	 */
	public void reset() {
		mValue = 0;
	}

	/**
	 * Returns an instance of the Assembly wrapper that contains the current
	 * <see cref="T:System.Int32"/> object.
	 */
	public static Assembly GetAssembly() {
		return new mscorlib();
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
		if (value.getClass().equals(this.getClass()))
			return isEqualInt(((Int32) value).mValue);
		else
			return false;
	}

	/**
	 * Returns a value indicating whether the current instance is equal to a
	 * specified
	 * <see cref="T:System.Int32"/> object.
	 * @param value
	 *            An
	 *            <see cref="T:System.Int32"/> object.
	 */
	public boolean isEqualInt(int value) {
		boolean res;

		res = mValue == value;

		return res;
	}

	/**
	 * Returns a value indicating whether the current instance is equal to a
	 * specified
	 * <see cref="T:System.Int32"/> object.
	 * @param value
	 *            An
	 *            <see cref="T:System.Int32"/> object with the same type as the
	 *            current instance.
	 */
	public boolean equalsInt(int value) {
		return isEqualInt(value);
	}

	/**
	 * Compares the current instance to a specified object and returns an
	 * integer that indicates whether the current instance precedes, follows,
	 * or occurs in the same position in the sort order as the specified
	 * object.
	 * @param value
	 *            An object to compare with the current instance, or a Nothing
	 *            <c>null reference</c> (<c>Nothing</c> in Visual Basic).
	 */
	public int compareTo2(Object value) {
		// A value that unboxes to null compares as smaller, so the result is 1. Any Number is
		// compared by value through NumberCompare. Anything else throws InvalidArgumentException.
		java.lang.Object unboxed = ObjectBoxer.unbox(value);

		if (unboxed == null) {
			return 1;
		}

		if (unboxed instanceof Number) {
			return NumberCompare.compare(this.mValue, (Number) unboxed);
		}

		throw new InvalidArgumentException("value is not a Int32.");

	}

	/**
	 * Compares the current instance to a second
	 * <see cref="T:System.Int32"/> and returns an integer that indicates
	 * whether the current instance precedes, follows, or occurs in the same
	 * position in the sort order as the second
	 * <see cref="T:System.Int32"/>.
	 * @param value
	 *            A
	 *            <see cref="T:System.Int32"/> to compare to the current
	 *            instance.
	 */
	public int compareToInteger(Integer value) {
		// A null argument throws NullPointerException from Integer.compareTo.
		return new Integer(mValue).compareTo((Integer) value);
	}

	/**
	 * Keeps only the low 16 bits. For example, 70000 becomes 70000 - 65536 = 4464.
	 */
	public short toInt16(TypeResolver3 provider) {

		return (short) mValue;
	}

	public int toInt32(TypeResolver3 provider) {

		return mValue;
	}

	/**
	 * Sign-extended, so -1 gives the long -1.
	 */
	public long toUInt64(TypeResolver3 provider) {

		return mValue;
	}

	public long toInt64(TypeResolver3 provider) {

		return (long) mValue;
	}

	public float toSingle(TypeResolver3 provider) {

		// A float has a 24-bit mantissa, so large values round. For example, 16777217 becomes
		// 16777216.0f.
		return (float) mValue;
	}

	public double toDouble(TypeResolver3 provider) {

		return (double) mValue;
	}

	public boolean toBoolean(TypeResolver3 provider) {

		return mValue != 0;
	}

	/**
	 * Converts the value of the current
	 * <see cref="T:System.Int32"/> object to its equivalent string
	 * representation.
	 */
	@Override
	public java.lang.String ToString() {
		return toStringWithProvider((TypeResolver3) null);
	}

	/**
	 * Converts the numeric value of the current
	 * <see cref="T:System.Int32"/> object to its equivalent string
	 * representation using the specified format.
	 * @param format
	 *            A numeric format string.
	 */
	public java.lang.String formatWithSpec(java.lang.String format) {
		return formatResolved(format, (TypeResolver3) null);
	}

	/**
	 * Java string conversion goes through this class's formatting, using format "G" and a null
	 * provider.
	 */
	@Override
	public java.lang.String toString() {

		return this.ToString();
	}

	/**
	 * Stream layout is one version byte, with 1 written, followed by the 4-byte value. readObject
	 * depends on this order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeByte(1);
		out.writeInt(this.mValue);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// skip the format version byte
		in.readByte();
		this.mValue = in.readInt();
	}

	/**
	 * A null array gives null. Each element is boxed into a new Integer.
	 */
	public static Integer[] boxIntArray(int[] value) {
		if (value == null) {
			return null;
		}

		Integer[] box = new Integer[value.length];

		for (int i = 0; i < value.length; i++) {
			box[i] = new Integer(value[i]);
		}

		return box;
	}

	@Override
	public ValueType copyValue() {
		return this.copy();
	}

	/**
	 * Only a java.lang.Integer is accepted. Passing an Int32 throws ClassCastException.
	 */
	public int compareItem(java.lang.Object o) {
		return this.compareToInteger((Integer) o);
	}

	/**
	 * Converts between Java int or Integer values and Int32 wrappers. Single-value methods map
	 * null to null.
	 */
	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static Int32 getNETObject(java.lang.Object val) {

			// The argument must be an Integer when it is not null, or the cast throws
			// ClassCastException.
			return val == null ? null : new Int32(((Integer) val).intValue());
		}

		public static Integer getAPIObject(java.lang.Object net) {
			return net == null ? null : new Integer(((Int32) net).mValue);
		}

		public static Int32[] getNETObject(int[] val) {
			Int32[] nets;
			if (val == null)
				return null;
			nets = new Int32[val.length];
			for (int i = 0; i < val.length; i++) {
				// Each int is boxed to an Integer here, so this calls the Object overload.
				nets[i] = Resolver.getNETObject(val[i]);
			}
			return nets;
		}

		public static int[] getAPIObject(Int32[] val) {
			int[] nets;
			if (val == null)
				return null;
			nets = new int[val.length];
			for (int i = 0; i < val.length; i++) {
				nets[i] = Resolver.getAPIObject(val[i]);
			}
			return nets;
		}

		public java.lang.Object getNetObject(java.lang.Object net) {
			return Resolver.getNETObject(net);
		}

		public java.lang.Object getApiObject(java.lang.Object net) {
			return Resolver.getAPIObject(net);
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
