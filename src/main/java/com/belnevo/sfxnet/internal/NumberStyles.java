/*
 * Defines the number-style flags as an enum whose constants each hold a NumberStylesValue wrapping
 * the int bit value. Single-bit constants each grant one permission, and composites such as
 * Integer, Number, Float, HexNumber and Any are unions of those bits. NumberStylesValue converts
 * between the raw int, a single constant (toEnum) and a set of constants (combine and getFlags),
 * and gives equality and hashing on the int alone. Declaration order matters, because getFlags
 * walks the constants in that order.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;

import java.util.Arrays;
import java.util.EnumSet;

public enum NumberStyles
{
    None (0),
    AllowLeadingWhite (1),
    AllowTrailingWhite (2),
    AllowTrailingSign (8),
    AllowParentheses (16),
    AllowDecimalPoint (32),
    AllowExponent (128),
    AllowThousands (64),
    AllowLeadingSign (4),
    /**
     * Integer is 7 = 1|2|4: leading white, trailing white and leading sign.
     */
    Integer (7),
    AllowCurrencySymbol (256),
    /**
     * Any is 511, every single bit from 1 to 256, so it excludes AllowHexSpecifier (512).
     */
    Any (511),
    /**
     * HexNumber is 515 = 512|1|2: hex digits with leading and trailing white.
     */
    HexNumber (515),
    /**
     * Number is 111 = 1|2|4|8|32|64.
     */
    Number (111),
    AllowHexSpecifier (512),
    /**
     * Float is 167 = 1|2|4|32|128.
     */
    Float (167),
    ;
    /**
     * Int-based form of the flags; it can hold any bit combination, including ones no constant
     * names.
     */
    public static class NumberStylesValue extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * These ints repeat the enum's values for use as plain constants.
         */
        public static final int None = 0;
        public static final int AllowLeadingWhite = 1;
        public static final int AllowTrailingWhite = 2;
        public static final int AllowTrailingSign = 8;
        public static final int AllowParentheses = 16;
        public static final int AllowDecimalPoint = 32;
        public static final int AllowExponent = 128;
        public static final int AllowThousands = 64;
        public static final int AllowLeadingSign = 4;
        public static final int Integer = 7;
        public static final int AllowCurrencySymbol = 256;
        public static final int Any = 511;
        public static final int HexNumber = 515;
        public static final int Number = 111;
        public static final int AllowHexSpecifier = 512;
        public static final int Float = 167;

        public NumberStylesValue()
        {
            this(0);
        }

        public NumberStylesValue(int value)
        {
            mValue = value;
        }

        /**
         * Copies the bits out of the constant's wrapper, so the new object is separate from it.
         */
        public NumberStylesValue(NumberStyles value)
        {
            copyFrom(value.mUnderlyingValue);
        }

        /**
         * Raw bit value; equality, hashing and every conversion read only this.
         */
        public int mValue;

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
        {
            // The base class copies its own state first, then the bits are taken from other, which
            // must be a NumberStylesValue.
            super._shallowCopyFrom(other);
            mValue = ((NumberStylesValue)other).mValue;
            return this;
        }

        public NumberStylesValue copyFrom(NumberStylesValue other)
        {
            return (NumberStylesValue)_shallowCopyFrom(other);
        }

        public NumberStylesValue copy()
        {
            return (NumberStylesValue)_memberwiseClone();
        }

        @Override
        public ValueType copyValue()
        {
            return copy();
        }

        /**
         * Accepts any int, even one no constant names.
         */
        public static NumberStylesValue ofInt(int value)
        {
            return new NumberStylesValue(value);
        }

        public static int getValue(NumberStylesValue instance)
        {
            return instance.mValue;
        }

        public static int getValueFromEnum(com.belnevo.sfxnet.System.Enum instance)
        {
            return NumberStylesValue.getValue((NumberStylesValue)instance);
        }

        public static int getValueFromObject(com.belnevo.sfxnet.System.Object instance)
        {
            return NumberStylesValue.getValue((NumberStylesValue)instance);
        }

        @Override
        public boolean isFlags() {
            return true;
        }

        public static NumberStylesValue toUnderlying(NumberStyles value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the members' bits, so overlapping members are harmless: {AllowLeadingWhite, Integer}
         * gives 7. An empty set gives 0.
         */
        public static NumberStylesValue combine(EnumSet<NumberStyles> enumSet) {
            int value = 0;
            for (NumberStyles iEnum : enumSet) {
                value |= iEnum.mUnderlyingValue.mValue;
            }
            return new NumberStylesValue(value);
        }

        /**
         * Needs an exact match: 3 (1|2) has no constant and throws IllegalArgumentException.
         */
        public static NumberStyles toEnum(NumberStylesValue value) {
            for (NumberStyles iEnum : NumberStyles.values()) {
                if (iEnum.mUnderlyingValue.mValue == value.mValue) {
                    return iEnum;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<NumberStyles> getFlags(NumberStylesValue value)
        {
            NumberStyles[] v = NumberStyles.values();

            // Enums sort by ordinal, which is declaration order, and that order lists every
            // single-bit flag before the composites; it decides which constants are taken.
            Arrays.sort(v);
            EnumSet<NumberStyles> result = EnumSet.noneOf(NumberStyles.class);
            int mask = value.mValue;

            // Bits that no constant covers, such as 1024, stay in mask and are left out of the
            // result.
            for (NumberStyles next : v) {
                int val = next.mUnderlyingValue.mValue;
                // A flag is taken when all of its bits are still in mask. Its bits are then
                // removed, so a composite whose bits are already taken is skipped. Example: 7
                // gives AllowLeadingWhite, AllowTrailingWhite and AllowLeadingSign, not Integer.
                // None (0) is in the result only when the value is 0.
                if ((val & mask) == val && (val != 0 || value.mValue == 0)) {
                    mask -= val;
                    result.add(next);
                }
            }
            return result;
        }

        @Override
        public Enum<?> getEnumConstant() {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> getFlags()
        {
            return NumberStylesValue.getFlags(this);
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
        {
            // Returns a copy, so callers do not get this instance.
            return copy();
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object other)
        {
            if (other == null)
            {
                return false;
            }
            // Requires this exact class, so a subclass instance with the same bits is not equal.
            if (!other.getClass().equals(NumberStylesValue.class))
            {
                return false;
            } 
            return mValue == ((NumberStylesValue)other).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            // The class hash plus the bit value, so equal values give equal hashes.
            int hash = NumberStylesValue.class.hashCode();
            hash += this.mValue;
            return hash;
        }
        
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new mscorlib(); }
    }

    public final NumberStylesValue mUnderlyingValue;

    /**
     * Each constant builds its wrapper once, and that wrapper is shared by every use of the
     * constant.
     */
    NumberStyles(int value) {
        mUnderlyingValue = new NumberStylesValue(value);
    }
}
