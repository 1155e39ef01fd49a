/*
 * Pairs each path point kind with a mutable Underlying wrapper that holds its int code, and
 * provides static conversions between the constant, the wrapper, raw ints and EnumSets. Unlike the
 * other enums in this package, toEnumSet tests for any overlapping bit rather than subtracting
 * matched codes, so a code that mixes CloseSubpath's bit with a point kind's bits reports both.
 * The base Enum hooks for equality, hashing, copying and constant lookup are supplied by overrides
 * that go through toEnum, toEnumSet and copy.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

public enum PathPointType
{
    Start(0),
    Line(1),
    Bezier(3),
    CloseSubpath(0x80);

    private PathPointType(int value) { mUnderlyingValue = new Underlying(value); }

    /**
     * Made once per constant and shared by every caller that reads it; its mValue is public and
     * not final.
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
        public Underlying(PathPointType value)
        {
            assign(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
        {
            // Base state is copied first, then mValue; a non-Underlying argument fails the cast.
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

        public static final int Start = 0;
        public static final int Line = 1;
        public static final int Bezier = 3;
        public static final int CloseSubpath = 0x80;

        @Override
        public boolean isFlags() { return false;} //not a flag set
        public static Underlying getUnderlying(PathPointType value) {return value.mUnderlyingValue;}

        /**
         * ORs the members' codes: {Bezier, CloseSubpath} gives 3 | 0x80 = 0x83, and an empty set
         * gives 0, which is Start's code.
         */
        public static Underlying combine(EnumSet<PathPointType> a)
        {
            int result = 0;
            for (PathPointType value: a)
            {
                result |= getUnderlying(value).mValue;
            }
            return new Underlying(result);
        }

        /**
         * Only an exact match is found, so a combined code such as 0x83 throws
         * IllegalArgumentException even though toEnumSet can split it.
         */
        public static PathPointType toEnum(Underlying value)
        {
            for(PathPointType ev:PathPointType.values()){
                if(getUnderlying(ev).mValue == value.mValue) {
                    return ev;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<PathPointType> toEnumSet(Underlying value)
        {
            EnumSet<PathPointType> eSet = EnumSet.noneOf(PathPointType.class);
            // Start's code is 0 and never overlaps, so Start never appears. For 0x83, Line, Bezier
            // and CloseSubpath all share bits and all are added, and for 3, Line is added
            // alongside Bezier.
            for(PathPointType ev:PathPointType.values()){
                if ((getUnderlying(ev).mValue & value.mValue) != 0){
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
        public boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null)
                return false;
            // The class must match exactly, so a subclass with the same mValue is not equal.
            if (!obj.getClass().equals(Underlying.class))
                return false;
            return mValue == ((Underlying)obj).mValue;
        }

        @Override
        public int computeHashCode() {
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
