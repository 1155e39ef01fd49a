/*
 * Wraps a signed 8-bit Java byte as a framework value type, with conversions to and from
 * java.lang.Byte, framework objects and byte arrays, and widening conversions to larger numeric
 * types. The Resolver maps single values and arrays between byte and SByte: a null SByte becomes 0
 * and a null array stays null. Formatting widens to short and passes through NumberFormatter, with
 * "G" as the default format, and compareTo2 unboxes the other side and compares numerically
 * through NumberCompare. Serialization writes a version byte followed by the value byte.
 */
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

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SByte extends ValueType implements IComparable, IConvertible, Comparer2, ResolvingFormatter, Serializable {

    /**
     * Holds -128 to 127. clear and the no-argument constructor set it to 0.
     */
    private byte mValue;
    private SByte(byte value) {
        mValue = value;
    }

    private SByte(int value) {
        // Keeps only the low 8 bits: 200 becomes -56 and 256 becomes 0.
        mValue = (byte)value;
    }

    /**
     * Private. createArray uses it to fill each slot with a zero value.
     */
    private SByte() {
        clear();
    }

    public static SByte fromByte(byte value) {
        return new SByte(value);
    }

    public static SByte fromByteObject(java.lang.Byte value) {
        // The argument must be non-null, because byteValue is called on it.
        return SByte.fromByte(value.byteValue());
    }

    public static byte toByte(SByte value) {
        return value.mValue;
    }

    public static byte unboxByte(java.lang.Byte value) {
        return value;
    }

    public static byte getByte(Object value) {
        if (value instanceof SByte) {
            return ((SByte)value).mValue;
        }
        // Only an SByte is accepted. Any other framework object throws.
        throw new ClassCastException();
    }

    public static byte toPrimitive(java.lang.Object value) {
        // Framework objects go through getByte and Java Bytes are unboxed. Anything else, null
        // included, throws ClassCastException.
        if (value instanceof Object) {
            return getByte((Object)value);
        }
        if (value instanceof java.lang.Byte) {
            return unboxByte((java.lang.Byte)value);
        }
        throw new ClassCastException();
    }

    public static byte[] toByteArray(SByte[] array) {
        // Uses the Resolver's array conversion: a null array stays null and null elements become
        // 0.
        return (byte[])SByte.Resolver.getAPIObject(array);
    }

    public static byte[] toByteArray(java.lang.Byte[] array) {
        if (array == null) {
            return null;
        }
        byte [] newArray = new byte[array.length];
        for (int i = 0; i < array.length; ++i) {
            // Auto-unboxing means a null element throws NullPointerException.
            newArray[i] = array[i];
        }
        return newArray;
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static SByte getNETObject(byte arg) {
            return new SByte(arg);
        }

        public static byte getAPIObject(SByte arg) {
            if (arg == null) {
                // Null maps to 0, so an SByte that round-trips from null comes back as an SByte
                // holding 0.
                return 0;
            }
            return arg.mValue;
        }

        public static SByte[] getNETObject(byte [] arg) {
            if (arg == null) {
                return null;
            }
            // Each element becomes a fresh SByte instance.
            SByte [] newArray = new SByte[arg.length];
            for (int i = 0; i < arg.length; ++i) {
                newArray[i] = getNETObject(arg[i]);
            }
            return newArray;
        }

        public static byte[] getAPIObject(SByte[] arg) {
            if (arg == null) {
                return null;
            }
            byte [] newArray = new byte[arg.length];
            for (int i = 0; i < arg.length; ++i) {
                newArray[i] = getAPIObject(arg[i]);
            }
            return newArray;
        }

        public java.lang.Object getNetObject(java.lang.Object arg) {
            // The argument must be a non-null java.lang.Byte, or the cast or the unboxing fails.
            return getNETObject(((java.lang.Byte)arg).byteValue());
        }

        public java.lang.Object getApiObject(java.lang.Object arg) {
            return getAPIObject((SByte)arg);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = new Resolver();
            }
            return instance;
        }
    }

    public SByte duplicate() {
        return new SByte(mValue);
    }

    public SByte assign(SByte src) {
        return (SByte)this._shallowCopyFrom(src);
    }

    @Override
    public Object _shallowCopyFrom(Object src) {
        mValue = ((SByte)src).mValue;
        return this;
    }

    public static SByte[] createArray(Int32 size) {
        // The size is taken with Int32.unwrapInt, and each slot then gets its own zero-valued
        // instance.
        SByte[] array = new SByte[Int32.unwrapInt(size)];
        for (int i = 0; i < array.length; ++i) {
            array[i] = new SByte();
        }
        return array;
    }

    public static byte[] newByteArray(int size) {
        return new byte[size];
    }

    public void clear() {
        mValue = 0;
    }

    public int compareToByte(java.lang.Byte byteValue) {
        // Byte.compareTo returns the difference of the two values, not just -1, 0 or 1. For
        // example, 5 compared with -3 gives 8.
        java.lang.Byte thisValue = java.lang.Byte.valueOf(mValue);
        return thisValue.compareTo(byteValue);
    }

    public int compareItem(java.lang.Object other) {
        // The argument must be a java.lang.Byte.
        return compareToByte((java.lang.Byte)(other));
    }

    public int compareTo2(Object value) {
        java.lang.Object unboxed = ObjectBoxer.unbox(value);

        // A null, or a value that unboxes to null, sorts before this value, so the result is 1.
        if (unboxed == null) {
            return 1;
        }

        // Any Number is accepted, not only bytes, so an SByte can be compared with values of other
        // numeric types.
        if (!(unboxed instanceof Number)) {
            throw new InvalidArgumentException("value is not an SByte.");
        }
        return NumberCompare.compare(mValue, (Number)unboxed);
    }

    public short toInt16(TypeResolver3 provider) {
        return (short)mValue;
    }

    public int toInt32(TypeResolver3 provider) {
        // Widening keeps the sign: -1 converts to -1.
        return mValue;
    }

    public long toUInt64(TypeResolver3 provider) {
        return mValue;
    }

    public long toInt64(TypeResolver3 provider) {
        return mValue;
    }

    public float toSingle(TypeResolver3 provider) {
        return new java.lang.Float(mValue);
    }

    public double toDouble(TypeResolver3 provider) {
        return new java.lang.Double(mValue);
    }

    public boolean toBoolean(TypeResolver3 provider) {
        // Any nonzero value, negative ones included, converts to true.
        return mValue != 0;
    }

    @Override
    public java.lang.String ToString() {
        return formatResolved("G", null);
    }

    public java.lang.String toStringWithProvider(TypeResolver3 provider) {
        return formatResolved("G", provider);
    }

    public java.lang.String formatResolved(java.lang.String format, TypeResolver3 services) {
        // Widening to short keeps the sign and value, so -5 is formatted as (short) -5.
        return NumberFormatter.formatShort((short)mValue, format, services);
    }

    @Override
    public boolean equalsValue(Object obj) {
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so only another SByte can be equal.
        if (!obj.getClass().equals(getClass())) {
            return false;
        }
        SByte other = (SByte)obj;
        return this.isEqualTo(other.mValue);
    }
    public boolean isEqualTo(byte other) {
        return (mValue == other);
    }
    public boolean isEqualToByte(byte other) {
        return isEqualTo(other);
    }

    @Override
    public int computeHashCode() {
        // Byte.hashCode is the byte value as an int, so -5 hashes to -5 and equal values hash
        // alike.
        return (java.lang.Byte.valueOf(mValue)).hashCode();
    }

    private static final long serialVersionUID = -4493525316989160329L;
    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        int version = 1;
        // Layout is version byte 1 and then the single value byte. readObject reads the version
        // but does not branch on it.
        out.writeByte(version);
        out.writeByte(mValue);
    }

    private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException {
        int version = 0;
        version = in.readByte();
        mValue = (byte)in.readByte();
    }

    @Override
    public ValueType copyValue() {
        // Returns a new instance holding the same value, so changing the copy does not affect this
        // one.
        return this.duplicate();
    }
}
