/*
 * Pairs each wrap mode constant with a mutable Underlying wrapper that holds its int code, and
 * provides static conversions between the constant, the wrapper, raw ints and EnumSets. Each
 * constant's wrapper is made once and kept in the public mUnderlyingValue, and every lookup reads
 * that wrapper's public mValue. The base Enum hooks for equality, hashing, copying and constant
 * lookup are supplied by overrides that go through toEnum, toEnumSet and copy.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum WrapMode
{
    Tile(0),
    TileFlipXY(3),
    Clamp(4);

    private WrapMode(int value) { mUnderlyingValue = new Underlying(value); }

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
        public Underlying(WrapMode value)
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

        public static final int Tile = 0;
        public static final int TileFlipXY = 3;
        public static final int Clamp = 4;

        @Override
        public boolean isFlags() { return false;} //not a flag set
        public static Underlying getUnderlying(WrapMode value) {return value.mUnderlyingValue;}

        /**
         * ORs the members' codes: {TileFlipXY, Clamp} gives 3 | 4 = 7, and an empty set gives 0,
         * which is Tile's code.
         */
        public static Underlying combine(EnumSet<WrapMode> a)
        {
            int result = 0;
            for (WrapMode value: a)
            {
                result |= getUnderlying(value).mValue;
            }
            return new Underlying(result);
        }

        /**
         * Linear search by code; a code that matches no constant, such as 7, throws
         * IllegalArgumentException.
         */
        public static WrapMode toEnum(Underlying value)
        {
            for(WrapMode ev:WrapMode.values()){
                if(getUnderlying(ev).mValue == value.mValue) {
                    return ev;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<WrapMode> toEnumSet(Underlying value)
        {
            WrapMode[] valArray = WrapMode.values();
            // Sorting an enum array orders it by declaration: Tile, TileFlipXY, Clamp.
            Arrays.sort(valArray);

            EnumSet<WrapMode> eSet = EnumSet.noneOf(WrapMode.class);

            int temp = value.mValue;

            // Tile's code is 0, so it always matches. For 7, TileFlipXY takes 3 leaving 4 and
            // Clamp takes 4, giving all three; for 4, only Tile and Clamp are added.
            for(WrapMode ev:valArray){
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
            // Builds a new System_Drawing on each call.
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
