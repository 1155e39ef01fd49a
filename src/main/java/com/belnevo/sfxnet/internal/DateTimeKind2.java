/*
 * Defines three kind constants where None and Unknown share code 0 and RoundtripKind is 128, each
 * wrapped in a mutable value object on the sfxnet Enum base. isFlags reports false, and toFlags
 * tests for shared bits rather than for subset bits. There is no no-argument constructor, so every
 * value starts from a code or a constant.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

public enum DateTimeKind2 {
    None(DateTimeKindValue.None),
    Unknown(DateTimeKindValue.Unknown),
    RoundtripKind(DateTimeKindValue.RoundtripKind);

    public final DateTimeKindValue mUnderlyingValue;

    DateTimeKind2(int enumConst) {
        this.mUnderlyingValue = new DateTimeKindValue(enumConst);
    }

    public static class DateTimeKindValue extends com.belnevo.sfxnet.System.Enum {
        public static final int None = 0;
        /**
         * Unknown takes None's code, so both constants carry 0.
         */
        public static final int Unknown = None;
        public static final int RoundtripKind = 128;

        public int mValue;

        public DateTimeKindValue(int enum_value) {
            mValue = enum_value;
        }

        /**
         * Takes the constant's code through assign instead of keeping a reference to the
         * constant's value object.
         */
        public DateTimeKindValue(DateTimeKind2 enum_const) {
            assign(enum_const.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
            super._shallowCopyFrom(other);
            mValue = ((DateTimeKindValue)other).mValue;
            return this;
        }

        public DateTimeKindValue assign(DateTimeKindValue other) {
            return (DateTimeKindValue)_shallowCopyFrom(other);
        }

        public DateTimeKindValue copy() {
            return (DateTimeKindValue)_memberwiseClone();
        }

        public static DateTimeKindValue of(int enum_value) {
            return new DateTimeKindValue(enum_value);
        }

        public static int getValue(DateTimeKindValue this_) {
            return this_.mValue;
        }

        public static int getValue(com.belnevo.sfxnet.System.Enum this_) {
            return getValue((DateTimeKindValue)this_);
        }

        public static int getValue(com.belnevo.sfxnet.System.Object this_) {
            return getValue((DateTimeKindValue)this_);
        }

        @Override
        public boolean isFlags() {
            return false;
        }

        public static DateTimeKindValue fromEnum(DateTimeKind2 enum_const) {
            return enum_const.mUnderlyingValue;
        }

        /**
         * ORs codes, so {None, RoundtripKind} gives 128 and any set made only of None and Unknown
         * gives 0.
         */
        public static DateTimeKindValue combine(EnumSet<DateTimeKind2> flags) {
            int newValue = 0;
            for (DateTimeKind2 flag : flags) {
                newValue |= flag.mUnderlyingValue.mValue;
            }

            return new DateTimeKindValue(newValue);
        }

        /**
         * Returns the first constant in declaration order with the code, so 0 always yields None
         * and never Unknown; codes other than 0 and 128 throw IllegalArgumentException.
         */
        public static DateTimeKind2 toEnum(DateTimeKindValue this_) {
            for (DateTimeKind2 enumConst : DateTimeKind2.values()) {
                if (enumConst.mUnderlyingValue.mValue == this_.mValue)
                    return enumConst;
            }

            throw new IllegalArgumentException();
        }

        public static EnumSet<DateTimeKind2> toFlags(DateTimeKindValue this_) {
            EnumSet<DateTimeKind2> result = EnumSet.noneOf(DateTimeKind2.class);

            for (DateTimeKind2 enumConst : DateTimeKind2.values()) {
                // Adds a constant only when its code shares a set bit with the value, so the
                // code-0 constants are never added: 128 gives {RoundtripKind} and 0 gives an empty
                // set.
                if ((enumConst.mUnderlyingValue.mValue & this_.mValue) != 0) {
                    result.add((DateTimeKind2)enumConst);
                }
            }

            return result;
        }

        @Override
        public Enum<?> getEnumConstant() {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> getFlags() {
            return toFlags(this);
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object this_) {
            if (this_ == null)
                return false;

            // Exact class match is required, so subclass instances never compare equal.
            if (!this_.getClass().equals(DateTimeKindValue.class))
                return false;

            return mValue == ((DateTimeKindValue)this_).mValue;
        }

        @Override
        protected int computeHashCode() {
            // Adding the code to the class hash gives equal values equal hashes.
            return DateTimeKindValue.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() {
            // This type reports the System_Drawing assembly rather than mscorlib.
            return new com.belnevo.sfxnet.Assemblies.System_Drawing();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            return copy();
        }

        @Override
        public ValueType copyValue() {
            return copy();
        }
    }
}
