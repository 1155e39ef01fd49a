/*
 * Pairs each alignment constant with a mutable Underlying wrapper that carries its int code, and
 * provides static conversions between the constant, its wrapper, raw ints and EnumSets. Each
 * constant builds one wrapper in its constructor and keeps it in mUnderlyingValue. The static
 * helpers all read that wrapper's mValue, so changing it changes the code that every lookup sees
 * for that constant. The wrapper fills the base Enum hooks for equality, hashing, copying and
 * constant lookup by going through toEnum, toEnumSet and copy.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ContentAlignment
{
    Right(4),
    Inset(1);

    private ContentAlignment(int value) { mUnderlyingValue = new Underlying(value); }

    /**
     * Made once per constant and shared by every caller that reads it; the mValue inside is public
     * and not final.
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
         * mUnderlyingValue object.
         */
        public Underlying(ContentAlignment value)
        {
            assign(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
        {
            // Base state is copied first, then mValue; the cast throws ClassCastException when
            // other is not an Underlying.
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

        public static final int Right = 4;
        public static final int Inset = 1;

        @Override
        public boolean isFlags() { return false;} //not system_type
        public static Underlying getUnderlying(ContentAlignment value) {return value.mUnderlyingValue;}

        /**
         * ORs the members' codes: {Right, Inset} gives 4 | 1 = 5, and an empty set gives 0.
         */
        public static Underlying combine(EnumSet<ContentAlignment> a)
        {
            int result = 0;
            for (ContentAlignment value: a)
            {
                result |= getUnderlying(value).mValue;
            }
            return new Underlying(result);
        }

        /**
         * Linear search by code; a code that matches no constant, such as 5 or 0, throws
         * IllegalArgumentException.
         */
        public static ContentAlignment toEnum(Underlying value)
        {
            for(ContentAlignment ev:ContentAlignment.values()){
                if(getUnderlying(ev).mValue == value.mValue) {
                    return ev;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<ContentAlignment> toEnumSet(Underlying value)
        {
            ContentAlignment[] valArray = ContentAlignment.values();
            // Sorting an enum array orders it by declaration, so Right is tested before Inset.
            Arrays.sort(valArray);

            EnumSet<ContentAlignment> eSet = EnumSet.noneOf(ContentAlignment.class);

            int temp = value.mValue;

            // A constant is taken when all of its bits remain in temp, and its code is then
            // subtracted; for 5, Right takes 4 leaving 1 and Inset takes 1, giving both, while 0
            // gives an empty set.
            for(ContentAlignment ev:valArray){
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
            // The class must match exactly, so a subclass of Underlying with the same mValue is
            // not equal.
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
