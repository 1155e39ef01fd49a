/*
 * Mirrors an integer-valued enumeration with two constants: ReadOnly, value 1, and ReadWrite,
 * value 3. Each constant owns an Underlying object that holds the int. Underlying maps ints back
 * to constants, splits and combines them as EnumSets, copies itself, and defines value equality
 * and hashing. Because 3 contains the bit of 1, the set conversions do not round-trip one to one.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ImageLockMode {
    /// <summary>
    /// Specifies that the image is locked for reading.
    /// </summary>
    ReadOnly(Underlying.ReadOnly),
    /// <summary>
    /// Specifies that the image is locked for reading and writing.
    /// </summary>
    ReadWrite(Underlying.ReadWrite)
    ;

    /**
     * Each constant gets its own Underlying, built from the int constant declared in Underlying.
     */
    ImageLockMode(int int32)
    {
        mUnderlyingValue = new Underlying(int32);
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        /**
         * Copies the constant's value rather than sharing its Underlying object.
         */
        public Underlying(ImageLockMode value) {
            copyFrom(value.mUnderlyingValue);
        }
        public Underlying()
        {
            // The default value 0 matches neither constant, so toEnum on it throws.
            this(0);
        }

        @Override
        public ValueType copyValue()
        {
            return copy();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
        {
            return copy();
        }

        @Override
        public Enum<?> getEnumConstant()
        {
            return toEnum(this);
        }

        @Override
        public boolean isFlags()
        {
            return false;
        }

        @Override
        public EnumSet<?> getFlags()
        {
            return toFlags(this);
        }

        /**
         * Exact match only: 1 gives ReadOnly, 3 gives ReadWrite, and 2 or 0 throws
         * IllegalArgumentException.
         */
        public static ImageLockMode toEnum(Underlying tUnderlyingData)
        {
            for (ImageLockMode t : ImageLockMode.values())
            {
		        if(t.mUnderlyingValue.mValue == tUnderlyingData.mValue) 
                    return t;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Checked in ordinal order, so ReadOnly is tried first. For 3, ReadOnly matches (1 & 3 ==
         * 1), which leaves 2. ReadWrite then fails (3 & 2 == 2, not 3), so the result is
         * {ReadOnly} and not {ReadWrite}. For 1 the result is {ReadOnly}, and for 0 it is empty.
         */
        public static EnumSet<ImageLockMode> toFlags(Underlying tUnderlyingData)
        {
            ImageLockMode[] values = ImageLockMode.values();
            Arrays.sort(values);

            EnumSet<ImageLockMode> result = EnumSet.noneOf(ImageLockMode.class);
            int v = tUnderlyingData.mValue;
            for (ImageLockMode t : values)
            {
                if ((t.mUnderlyingValue.mValue & v) == t.mUnderlyingValue.mValue)
                {
                    v -= t.mUnderlyingValue.mValue;
                    result.add(t);
                }
            }

            return result;
        }

        public static Underlying underlyingOf(ImageLockMode value)
        {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the values, so {ReadOnly, ReadWrite} gives 1 | 3 = 3, which toEnum reads back as
         * ReadWrite, and an empty set gives 0.
         */
        public static Underlying combine(EnumSet<ImageLockMode> values)
        {
            int v = 0;
            for (ImageLockMode t : values)
            {
                v |= t.mUnderlyingValue.mValue;
            }

            return new Underlying(v);
        }

        public Underlying(int __value)
        {
            mValue = __value;
        }

        /**
         * Copies the base state first, then the value. It throws ClassCastException if another is
         * not an Underlying.
         */
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object another)
        {
            super._shallowCopyFrom(another);
            Underlying x = (Underlying)another;
            mValue = x.mValue;

            return this;
        }

        public Underlying copyFrom(Underlying another)
        {
            return (Underlying)_shallowCopyFrom(another);
        }

        public Underlying copy()
        {
            return (Underlying)_memberwiseClone();
        }

        public static Underlying fromInt(int value)
        {
            return new Underlying(value);
        }

        public static int toInt(Underlying value)
        {
            return value.mValue;
        }

        /**
         * Both helpers cast unchecked, so a value of another type throws ClassCastException.
         */
        public static int enumToInt(com.belnevo.sfxnet.System.Enum e)
        {
            return toInt((Underlying)e);
        }

        public static int objectToInt(com.belnevo.sfxnet.System.Object o)
        {
            return toInt((Underlying)o);
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
            {
                return false;
            }
            // Only the exact class Underlying can compare equal.
            if (!obj.getClass().equals(Underlying.class))
            {
                return false;
            }
            return mValue == ((Underlying)obj).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            // Equal values always give equal hashes, which keeps this consistent with equalsValue.
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new System_Drawing();
        }

        public int mValue;

        /// <summary>
        /// Specifies that the image is locked for reading.
        /// </summary>
        public static final int ReadOnly = 1;

        /// <summary>
        /// Specifies that the image is locked for reading and writing.
        /// </summary>
        public static final int ReadWrite = 3;

    }
}
