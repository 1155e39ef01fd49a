/*
 * Mirrors an integer-valued enumeration with one constant, Pixel, whose value is 2. Each constant
 * owns an Underlying object that carries the int. Underlying converts between the int, the
 * constant and an EnumSet, copies itself, and compares by value.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum GraphicsUnit2 {
    /// <summary>
    /// Specifies the pixel as the unit of measure.
    /// </summary>
    Pixel(Underlying.Pixel)
    ;

    /**
     * Each constant gets its own Underlying, built from the int constant declared in Underlying.
     */
    GraphicsUnit2(int int32)
    {
        mUnderlyingValue = new Underlying(int32);
    }

    /**
     * underlyingOf hands out this object itself, not a copy.
     */
    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        /**
         * Copies the value, so the new object does not share state with the constant.
         */
        public Underlying(GraphicsUnit2 value) {
            copyFrom(value.mUnderlyingValue);
        }
        public Underlying()
        {
            // A value of 0 matches no constant, so toEnum on a default Underlying throws.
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
         * Linear search by value: 2 returns Pixel, and any other value throws
         * IllegalArgumentException.
         */
        public static GraphicsUnit2 toEnum(Underlying tUnderlyingData)
        {
            for (GraphicsUnit2 t : GraphicsUnit2.values())
            {
		        if(t.mUnderlyingValue.mValue == tUnderlyingData.mValue) 
                    return t;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Enum sorting is by ordinal. Each constant whose bits are all present in the remaining
         * value is added, and its bits are subtracted. For example, 2 gives {Pixel}, 3 gives
         * {Pixel} with the leftover 1 dropped, and 0 gives an empty set.
         */
        public static EnumSet<GraphicsUnit2> toFlags(Underlying tUnderlyingData)
        {
            GraphicsUnit2[] values = GraphicsUnit2.values();
            Arrays.sort(values);

            EnumSet<GraphicsUnit2> result = EnumSet.noneOf(GraphicsUnit2.class);
            int v = tUnderlyingData.mValue;
            for (GraphicsUnit2 t : values)
            {
                if ((t.mUnderlyingValue.mValue & v) == t.mUnderlyingValue.mValue)
                {
                    v -= t.mUnderlyingValue.mValue;
                    result.add(t);
                }
            }

            return result;
        }

        public static Underlying underlyingOf(GraphicsUnit2 value)
        {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the values together, so an empty set gives 0 and {Pixel} gives 2.
         */
        public static Underlying combine(EnumSet<GraphicsUnit2> values)
        {
            int v = 0;
            for (GraphicsUnit2 t : values)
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
         * Casts without checking, so any other Enum subtype throws ClassCastException.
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
            // Requires the exact class, so an instance of a subclass is never equal even when it
            // holds the same value.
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
        /// Specifies the pixel as the unit of measure.
        /// </summary>
        public static final int Pixel = 2;

    }
}
