/*
 * Pairs each graphics unit constant with a mutable Underlying wrapper that holds its int code, and
 * provides static conversions between the constant, the wrapper, raw ints and EnumSets. Each
 * constant's wrapper is made once and kept in the public mUnderlyingValue, whose public mValue
 * every lookup reads. The base Enum hooks for equality, hashing, copying and constant lookup are
 * supplied by overrides that go through toEnum, toEnumSet and copy.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum GraphicsUnit
{
    World(0),
    Pixel(2),
    Point(3);

    private GraphicsUnit(int value) { mUnderlyingValue = new Underlying(value); }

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
        public Underlying(GraphicsUnit value)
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

        public static final int World = 0;
        public static final int Pixel = 2;
        public static final int Point = 3;

        @Override
        public boolean isFlags() { return false;} //not a flag set
        public static Underlying getUnderlying(GraphicsUnit value) {return value.mUnderlyingValue;}

        /**
         * ORs the members' codes: {Pixel, Point} gives 2 | 3 = 3, the same as Point alone, and an
         * empty set gives 0, which is World's code.
         */
        public static Underlying combine(EnumSet<GraphicsUnit> a)
        {
            int result = 0;
            for (GraphicsUnit value: a)
            {
                result |= getUnderlying(value).mValue;
            }
            return new Underlying(result);
        }

        /**
         * Linear search by code; a code that matches no constant, such as 1, throws
         * IllegalArgumentException.
         */
        public static GraphicsUnit toEnum(Underlying value)
        {
            for(GraphicsUnit ev:GraphicsUnit.values()){
                if(getUnderlying(ev).mValue == value.mValue) {
                    return ev;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<GraphicsUnit> toEnumSet(Underlying value)
        {
            GraphicsUnit[] valArray = GraphicsUnit.values();
            // Sorting an enum array orders it by declaration: World, Pixel, Point.
            Arrays.sort(valArray);

            EnumSet<GraphicsUnit> eSet = EnumSet.noneOf(GraphicsUnit.class);

            int temp = value.mValue;

            // World's code is 0, so 0 & temp always equals it and World is in every result; for 3,
            // Pixel takes 2 leaving 1, Point needs 3 and is skipped, so the set is {World, Pixel}.
            for(GraphicsUnit ev:valArray){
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
