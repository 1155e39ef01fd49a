/*
 * Models an unsigned 64-bit value stored as a BigInteger. Values come in through fromLong, parse
 * or the nested Resolver, which also takes a BigInteger directly. They go out through toLong and
 * the toXxx conversions, which narrow via BigInteger's xxxValue methods, or through
 * NumberFormatter.formatBigInteger. Equality, hashing and ordering delegate to BigInteger.
 * Serialization writes a version byte followed by the BigInteger object. Resolver maps long and
 * long[] to and from UInt64 and UInt64[] through one shared instance created on first use.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Comparer2;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.ManagedException;
import com.belnevo.sfxnet.internal.NumberCompare;
import com.belnevo.sfxnet.internal.NumberFormatter;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolvingFormatter;
import com.belnevo.sfxnet.internal.SfxIOException;
import com.belnevo.sfxnet.internal.TypeResolver3;

import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigInteger;

public final class UInt64 extends ValueType implements IComparable, IConvertible, Comparer2, ResolvingFormatter, Serializable {

    /// <summary>
    /// Represents the smallest possible value of UInt64. This field is constant.
    /// </summary>
    public final static long MinValue = 0X0;
    /// <summary>
    /// Represents the largest possible value of UInt64. This field is constant.
    /// </summary>
    public final static long MaxValue = 9223372036854775807L;
    /**
     * Package-private; reset and _initializeValueTypeFields set it to BigInteger zero.
     */
    BigInteger mValue;

    private static final long serialVersionUID = 2693167189123493478L;

    private UInt64() {
        reset();
    }

    private UInt64(long l) {
        // BigInteger.valueOf keeps the long's sign as given.
        mValue = BigInteger.valueOf(l);
    }

    private UInt64(BigInteger bi) {
        // Stores the reference as is. BigInteger is immutable, so the value cannot change through
        // another holder of the same reference.
        mValue = bi;
    }

    //========================================================================================================
    // Parsing methods
    //========================================================================================================

    /// <summary>
    /// This parses a UInt64 value from a string. If parsing fails, an exception is thrown.
    /// </summary>
    /// <param name="text">
    /// string to be parsed
    /// </param>
    /// <param name="style">
    /// style specifier
    /// </param>
    /// <param name="provider">
    /// provider specifies culture-specific parsing info - may be null
    /// </param>
    /// <returns>
    /// the parsed value
    /// </returns>
    public static long parse(java.lang.String text, int style, TypeResolver3 provider) {
        // Int64.parseLongStyled returns a long, and a negative result such as "-5" throws
        // SfxIOException.
        long t = Int64.parseLongStyled(text, style, provider);
        if ((t < 0) || (t > 9223372036854775807L)) {
            throw new SfxIOException();
        }
        return (t);
    }

    /**
     * Mutable in/out holder for tryParse: text, style and provider are read, and result is written
     * only when parse returns.
     */
    public static class ParseArgs {
        public java.lang.String text;
        public int style;
        public com.belnevo.sfxnet.internal.TypeResolver3 provider;
        public long result;

        public ParseArgs(java.lang.String text, int style, TypeResolver3 provider, long result) {
            this.text = text;
            this.style = style;
            this.provider = provider;
            this.result = result;
        }
    }

    /// <summary>
    /// This parses a UInt64 value from a string. If parsing fails, the returned result indicates the failure.
    /// </summary>
    /// <param name="args">
    /// Specifies string to be parsed, numeric style mask, format provider, a reference to result.
    /// </param>
    /// <returns>
    /// a bool indicating success or failure of the parse.
    /// </returns>
    public static boolean tryParse(UInt64.ParseArgs args) {
        try
        {
            args.result = parse(args.text, args.style, args.provider);
            return true;
        }
        catch(ManagedException ex) {
            return false;
        }
    }

    @Override
    public Object _shallowCopyFrom(Object other) {
        // Multiplying by one gives a BigInteger equal to the source's value, and BigInteger's
        // immutability keeps the two instances from affecting each other.
        mValue = ((((UInt64) other).mValue.multiply(BigInteger.valueOf(1))));
        return this;
    }

    public UInt64 assignFrom(UInt64 other) {
        return ((UInt64)_shallowCopyFrom(other));
    }

    public UInt64 copy() {
        return ((UInt64)_memberwiseClone());
    }

    @Override
    public boolean equalsValue(Object other) {
        if (other == null) return false;
        // The runtime class must match exactly, so an Int64 holding the same number is not equal.
        if (!other.getClass().equals(this.getClass())) return false;
        // BigInteger.equals compares numeric value, so two separately built instances of 42 are
        // equal.
        return mValue.equals(((UInt64) other).mValue);
    }

    @Override
    public int computeHashCode() {
        // BigInteger's hash agrees with its equals, which keeps this consistent with equalsValue.
        return (mValue.hashCode());
    }

    public static UInt64[] createArray(int size) {
        UInt64[] result = new UInt64[size];
        for (int i = 0; i < size; i++) {
            // Each slot gets a fresh instance set to zero by reset, never null.
            result[i] = new UInt64();
        }
        return result;
    }

    // Reset all fields and contents to zero.
    public void reset() {
        mValue = BigInteger.valueOf(0);
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    public static UInt64 fromLong(long i) {
        return new UInt64(i);
    }

    public static UInt64 fromBoxed(Long i) {
        // The Long is unboxed, so a null argument throws NullPointerException.
        return (fromLong((Long)i));
    }

    public static long toLong(UInt64 ui) {
        // longValue returns the low 64 bits of the BigInteger.
        return (ui.mValue.longValue());
    }

    public static long convertToLong(Object obj) {
        // Checks the types in order: UInt64, then Int64, then Enum, then Nullable. A Nullable
        // whose payload is not a Long fails at the cast, and any other type throws
        // ClassCastException.
        if (obj instanceof UInt64) {
            return toLong((UInt64) obj);
        }
        if (obj instanceof Int64) {
            return Int64.unwrapLong((Int64) obj);
        }
        if (obj instanceof Enum) {
            return enumToLong((Enum) obj);
        }
        if (obj instanceof Nullable) {
            return ((Long) Nullable.unwrap((Nullable) obj));
        }
        throw new ClassCastException();
    }

    public static long enumToLong(Enum e)
    {
        // Enum is this package's own type; its toInt64 is called with a null provider.
        return (e.toInt64((com.belnevo.sfxnet.internal.TypeResolver3)null));
    }

    public static long unboxLong(Long unboxed) {
        return unboxed;
    }

    public static long coerceToLong(java.lang.Object jlObject) {
        // Object is this package's own Object type, so wrappers go to convertToLong and plain
        // boxed Longs reach the next check.
        if (jlObject instanceof Object) {
            return convertToLong((Object) jlObject);
        }
        if (jlObject instanceof Long) {
            return unboxLong((Long) jlObject);
        }
        throw new ClassCastException();
    }

    public static long[] toLongArray(UInt64[] ui) {
        return UInt64.Resolver.getAPIObject(ui);
    }

    public int compareTo2(Object value) {
        // ObjectBoxer unboxes the argument first, so wrappers and Java Numbers can both be
        // compared.
        java.lang.Object o = ((java.lang.Object) ObjectBoxer.unbox(value));
        if (o == null) {
            //Nothing is numerically bigger than null.
            return (1);
        }
        if (o instanceof java.lang.Number) {
            // Uses the BigInteger variant of NumberCompare because the field is a BigInteger, not
            // a primitive.
            return (NumberCompare.compareBigInteger(mValue,  (java.lang.Number)o));
        }
        throw new InvalidArgumentException("value is not a UInt64.");
    }

    public int compareTo(Long value) {
        // Widens the Long to a BigInteger and compares numerically; a null argument throws
        // NullPointerException on unboxing.
        return mValue.compareTo(BigInteger.valueOf(value));

    }

    public short toInt16(TypeResolver3 provider) {
        // shortValue keeps the low 16 bits, so 65537 gives 1.
        return (mValue.shortValue());
    }

    public int toInt32(TypeResolver3 provider) {
        return (mValue.intValue());
    }

    public long toUInt64(TypeResolver3 provider) {
        return mValue.longValue();
    }

    public long toInt64(TypeResolver3 provider) {
        return (mValue.longValue());
    }

    public float toSingle(TypeResolver3 provider) {
        return mValue.floatValue();
    }

    public double toDouble(TypeResolver3 provider) {
        // doubleValue can round: 9007199254740993 (2^53+1) becomes 9007199254740992.0.
        return mValue.doubleValue();
    }

    public boolean toBoolean(TypeResolver3 provider) {
        // Zero gives false and any other value gives true; equals compares numerically.
        return !mValue.equals(BigInteger.ZERO);
    }

    @Override
    public java.lang.String ToString() {
        return formatResolved("G", null);
    }

    public java.lang.String toStringWithProvider(TypeResolver3 provider) {
        return formatResolved("G", provider);
    }

    public java.lang.String formatResolved(java.lang.String formatString, TypeResolver3 provider) {
        return NumberFormatter.formatBigInteger(mValue, formatString, provider);
    }

    @Override
    public void _initializeValueTypeFields()
    {
        // The hook sets the field to zero, so after it runs the BigInteger is non-null.
        reset();
    }

    private void writeObject(java.io.ObjectOutputStream dataout) throws java.io.IOException
    {
        // The stream layout is a one-byte version marker followed by the serialized BigInteger.
        // readObject reads both back in the same order and casts the second.
        dataout.writeByte(1);
        dataout.writeObject(mValue);
    }
    private void readObject(ObjectInputStream s) throws java.io.IOException, java.lang.ClassNotFoundException {
        byte version = s.readByte();
        mValue = (BigInteger)s.readObject();
    }

    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;

        public static UInt64 getNETObject(long apiType)
        {
            return new UInt64(apiType);
        }

        /**
         * Wraps the BigInteger as given, with no range change.
         */
        public static UInt64 getNETObject(BigInteger apiType)
        {
            return new UInt64(apiType);
        }

        public static long getAPIObject(UInt64 netObject)
        {
            // A null wrapper maps to 0L instead of throwing.
            if (netObject == null)
            {
                return 0L;
            }
            // Returns the low 64 bits of the stored BigInteger.
            return netObject.mValue.longValue();
        }

        public static UInt64[] getNETObject(long[] apiType)
        {
            if (apiType == null)
            {
                return null;
            }

            UInt64[] netObject = new UInt64[apiType.length];
            for (int i = 0; i < apiType.length; i++)
            {
                netObject[i] = getNETObject(apiType[i]);
            }
            return netObject;
        }

        public static long[] getAPIObject(UInt64[] netObject)
        {
            if (netObject == null)
            {
                return null;
            }

            long[] apiType = new long[netObject.length];
            for (int i = 0; i < netObject.length; i++)
            {
                apiType[i] = getAPIObject(netObject[i]);
            }
            return apiType;
        }

        public java.lang.Object getNetObject(java.lang.Object apiType)
        {
            // Expects a boxed Long, so a BigInteger argument throws ClassCastException here even
            // though a BigInteger overload exists.
            return getNETObject(((Long)apiType).longValue());
        }
        public java.lang.Object getApiObject(java.lang.Object netObject)
        {
            return getAPIObject((UInt64)netObject);
        }
        public static ObjectResolver getResolver()
        {
            if (Resolver.instance==null)
            {
                Resolver.instance = new Resolver();
            }
            return Resolver.instance;
        }
    }



    @Override
    public ValueType copyValue() { return this.copy(); }
    /**
     * Casts to Long before comparing, so a non-Long argument throws ClassCastException and null
     * throws NullPointerException.
     */
    public int compareItem(java.lang.Object value) { return this.compareTo((java.lang.Long)value); }
}
