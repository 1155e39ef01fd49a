/*
 * Maps each trimming mode to an Underlying carrying its number and back again: toEnum scans the
 * six constants for an equal number. Since isFlags is false, getFlags and getEnumConstant both
 * resolve to one constant and share toEnum's failure on unknown numbers.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.EnumSet;

/**
 * How text that does not fit is trimmed: None 0 to EllipsisPath 5.
 */
public enum StringTrimming
{
    None (0),

    Character (1),

    Word (2),

    EllipsisCharacter (3),

    EllipsisWord (4),

    EllipsisPath (5)
    ;

    /**
     * Mutable value wrapper around an int so the value can be handled as a framework enum object
     * (older serialised streams hold it).
     */
    public static class Underlying
        extends com.belnevo.sfxnet.System.Enum
    {
        public final static int None = 0;
        public final static int Character = 1;
        public final static int Word = 2;
        public final static int EllipsisCharacter = 3;
        public final static int EllipsisWord = 4;
        public final static int EllipsisPath = 5;

        /**
         * Open to direct writes; for example, setting 7 makes every conversion throw
         * IllegalArgumentException, while equality and hashing still work.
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
            // The source must be an Underlying; the cast after the base copy throws otherwise.
            super._shallowCopyFrom(from);
            this.mValue = ((Underlying) from).mValue;
            return this;
        }

        /**
         * Throws IllegalArgumentException for a value that is no constant.
         */
        public static StringTrimming toEnum(Underlying value) {
            // Numbers run 0 to 5 in declaration order, so the scan returns the constant at that
            // ordinal.
            for (StringTrimming e : StringTrimming.values()) {
                if (e.mUnderlyingValue.mValue == value.mValue)
                    return e;
            }
            throw new IllegalArgumentException();
        }

        @Override
        public boolean isFlags() {
            return false;
        }

        @Override
        public Enum<?> getEnumConstant() {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> getFlags() {
            // Always one element: EllipsisWord, for instance, gives {EllipsisWord}.
            return EnumSet.of(toEnum(this));
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
            // A null or any other class, including a subclass, is unequal.
            if (obj == null || !obj.getClass().equals(Underlying.class))
                return false;
            return this.mValue == ((Underlying) obj).mValue;
        }

        @Override
        protected int computeHashCode() {
            // Equal numbers give equal hashes, consistent with equalsValue.
            return Underlying.class.hashCode() + mValue;
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            // Each call builds a new wrapper with the same number.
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

    StringTrimming(int value) {
        this.mUnderlyingValue = new Underlying(value);
    }
}
