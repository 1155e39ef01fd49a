/*
 * Flag-style enumeration whose only constant, None, maps to 0. It is paired with
 * ControlFlagsValue, a mutable integer box that converts between raw ints, enum constants and
 * EnumSets. Each constant owns one value object built in its constructor, and every conversion
 * reads mValue from those objects. Equality and hashing compare only mValue, within the exact
 * ControlFlagsValue class. isFlags reports true, and getFlags decodes values bit by bit through
 * toEnumSet.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ControlFlags {
    None(0);

    /**
     * This object is shared by the constant and is publicly mutable. underlyingOf hands out this
     * same object, while the ControlFlagsValue(ControlFlags) constructor copies its value instead.
     */
    public final ControlFlagsValue mUnderlyingValue;

    private ControlFlags(int value) {
        this.mUnderlyingValue = new ControlFlagsValue(value);
    }

    public static class ControlFlagsValue extends com.belnevo.sfxnet.System.Enum {
        public static final int None = 0;
        public int mValue;

        public ControlFlagsValue() {
            this(0);
        }

        public ControlFlagsValue(int value) {
            this.mValue = value;
        }

        /**
         * Copies mValue out of the constant's shared value object through assign, so later changes
         * to this instance leave the constant untouched.
         */
        public ControlFlagsValue(ControlFlags flags) {
            this.assign(flags.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            super._shallowCopyFrom(source);
            ControlFlagsValue other = (ControlFlagsValue)source;
            this.mValue = other.mValue;
            return this;
        }

        public ControlFlagsValue assign(ControlFlagsValue source) {
            return (ControlFlagsValue)this._shallowCopyFrom(source);
        }

        public ControlFlagsValue copy() {
            return (ControlFlagsValue)this._memberwiseClone();
        }

        public static ControlFlagsValue fromInt(int value) {
            return new ControlFlagsValue(value);
        }

        public static int toInt(ControlFlagsValue value) {
            return value.mValue;
        }

        public static int intOfEnum(com.belnevo.sfxnet.System.Enum value) {
            return toInt((ControlFlagsValue)value);
        }

        public static int intOfObject(com.belnevo.sfxnet.System.Object value) {
            return toInt((ControlFlagsValue)value);
        }

        @Override
        public boolean isFlags() {
            return true;
        }

        public static ControlFlagsValue underlyingOf(ControlFlags flags) {
            return flags.mUnderlyingValue;
        }

        /**
         * ORs the raw values of every member. An empty set gives 0, and adding None changes
         * nothing because it is 0.
         */
        public static ControlFlagsValue fromSet(EnumSet<ControlFlags> set) {
            int value = 0;

            for (ControlFlags flags : set) {
                value |= flags.mUnderlyingValue.mValue;
            }

            return new ControlFlagsValue(value);
        }

        /**
         * Exact-match lookup over all constants. Any value other than 0 has no constant and throws
         * IllegalArgumentException.
         */
        public static ControlFlags toEnum(ControlFlagsValue value) {
            for (ControlFlags flags : ControlFlags.values()) {
                if (flags.mUnderlyingValue.mValue == value.mValue) {
                    return flags;
                }
            }

            throw new IllegalArgumentException();
        }

        /**
         * Greedy decode in ordinal order. A constant is taken when all of its bits are still in
         * remaining, and those bits are then subtracted. A constant of 0 passes the mask test for
         * every input, so None is in every result: for example, 5 yields {None} and remaining
         * stays 5.
         */
        public static EnumSet<ControlFlags> toEnumSet(ControlFlagsValue value) {
            ControlFlags[] allFlags = ControlFlags.values();
            Arrays.sort(allFlags);
            EnumSet set = EnumSet.noneOf(ControlFlags.class);
            int remaining = value.mValue;

            for (ControlFlags flags : allFlags) {
                if ((flags.mUnderlyingValue.mValue & remaining) == flags.mUnderlyingValue.mValue) {
                    remaining -= flags.mUnderlyingValue.mValue;
                    set.add(flags);
                }
            }

            return set;
        }

        @Override
        public java.lang.Enum<?> getEnumConstant() {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> getFlags() {
            return toEnumSet(this);
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
            // Only an object of exactly this class can match, so an equal mValue in a subclass or
            // another Enum type is not equal. computeHashCode adds mValue to the class hash, so
            // equal values get equal hashes.
            if (other == null) {
                return false;
            } else if (!other.getClass().equals(ControlFlagsValue.class)) {
                return false;
            } else {
                return this.mValue == ((ControlFlagsValue)other).mValue;
            }
        }

        @Override
        protected int computeHashCode() {
            return ControlFlagsValue.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly() {
            return new System_Windows_Forms();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            return this.copy();
        }

        @Override
        public ValueType copyValue() {
            return this.copy();
        }
    }
}
