/*
 * Lists the type codes that prefix stored resource values; these are the same codes that readValue
 * in ResourceReader2 switches on. Each code is wrapped in a TypeCodeValue so it can act as a
 * System Enum. TypeCodeValue converts between an int, its SerializedType constant and an EnumSet
 * of flags, and compares instances by exact class and code.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

enum SerializedType {
    Null(0x0000),
    String(0x0001),
    Boolean(0x0002),
    Char(0x0003),
    Byte(0x0004),
    SByte(0x0005),
    Int16(0x0006),
    UInt16(0x0007),
    Int32(0x0008),
    UInt32(0x0009),
    Int64(0x000a),
    UInt64(0x000b),
    Single(0x000c),
    Double(0x000d),
    Decimal(0x000e),
    DateTime(0x000f),
    TimeSpan(0x0010),
    /**
     * Shares 0x10 with TimeSpan. Because fromUnderlying returns the first match in declaration
     * order, code 16 always maps back to TimeSpan.
     */
    LastPrimitive(0x0010),
    ByteArray(0x0020),
    Stream(0x0021),
    /**
     * Codes at or above 0x40 refer to user types; readValue subtracts 64 from them to index the
     * header's type-name table.
     */
    StartOfUserTypes(0x0040);
    /**
     * Each constant owns one TypeCodeValue holding its code; underlyingOf, fromUnderlying and the
     * TypeCodeValue(SerializedType) constructor all read it.
     */
    public final TypeCodeValue mUnderlyingValue;

    private SerializedType(int value) {
        mUnderlyingValue = new TypeCodeValue(value);
    }

    /**
     * The int constants repeat the enum codes, with TIME_SPAN and LAST_PRIMITIVE both equal to 16.
     */
    static class TypeCodeValue extends com.belnevo.sfxnet.System.Enum {
        public static final int NULL = 0;
        public static final int String = 1;
        public static final int Boolean = 2;
        public static final int Char = 3;
        public static final int Byte = 4;
        public static final int SByte = 5;
        public static final int Int16 = 6;
        public static final int UInt16 = 7;
        public static final int Int32 = 8;
        public static final int UInt32 = 9;
        public static final int Int64 = 10;
        public static final int UInt64 = 11;
        public static final int Single = 12;
        public static final int Double = 13;
        public static final int Decimal = 14;
        public static final int DateTime = 15;
        public static final int TIME_SPAN = 16;
        public static final int LAST_PRIMITIVE = 16;
        public static final int BYTE_ARRAY = 32;
        public static final int STREAM = 33;
        public static final int START_OF_USER_TYPES = 64;

        public int mValue;

        public TypeCodeValue() {
            this(0);
        }

        public TypeCodeValue(int value) {
            mValue = value;
        }

        /**
         * Copies the constant's code into this new instance rather than sharing the constant's own
         * TypeCodeValue.
         */
        public TypeCodeValue(SerializedType values) {
            copyFrom(values.mUnderlyingValue);
        }
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
            super._shallowCopyFrom(other);
            mValue = ((TypeCodeValue) other).mValue;
            return this;
        }
        public TypeCodeValue copyFrom(TypeCodeValue other) {
            return (TypeCodeValue) _shallowCopyFrom(other);
        }
        public TypeCodeValue cloneValue() {
            return (TypeCodeValue) _memberwiseClone();
        }
        public static TypeCodeValue of(int value) {
            return new TypeCodeValue(value);
        }
        public static int toInt(TypeCodeValue value) {
            return value.mValue;
        }
        public static int toInt(com.belnevo.sfxnet.System.Enum value) {
            return toInt((TypeCodeValue) value);
        }
        public static int toInt(com.belnevo.sfxnet.System.Object value) {
            return toInt((TypeCodeValue) value);
        }
        @Override
		public boolean isFlags() {
            return false;
        }
        public static TypeCodeValue underlyingOf(SerializedType value) {
            return value.mUnderlyingValue;
        }
        /**
         * ORs the codes in the set; for example, {String, Boolean} gives 1 | 2 = 3, which
         * fromUnderlying maps to Char.
         */
        public static TypeCodeValue combine(EnumSet<SerializedType> set) {
            int combinedFlags = 0;
            for (SerializedType value : set) {
                combinedFlags |= value.mUnderlyingValue.mValue;
            }
            return new TypeCodeValue(combinedFlags);
        }
        /**
         * Linear search over the constants; a code with no constant, such as 17, throws
         * IllegalArgumentException.
         */
        public static SerializedType fromUnderlying(TypeCodeValue value) {
            for (SerializedType enumConstant : SerializedType.values()) {
                if (enumConstant.mUnderlyingValue.mValue == value.mValue) {
                    return enumConstant;
                }
            }
            throw new IllegalArgumentException();
        }
        /**
         * Greedy decomposition in declaration order. Null's code 0 matches any input, so it is
         * always included; for example, 3 yields Null, then String (remainder 2), then Boolean
         * (remainder 0).
         */
        public static EnumSet<SerializedType> toFlags(TypeCodeValue value) {
            SerializedType[] values = SerializedType.values();
            Arrays.sort(values);
            EnumSet<SerializedType> flags = EnumSet.noneOf(SerializedType.class);
            int valueToDecompose = value.mValue;
            for (SerializedType flag : values) {
                if ((flag.mUnderlyingValue.mValue & valueToDecompose) == flag.mUnderlyingValue.mValue) {
                    valueToDecompose -= flag.mUnderlyingValue.mValue;
                    flags.add(flag);
                }
            }
            return flags;
        }
        @Override
        public java.lang.Enum<?> getEnumConstant() {
            return TypeCodeValue.fromUnderlying(this);
        }
        @Override
        public EnumSet<?> getFlags() {
            return TypeCodeValue.toFlags(this);
        }
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
            if (other == null) {
                return false;
            }
            // Requires an exact class match, so subclasses never compare equal.
            if (!other.getClass().equals(TypeCodeValue.class)) {
                return false;
            }
            return this.mValue == ((TypeCodeValue) other).mValue;
        }
        @Override
        protected int computeHashCode() {
            // The hash is the class hash plus the code, which stays consistent with equality on
            // mValue.
            return TypeCodeValue.class.hashCode() + mValue;
        }

        /**
         * Unlike the other classes here, the assembly reported is System rather than mscorlib.
         */
        public static Assembly GetAssembly() {
            return new com.belnevo.sfxnet.Assemblies.System();
        }

        @Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            return this.cloneValue();
        }

        @Override
		public ValueType copyValue() {
			return this.cloneValue();
		}

    }
}
