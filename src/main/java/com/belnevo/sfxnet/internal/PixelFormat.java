package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum PixelFormat {
    /// <summary>
    /// The format is 24 bits per pixel; 8 bits each are used for the red, green, and blue components.
    /// </summary>
    Format24bppRgb(Underlying.Format24bppRgb),
    /// <summary>
    /// The format is 32 bits per pixel; 8 bits each are used for the alpha, red, green, and blue components. 
    /// </summary>
    Format32bppArgb(Underlying.Format32bppArgb),
    /**
     * PAlpha and Alpha are single bits, 524288 and 262144, and other codes may share them.
     */
    PAlpha(Underlying.PAlpha),
    /// <summary>
    /// The format is 8 bits per pixel, indexed. 
    /// </summary>
    Format8bppIndexed(Underlying.Format8bppIndexed),
    /// <summary>
    /// Pixel format is undefined.
    /// </summary>
    Undefined(Underlying.Undefined),
    /**
     * Undefined has code 0, so toFlags always adds it.
     */
    Alpha(Underlying.Alpha)
    ;

    PixelFormat(int int32)
    {
        mUnderlyingValue = new Underlying(int32);
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public Underlying(PixelFormat value) {
            copyFrom(value.mUnderlyingValue);
        }
        public Underlying()
        {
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
         * Matching is on the exact int; a combined value with no constant of its own throws.
         */
        public static PixelFormat toEnum(Underlying tUnderlyingData)
        {
            for (PixelFormat t : PixelFormat.values())
            {
		        if(t.mUnderlyingValue.mValue == tUnderlyingData.mValue) 
                    return t;
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<PixelFormat> toFlags(Underlying tUnderlyingData)
        {
            PixelFormat[] values = PixelFormat.values();
            // Order follows declaration: Format24bppRgb, Format32bppArgb, PAlpha,
            // Format8bppIndexed, Undefined, Alpha.
            Arrays.sort(values);

            EnumSet<PixelFormat> result = EnumSet.noneOf(PixelFormat.class);
            int v = tUnderlyingData.mValue;
            for (PixelFormat t : values)
            {
                // Each constant needs all its bits in what is left of v; a match takes those bits
                // off, so later overlapping constants may no longer match.
                if ((t.mUnderlyingValue.mValue & v) == t.mUnderlyingValue.mValue)
                {
                    // Because bits are subtracted only after a full match, v never goes negative
                    // here.
                    v -= t.mUnderlyingValue.mValue;
                    result.add(t);
                }
            }

            return result;
        }

        public static Underlying underlyingOf(PixelFormat value)
        {
            return value.mUnderlyingValue;
        }

        /**
         * An empty set gives 0, which toEnum maps to Undefined.
         */
        public static Underlying combine(EnumSet<PixelFormat> values)
        {
            int v = 0;
            for (PixelFormat t : values)
            {
                v |= t.mUnderlyingValue.mValue;
            }

            return new Underlying(v);
        }

        public Underlying(int __value)
        {
            mValue = __value;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object another)
        {
            super._shallowCopyFrom(another);
            // The cast throws ClassCastException when another is not an Underlying.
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
            // Exact class comparison, so a subclass instance never compares equal.
            if (!obj.getClass().equals(Underlying.class))
            {
                return false;
            }
            return mValue == ((Underlying)obj).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            // Equal values give equal hashes, consistent with equalsValue.
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new System_Drawing();
        }

        public int mValue;

        public static final int PAlpha = 524288;

        /// <summary>
        /// The format is 32 bits per pixel; 8 bits each are used for the alpha, red, green, and blue components. 
        /// </summary>
        public static final int Format32bppArgb = 2498570;

        /// <summary>
        /// The format is 24 bits per pixel; 8 bits each are used for the red, green, and blue components.
        /// </summary>
        public static final int Format24bppRgb = 137224;

        /// <summary>
        /// Pixel format is undefined.
        /// </summary>
        public static final int Undefined = 0;

        public static final int Alpha = 262144;

        /// <summary>
        /// The format is 8 bits per pixel, indexed. 
        /// </summary>
        public static final int Format8bppIndexed = 198659;

    }
}
