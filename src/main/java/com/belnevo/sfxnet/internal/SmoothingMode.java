/*
 * Pairs each smoothing mode constant with a mutable Underlying wrapper that holds its int code,
 * and provides static conversions between the constant, the wrapper, raw ints and EnumSets. Each
 * constant's wrapper is made once and kept in the public mUnderlyingValue, and every lookup reads
 * that wrapper's public mValue. The base Enum hooks for equality, hashing, copying and constant
 * lookup are supplied by overrides that go through toEnum, toEnumSet and copy.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum SmoothingMode
{
    Default(0),
    HighSpeed(1),
    HighQuality(2),
    None(3),
    AntiAlias(4),
    /**
     * As an int literal, 0xFFFFFFFF is -1, so Invalid's code is negative with every bit set.
     */
    Invalid(0xFFFFFFFF);

    private SmoothingMode(int value) { mUnderlyingValue = new Underlying(value); }

    /**
     * Shared by every caller that reads it; its mValue is public and can be changed in place.
     */
    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {

        public Underlying() {this(0);}

        public Underlying(int value)
        {
            mValue = value;
        }


        /**
         * Copies only the int through assign, so the new wrapper does not share the constant's
         * object.
         */
        public Underlying(SmoothingMode value)
        {
            assign(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
        {
            // Base state is copied first, then mValue; a non-Underlying argument fails the cast
            // with ClassCastException.
            super._shallowCopyFrom(other);
            mValue = ((Underlying)other).mValue;
            return this;
        }

        public Underlying assign(Underlying other)
        {
            return (Underlying)_shallowCopyFrom(other);
        }

        public Underlying copy()
        {
            return (Underlying)_memberwiseClone();
        }

        public static Underlying fromInt(int value)
        {
            return new Underlying(value);
        }

        public static int getValue(Underlying value)
        {
            return value.mValue;
        }

        public static int valueOfEnum(com.belnevo.sfxnet.System.Enum arg) { return getValue((Underlying)arg); }
        public static int valueOfObject(com.belnevo.sfxnet.System.Object arg) { return getValue((Underlying)arg); }

        public int mValue;

        public static final int Default = 0;
        public static final int HighSpeed = 1;
        public static final int HighQuality = 2;
        public static final int None = 3;
        public static final int AntiAlias = 4;
        public static final int Invalid = 0xFFFFFFFF;

        @Override
        public boolean isFlags() { return false;} //not a flag set
        public static Underlying getUnderlying(SmoothingMode value) {return value.mUnderlyingValue;}

        /**
         * ORs the members' codes: any set that contains Invalid gives -1, and {HighSpeed,
         * HighQuality} gives 1 | 2 = 3, which is None's code.
         */
        public static Underlying combine(EnumSet<SmoothingMode> a)
        {
            int result = 0;
            for (SmoothingMode value: a)
            {
                result |= getUnderlying(value).mValue;
            }
            return new Underlying(result);
        }

        /**
         * Linear search by code; any code other than 0 to 4 or -1, such as 5, throws
         * IllegalArgumentException.
         */
        public static SmoothingMode toEnum(Underlying value)
        {
            for(SmoothingMode ev:SmoothingMode.values()){
                if(getUnderlying(ev).mValue == value.mValue) {
                    return ev;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<SmoothingMode> toEnumSet(Underlying value)
        {
            SmoothingMode[] valArray = SmoothingMode.values();
            // Sorting an enum array orders it by declaration, from Default through Invalid.
            Arrays.sort(valArray);

            EnumSet<SmoothingMode> eSet = EnumSet.noneOf(SmoothingMode.class);

            int temp = value.mValue;

            // Default's code is 0, so it always matches. For 3, HighSpeed takes 1 leaving 2 and
            // HighQuality takes 2 leaving 0, after which nothing fits, so the set is {Default,
            // HighSpeed, HighQuality}. Invalid is taken only when temp is still -1 when its turn
            // comes.
            for(SmoothingMode ev:valArray){
                if ((getUnderlying(ev).mValue & temp) == getUnderlying(ev).mValue){
                    temp -= getUnderlying(ev).mValue;
                    eSet.add(ev);
                }
            }
            return eSet;
        }

        @Override
        public Enum<?> getEnumConstant()
        {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> getFlags()
        {
            return toEnumSet(this);
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null)
                return false;
            // The class must match exactly, so a subclass with the same mValue is not equal.
            if (!obj.getClass().equals(Underlying.class))
                return false;
            return mValue == ((Underlying)obj).mValue;
        }

        @Override
        protected int computeHashCode() {
            // Equal codes give equal hashes, which keeps this consistent with equalsValue.
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() {
            return new System_Drawing();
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
