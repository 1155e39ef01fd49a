/*
 * Models an unsigned 32-bit value held in a Java long; the constructor masks its input into
 * 0..4294967295. Values come in through fromLong, parse or the nested Resolver. They go out
 * through toLong, the toXxx conversions or NumberFormatter.formatLong. The static shiftLeft and
 * shiftRightUnsigned work on raw longs, and truncate cuts left-shift results back to 32 bits.
 * Equality, hashing, ordering and serialization read the single mValue field, and Resolver maps
 * long and long[] to and from UInt32 and UInt32[] through one shared instance created on first
 * use.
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

public final class UInt32 extends ValueType implements IComparable, IConvertible, Comparer2, ResolvingFormatter, Serializable {

    /* Representing smallest and largest values */
    public final static long MinValue = 0;
    public final static long MaxValue = 4294967295L;

    /**
     * When the constructor sets it, the value lies in 0..4294967295; copy, reset and readObject
     * assign it directly.
     */
    private long mValue;

    private static final long serialVersionUID = -6116331553791416476L;

    private UInt32() {
        reset();
    }

    private UInt32(long l) {
        // Both branches keep the low 32 bits, so -1 becomes 4294967295 and 4294967296 (2^32)
        // becomes 0. In-range values pass through unchanged.
        if (l < 0) {
            l = l & 0xFFFFFFFFL;
        }
        else if (l > (long)0xFFFFFFFFL) {
            l = l & 0xFFFFFFFFL;
        }
        mValue = l;
    }

    public java.lang.String toStringWithProvider(TypeResolver3 provider) {
        return formatResolved("G", provider);
    }

    @Override
    public Object _shallowCopyFrom(Object other) {
        // Overwrites this instance's value in place and returns this. A non-UInt32 argument throws
        // ClassCastException.
        mValue = (((UInt32) other).mValue);
        return this;
    }

    public UInt32 assignFrom(UInt32 other) {
        return ((UInt32)_shallowCopyFrom(other));
    }

    public UInt32 copy() {
        return ((UInt32)_memberwiseClone());
    }

    @Override
    public boolean equalsValue(Object other) {
        if (other == null) return false;
        // The runtime class must match exactly, so an Int64 with the same number is not equal.
        if (!other.getClass().equals(this.getClass())) return false;
        return mValue == ((UInt32) other).mValue;
    }

    @Override
    public int computeHashCode() {
        // Long's hash XORs the high and low 32-bit halves. For values below 2^32 the high half is
        // zero, so 7 hashes to 7.
        return (Long.valueOf(mValue).hashCode());
    }

    public static UInt32[] createArray(int size) {
        // Each slot gets a fresh zero-valued instance rather than null.
        UInt32[] result = new UInt32[size];
        for (int i = 0; i < size; i++) {
            result[i] = new UInt32();
        }
        return result;
    }

    // Reset all fields and contents to zero.
    public void reset() {
        mValue = 0;
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    public static UInt32 fromLong(long i) {
        return new UInt32(i);
    }

    public static UInt32 fromBoxed(Long i) {
        // The Long is unboxed, so a null argument throws NullPointerException.
        return (fromLong((Long)i));
    }

    public static long toLong(UInt32 ui) {
        return (ui.mValue);
    }

    public static long convertToLong(Object obj) {
        // Checks the types in order: UInt32, then Int64, then Nullable. A Nullable whose payload
        // is not a Long fails at the cast, and any other type throws ClassCastException.
        if (obj instanceof UInt32) {
            return toLong((UInt32) obj);
        }
        if (obj instanceof Int64) {
            return Int64.unwrapLong((Int64) obj);
        }

        if (obj instanceof Nullable) {
            return ((Long) Nullable.unwrap((Nullable) obj));
        }
        throw new ClassCastException();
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

    public static long[] toLongArray(UInt32[] ui) {
        // Goes through Resolver, so a null array yields null and each null element becomes 0.
        return UInt32.Resolver.getAPIObject(ui);
    }

    // After left shifting, be sure to truncate to an unsigned 32-bit value.
    private static long truncate(long i) {
        // Masking keeps the low 32 bits: 4294967296 becomes 0, and a negative result such as -16
        // becomes 4294967280.
        if ((i < 0) || (i > 4294967295L)) {
            i = i & 0xFFFFFFFFL;
        }
        return (i);
    }

    public static long shiftLeft(long i,  long amount) {
        // amount is narrowed to int, and Java then uses only its low six bits for a long shift.
        // For example, shiftLeft(0xFFFFFFFFL, 4) gives 0xFFFFFFFF0, which truncate cuts to
        // 0xFFFFFFF0 (4294967280).
        long tempValue = i << ((int)amount);
        return(truncate(tempValue));
    }

    public static long shiftRightUnsigned(long i,  long amount) {
        // >>> fills with zeros from the left, so 4294967295 >>> 4 gives 268435455.
        return(i >>> ((int)amount));
    }

    public int compareTo2(Object value) {
        // ObjectBoxer unboxes the argument first, so wrappers and Java Numbers are both compared
        // through NumberCompare.
        java.lang.Object o = ((java.lang.Object) ObjectBoxer.unbox(value));
        if (o == null) {
            //Nothing is numerically bigger than null.
            return (1);
        }
        if (o instanceof java.lang.Number) {
            return (NumberCompare.compare(mValue,  (java.lang.Number)o));
        }
        throw new InvalidArgumentException("value is not a UInt32.");
    }

    public int compareTo6(Long value) {
        // Boxes the field and uses Long.compareTo, so a null argument throws NullPointerException.
        return Long.valueOf(mValue).compareTo(value);

    }

    public short toInt16(TypeResolver3 provider) {
        // The narrowing cast keeps the low 16 bits, so 65536 becomes 0.
        return (short)mValue;
    }

    public int toInt32(TypeResolver3 provider) {
        // The narrowing cast keeps the low 32 bits, so 4294967295 becomes -1.
        return (int)mValue;
    }

    public long toUInt64(TypeResolver3 provider) {
        return mValue;
    }

    public long toInt64(TypeResolver3 provider) {
        return mValue;
    }

    public float toSingle(TypeResolver3 provider) {
        // Widening to float can round: 4294967295 becomes 4.2949673E9.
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
        // Passes a null format string, along with a null provider, straight to formatLong.
        return formatResolved(null, null);
    }

    public java.lang.String formatResolved(java.lang.String formatString, TypeResolver3 provider) {
        return NumberFormatter.formatLong(mValue, formatString, provider);
    }

    public static long parse(java.lang.String s, int style, TypeResolver3 provider) {
        // Parses into a long and then checks the 32-bit range. For example, "4294967296" parses to
        // 4294967296, exceeds the bound and throws SfxIOException.
        long t = Int64.parseLongStyled(s, style, provider);
        if ((t < 0) || (t > 4294967295L)) {
            throw new SfxIOException();
        }
        return t;
    }

    public static long parseDefault(java.lang.String s, TypeResolver3 provider)
    {
        // Supplies a fixed style value and forwards to parse.
        return parse(s, 7, provider);
    }

    /**
     * Mutable in/out holder for tryParse: text, style and provider are inputs, and result is
     * written only on success.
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

    public static boolean tryParse(UInt32.ParseArgs args) {
        try
        {
            args.result = parse(args.text, args.style, args.provider);
            return true;
        }
        catch(ManagedException ex) {
            return false;
        }
    }

    private void writeObject(java.io.ObjectOutputStream dataout) throws java.io.IOException
    {
        // The stream layout is a one-byte version marker followed by the value as an eight-byte
        // long. readObject reads them back in the same order.
        dataout.writeByte(1);
        dataout.writeLong(mValue);
    }
    private void readObject(ObjectInputStream s) throws java.io.IOException, java.lang.ClassNotFoundException {
        byte version = s.readByte();
        mValue = s.readLong();
    }

    public static class Resolver implements ObjectResolver
    {
        /**
         * Shared instance: getResolver creates it on the first call and returns it on later calls.
         */
        private static ObjectResolver instance = null;

        public static UInt32 getNETObject(long apiType)
        {
            return new UInt32(apiType);
        }

        public static long getAPIObject(UInt32 netObject)
        {
            // A null wrapper maps to 0L instead of throwing.
            if (netObject == null)
            {
                return 0L;
            }
            return netObject.mValue;
        }

        public static UInt32[] getNETObject(long[] apiType)
        {
            if (apiType == null)
            {
                return null;
            }

            UInt32[] netObject = new UInt32[apiType.length];
            for (int i = 0; i < apiType.length; i++)
            {
                netObject[i] = getNETObject(apiType[i]);
            }
            return netObject;
        }

        public static long[] getAPIObject(UInt32[] netObject)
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
            // Expects a boxed Long; any other type throws ClassCastException.
            return getNETObject(((Long)apiType).longValue());
        }
        public java.lang.Object getApiObject(java.lang.Object netObject)
        {
            return getAPIObject((UInt32)netObject);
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
    public int compareItem(java.lang.Object value) { return this.compareTo6((java.lang.Long)value); }
}
