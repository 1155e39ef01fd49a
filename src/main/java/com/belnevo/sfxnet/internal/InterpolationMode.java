/*
 * Maps three interpolation quality levels onto integer codes held in a nested Enum subclass,
 * Underlying, so a value can be handled as an enum constant, a plain int or a flag set. Each
 * constant owns one Underlying built from its code. Static helpers convert between constants,
 * Underlying objects, ints and EnumSets, while equality and hashing go by the int alone.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum InterpolationMode {

    High(2),
    HighQualityBilinear(6),
    HighQualityBicubic(7);

    private InterpolationMode(int value) {
        // Each constant's Underlying is created once and kept in the final field, so underlyingOf
        // returns that shared instance, not a copy.
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        public Underlying() {
            // The default code 0 matches no constant, so toMode on such a value throws.
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        public Underlying(InterpolationMode mode) {
            // Copies the constant's code into this new object and leaves the constant's own
            // Underlying untouched.
            this.copyFrom(mode.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
            super._shallowCopyFrom(value);
            // After the base class step, the code is taken from the argument, which must be an
            // Underlying or the cast fails.
            mValue = ((Underlying)value).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying value) {
            return (Underlying)this._shallowCopyFrom(value);
        }

        public Underlying copy() {
            return (Underlying)this._memberwiseClone();
        }

        public static Underlying fromInt(int value) {
            return new Underlying(value);
        }

        public static int getValue(Underlying value) {
            return value.mValue;
        }

        public static int getValueFromEnum(com.belnevo.sfxnet.System.Enum value) {
            return Underlying.getValue((Underlying)value);
        }

        public static int getValueFromObject(com.belnevo.sfxnet.System.Object value) {
            return Underlying.getValue((Underlying)value);
        }

        @Override
        public boolean isFlags() {
            return false;
        }

        public static Underlying underlyingOf(InterpolationMode mode) {
            return mode.mUnderlyingValue;
        }

        public static Underlying combine(EnumSet<InterpolationMode> modes) {
            // ORs the codes together. An empty set gives 0, and {High, HighQualityBilinear} gives
            // 2 | 6 = 6.
            int value = 0;
            for (InterpolationMode mode : modes) {
                value |= mode.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        public static InterpolationMode toMode(Underlying value) {
            // Needs an exact code match, so any code other than 2, 6 or 7 throws
            // IllegalArgumentException.
            for (InterpolationMode mode : InterpolationMode.values()) {
                if (mode.mUnderlyingValue.mValue == value.mValue) {
                    return mode;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<InterpolationMode> toModes(Underlying value) {
            InterpolationMode[] values = InterpolationMode.values();
            // Enums sort by ordinal, which is declaration order, so modes are tested from High
            // upward.
            Arrays.sort(values);

            EnumSet<InterpolationMode> modes = EnumSet.noneOf(InterpolationMode.class);
            int intValue = value.mValue;

            for (InterpolationMode mode : values) {
                // A mode is taken only when all of its bits remain, and its bits are then
                // subtracted so later modes test just the remainder. For 2, High is taken and
                // leaves 0, so no other mode matches.
                if ((mode.mUnderlyingValue.mValue & intValue) == mode.mUnderlyingValue.mValue) {
                    intValue -= mode.mUnderlyingValue.mValue;
                    modes.add(mode);
                }
            }

            return modes;
        }

        @Override
        public Enum<?> getEnumConstant() {
            return toMode(this);
        }

        @Override
        public EnumSet<?> getFlags() {
            return toModes(this);
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object value) {
            if (value == null) {
                return false;
            }
            // Requires exactly the Underlying class, so a subclass instance never compares equal.
            if (!value.getClass().equals(Underlying.class)) {
                return false;
            }
            return mValue == ((Underlying)value).mValue;
        }

        @Override
        protected int computeHashCode() {
            // Equal codes give equal hashes, which agrees with equalsValue comparing only the
            // code.
            return Underlying.class.hashCode() + mValue;
        }

        // **********************
        // ********* Assembly *********
        // **********************

        public static Assembly GetAssembly() {
            return new com.belnevo.sfxnet.Assemblies.System_Drawing();
        }

        // **********************
        // ********* Type *********
        // **********************

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            // Returns a copy, so changing the result leaves this object's code as it is.
            return this.copy();
        }

        @Override
        public ValueType copyValue() {
            return this.copy();
        }

        public static final int High = 2;
        public static final int HighQualityBilinear = 6;
        public static final int HighQualityBicubic = 7;

        public int mValue;
    }

    public final Underlying mUnderlyingValue;
}
