/*
 * Wraps the single culture-type code 2 as an enum constant and as a mutable value object built on
 * the sfxnet Enum base. The constant creates its value object at initialization, and fromEnum
 * hands out that shared instance, while of and the constructors build new ones. combine, toFlags
 * and toEnum move between codes, constants and EnumSets.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum CultureTypes {
    SpecificCultures(CultureTypesValue.SpecificCultures);

    public final CultureTypesValue mUnderlyingValue;

    CultureTypes(int enumConst) {
        this.mUnderlyingValue = new CultureTypesValue(enumConst);
    }

    public static class CultureTypesValue extends com.belnevo.sfxnet.System.Enum {
        public static final int SpecificCultures = 2;

        public int mValue;

        /**
         * Starts at 0, which matches no constant, so toEnum on a default-built value throws
         * IllegalArgumentException while toFlags returns an empty set.
         */
        public CultureTypesValue() {
            this(0);
        }

        public CultureTypesValue(int enum_value) {
            mValue = enum_value;
        }

        public CultureTypesValue(CultureTypes other) {
            assign(other.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
            // Copies base fields and then the code; other must be a CultureTypesValue, or the cast
            // throws ClassCastException.
            super._shallowCopyFrom(other);
            mValue = ((CultureTypesValue)other).mValue;
            return this;
        }

        public CultureTypesValue assign(CultureTypesValue other) {
            return (CultureTypesValue)_shallowCopyFrom(other);
        }

        public CultureTypesValue copy() {
            return (CultureTypesValue)_memberwiseClone();
        }

        public static CultureTypesValue of(int enum_value) {
            return new CultureTypesValue(enum_value);
        }

        public static int getValue(CultureTypesValue this_) {
            return this_.mValue;
        }

        public static int getValue(com.belnevo.sfxnet.System.Enum this_) {
            return getValue((CultureTypesValue)this_);
        }

        public static int getValue(com.belnevo.sfxnet.System.Object this_) {
            return getValue((CultureTypesValue)this_);
        }

        @Override
        public boolean isFlags() {
            return true;
        }

        /**
         * Returns the constant's own instance, not a fresh object.
         */
        public static CultureTypesValue fromEnum(CultureTypes enum_const) {
            return enum_const.mUnderlyingValue;
        }

        /**
         * ORs the codes of the set's constants, so an empty set gives 0 and {SpecificCultures}
         * gives 2.
         */
        public static CultureTypesValue combine(EnumSet<CultureTypes> flags) {
            int newValue = 0;
            for (CultureTypes flag : flags) {
                newValue |= flag.mUnderlyingValue.mValue;
            }

            return new CultureTypesValue(newValue);
        }

        public static EnumSet<CultureTypes> toFlags(CultureTypesValue this_) {
            CultureTypes[] enumConsts = CultureTypes.values();
            Arrays.sort(enumConsts);

            EnumSet<CultureTypes> result = EnumSet.noneOf(CultureTypes.class);

            int delta = this_.mValue;
            for (CultureTypes enumConst : enumConsts) {
                // Keeps a constant only when all its bits are still in delta. For value 3, 2 & 3 =
                // 2 matches, delta drops to 1 and the set is {SpecificCultures}; for value 1, 2 &
                // 1 = 0 and the set is empty.
                if ((enumConst.mUnderlyingValue.mValue & delta) == enumConst.mUnderlyingValue.mValue) {
                    delta -= enumConst.mUnderlyingValue.mValue;
                    result.add(enumConst);
                }
            }

            return result;
        }

        /**
         * Requires an exact match, so 3 throws here even though toFlags(3) finds SpecificCultures.
         */
        public static CultureTypes toEnum(CultureTypesValue this_) {
            for (CultureTypes enumConst : CultureTypes.values()) {
                if (enumConst.mUnderlyingValue.mValue == this_.mValue)
                    return enumConst;
            }

            throw new IllegalArgumentException();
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

            // Only an object of exactly this class with the same code is equal; null and
            // subclasses are not.
            if (!this_.getClass().equals(CultureTypesValue.class))
                return false;

            return mValue == ((CultureTypesValue)this_).mValue;
        }

        @Override
        protected int computeHashCode() {
            // Adding the code to the class hash keeps equal values on equal hashes.
            return CultureTypesValue.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() {
            return new com.belnevo.sfxnet.Assemblies.mscorlib();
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
