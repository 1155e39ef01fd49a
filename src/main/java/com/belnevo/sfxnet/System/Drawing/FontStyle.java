/*
 * Maps font style flags between a Java enum and a framework enum object: each constant owns an
 * Underlying holding its bit, and Underlying converts back by matching that bit. Flag combinations
 * live only in an Underlying's mValue, since getFlags splits them into constants while toEnum
 * matches single values.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.EnumSet;

/**
 * Style bits of a font, a flag set: Regular 0, Bold 1, Italic 2, Underline 4, Strikeout 8.
 */
public enum FontStyle
{
    Regular (0),

    Bold (1),

    Italic (2),

    Underline (4),

    Strikeout (8)
    ;

    /**
     * Mutable value wrapper around an int so the value can be handled as a framework enum object
     * (older serialised streams hold it).
     */
    public static class Underlying
        extends com.belnevo.sfxnet.System.Enum
    {
        public final static int Regular = 0;
        public final static int Bold = 1;
        public final static int Italic = 2;
        public final static int Underline = 4;
        public final static int Strikeout = 8;

        /**
         * Public and writable; every method reads it fresh, so changing it changes equality, hash
         * and conversion results.
         */
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
            super._shallowCopyFrom(from);
            this.mValue = ((Underlying) from).mValue;
            return this;
        }

        /**
         * Throws IllegalArgumentException for a value that is no constant.
         */
        public static FontStyle toEnum(Underlying value) {
            // Exact match only: a combined value such as 3 (Bold | Italic) matches no constant and
            // throws, so getEnumConstant does too.
            for (FontStyle e : FontStyle.values()) {
                if (e.mUnderlyingValue.mValue == value.mValue)
                    return e;
            }
            throw new IllegalArgumentException();
        }

        @Override
        public boolean isFlags() {
            return true;
        }

        @Override
        public Enum<?> getEnumConstant() {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> getFlags() {
            EnumSet<FontStyle> set = EnumSet.noneOf(FontStyle.class);
            for (FontStyle e : FontStyle.values()) {
                // Regular's 0 is skipped here because (mValue & 0) == 0 would add it to every set;
                // a value of 5 gives {Bold, Underline}.
                int v = e.mUnderlyingValue.mValue;
                if (v != 0 && (mValue & v) == v)
                    set.add(e);
            }
            // Only a value of exactly 0 yields {Regular}; a value like 16 with no known bit yields
            // an empty set.
            if (set.isEmpty() && mValue == 0)
                set.add(FontStyle.Regular);
            return set;
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
            // Compares the exact class, so an instance of a subclass never equals an Underlying.
            if (obj == null || !obj.getClass().equals(Underlying.class))
                return false;
            return this.mValue == ((Underlying) obj).mValue;
        }

        @Override
        protected int computeHashCode() {
            return Underlying.class.hashCode() + mValue;
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            // Returns a fresh object so callers cannot change this one's mValue.
            return new Underlying(mValue);
        }

        @Override
        public ValueType copyValue() {
            return new Underlying(mValue);
        }

        public static Assembly GetAssembly() {
            return new System_Drawing();
        }
    }

    public final Underlying mUnderlyingValue;

    FontStyle(int value) {
        this.mUnderlyingValue = new Underlying(value);
    }
}
