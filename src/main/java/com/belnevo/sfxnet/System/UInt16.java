/*
 * Models an unsigned 16-bit value held in a Java int. Values come in through fromInt, parse or the
 * nested Resolver. They go out through toInt, the toXxx conversions or NumberFormatter.formatInt.
 * Equality, hashing, ordering and serialization all read the single mValue field, and
 * serialization writes a version byte before it. Resolver maps int and int[] to and from UInt16
 * and UInt16[] through one shared instance that it creates on first use.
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

public final class UInt16 extends ValueType implements IComparable, IConvertible, Comparer2, ResolvingFormatter, Serializable {

    /* Representing smallest and largest values */
    public final static int MinValue = 0;
    public final static int MaxValue = 65535;

    /**
     * The constructor maps negative inputs into 0..65535 before storing them here; copy, reset and
     * readObject write this field directly.
     */
    private int mValue;

    private static final long serialVersionUID = -7971330079944334368L;

    private UInt16() {
        reset();
    }

    /**
     * A negative input keeps only its low 16 bits, so -1 becomes 65535 and -65536 becomes 0; a
     * non-negative input is stored as given.
     */
    private UInt16(int i) {
        if (i < 0) {
            i = i & 65535;
        }
        mValue = i;
    }

    @Override
    public Object _shallowCopyFrom(Object other) {
        // Overwrites this instance's value in place and returns this. An argument that is not a
        // UInt16 throws ClassCastException at the cast.
        mValue = (((UInt16) other).mValue);
        return this;
    }

    public UInt16 assignFrom(UInt16 other) {
        return ((UInt16)_shallowCopyFrom(other));
    }

    public UInt16 copy() {
        // Delegates to the inherited _memberwiseClone and casts the result back to UInt16.
        return ((UInt16)_memberwiseClone());
    }

    @Override
    public boolean equalsValue(Object other) {
        if (other == null) return false;
        // The runtime class must match exactly, so an Int32 holding the same number is not equal.
        if (!other.getClass().equals(this.getClass())) return false;
        return mValue == ((UInt16) other).mValue;
    }

    /**
     * Compares the stored int with the argument unmasked, so a value built from -1 (stored as
     * 65535) gives false for equalsInt(-1).
     */
    public boolean equalsInt(int other) {
        return mValue == other;
    }

    @Override
    public int computeHashCode() {
        // Integer's hash is the int itself, so equal values hash equally, in line with
        // equalsValue.
        return (Integer.valueOf(mValue).hashCode());
    }

    public static UInt16[] createArray(int size) {
        // Each slot gets its own zero-valued instance rather than null. A negative size throws
        // NegativeArraySizeException at the allocation.
        UInt16[] result = new UInt16[size];
        for (int i = 0; i < size; i++) {
            result[i] = new UInt16();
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

    public static UInt16 fromInt(int i) {
        return new UInt16(i);
    }

    public static UInt16 fromInteger(Integer i) {
        // The Integer is auto-unboxed, so a null argument throws NullPointerException.
        return (fromInt(i));
    }

    public static int toInt(UInt16 ui) {
        // Reads the field directly, so null throws NullPointerException. Resolver.getAPIObject
        // instead maps null to 0.
        return (ui.mValue);
    }

    public static int convertToInt(Object obj) {
        // Checks the types in order: UInt16, then Int32, then Nullable. A Nullable whose payload
        // is not an Integer fails at the cast, and any other type throws ClassCastException.
        if (obj instanceof UInt16) {
            return toInt((UInt16) obj);
        }
        if (obj instanceof Int32) {
            return Int32.unwrapInt((Int32) obj);
        }

        if (obj instanceof Nullable) {
            return ((Integer) Nullable.unwrap((Nullable) obj));
        }
        throw new ClassCastException();
    }

    public static int unboxInt(Integer unboxed) {
        return unboxed;
    }

    public static int coerceToInt(java.lang.Object jlObject) {
        // Object here is this package's own Object type, not java.lang.Object. Wrapper instances
        // therefore go to convertToInt, while plain boxed Integers fall through to the next check.
        if (jlObject instanceof Object) {
            return convertToInt((Object) jlObject);
        }
        if (jlObject instanceof Integer) {
            return unboxInt((Integer) jlObject);
        }
        throw new ClassCastException();
    }

    public static int[] toIntArray(UInt16[] ui) {
        // Goes through Resolver, so a null array yields null and each null element becomes 0.
        return UInt16.Resolver.getAPIObject(ui);
    }

    public int compareTo2(Object value) {
        // ObjectBoxer unboxes the argument first, so wrappers and Java Numbers are both compared
        // numerically through NumberCompare.
        java.lang.Object o = ((java.lang.Object) ObjectBoxer.unbox(value));
        if (o == null) {
            //Nothing is numerically bigger than null.
            return (1);
        }
        if (o instanceof java.lang.Number) {
            return (NumberCompare.compare(mValue,  (java.lang.Number)o));
        }
        throw new InvalidArgumentException("value is not a UInt16.");
    }

    public int compareTo5(Integer value) {
        // Boxes the field and uses Integer.compareTo, so a null argument throws
        // NullPointerException.
        return Integer.valueOf(mValue).compareTo(value);

    }

    public short toInt16(TypeResolver3 provider) {
        // The narrowing cast keeps the low 16 bits, so 65535 becomes -1 as a short.
        return (short)mValue;
    }

    public int toInt32(TypeResolver3 provider) {
        return mValue;
    }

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

    public java.lang.String formatResolved(java.lang.String formatString, TypeResolver3 provider) {
        return NumberFormatter.formatInt(mValue, formatString, provider);
    }

    public static int parse(java.lang.String s, int style, TypeResolver3 provider) {
        // Parses into a long so that out-of-range text is still caught. For example, "70000"
        // parses to 70000 and then fails the 0xFFFF bound; "-1" fails the lower bound. Both throw
        // SfxIOException.
        long t = Int64.parseLongStyled(s, style, provider);
        if ((t < 0) || (t > 0xFFFF)) {
            throw new SfxIOException();
        }
        return (int)t;
    }

    /**
     * Mutable holder that acts as an in/out parameter: tryParse reads text, style and provider and
     * writes result.
     */
    public static class ParseArgs {
        public java.lang.String text;
        public int style;
        public com.belnevo.sfxnet.internal.TypeResolver3 provider;
        public int result;

        public ParseArgs(java.lang.String text, int style, TypeResolver3 provider, int result) {
            this.text = text;
            this.style = style;
            this.provider = provider;
            this.result = result;
        }
    }

    public static boolean tryParse(UInt16.ParseArgs args) {
        try
        {
            // result is assigned only when parse returns, so on failure it keeps the value given
            // to the constructor.
            args.result = parse(args.text, args.style, args.provider);
            return true;
        }
        catch(ManagedException ex) {
            return false;
        }
    }

    private void writeObject(java.io.ObjectOutputStream dataout) throws java.io.IOException
    {
        // The stream layout is a one-byte version marker followed by the value as a four-byte int.
        // readObject must read the same items in the same order.
        dataout.writeByte(1);
        dataout.writeInt(mValue);
    }
    private void readObject(ObjectInputStream s) throws java.io.IOException, java.lang.ClassNotFoundException {
        byte version = s.readByte();
        mValue = s.readInt();
    }

    public static class Resolver implements ObjectResolver {
        /**
         * Shared instance: getResolver creates it on the first call and returns it on later calls.
         */
        private static ObjectResolver instance = null;

        public static UInt16 getNETObject(int apiType) {
            return new UInt16(apiType);
        }

        public static int getAPIObject(UInt16 netObject) {
            // A null wrapper maps to 0 instead of throwing.
            if (netObject == null) {
                return 0;
            }
            return netObject.mValue;
        }

        public static UInt16[] getNETObject(int[] apiType) {
            if (apiType == null)
                return null;

            UInt16[] netObject = new UInt16[apiType.length];
            for (int i = 0; i < apiType.length; i++) {
                netObject[i] = getNETObject(apiType[i]);
            }
            return netObject;
        }

        public static int[] getAPIObject(UInt16[] netObject) {
            if (netObject == null)
                return null;

            int[] apiType = new int[netObject.length];
            for (int i = 0; i < netObject.length; i++) {
                apiType[i] = getAPIObject(netObject[i]);
            }
            return apiType;
        }

        public java.lang.Object getNetObject(java.lang.Object apiType)
        {
            // Expects a boxed Integer; any other argument type throws ClassCastException.
            return getNETObject(((Integer)apiType).intValue());
        }
        public java.lang.Object getApiObject(java.lang.Object netObject) {
            return getAPIObject((UInt16)netObject);
        }
        public static ObjectResolver getResolver() {
            if (Resolver.instance==null)
                Resolver.instance = new Resolver();
            return Resolver.instance;
        }
    }


    @Override
    public ValueType copyValue() { return this.copy(); }
    /**
     * Casts to Integer before comparing, so a non-Integer argument throws ClassCastException and
     * null throws NullPointerException.
     */
    public int compareItem(java.lang.Object value) { return this.compareTo5((java.lang.Integer)value); }
}
