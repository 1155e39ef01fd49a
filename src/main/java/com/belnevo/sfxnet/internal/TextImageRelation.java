/*
 * Maps two text and image placements to integer codes, using the same design as the other enum
 * wrappers here. Each constant owns a TextImageRelationValue built in its constructor, and the
 * nested class converts between ints, single constants and sets of constants. It also provides the
 * value equality, hashing and copying the framework Enum base class relies on.
 */
package com.belnevo.sfxnet.internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum TextImageRelation
{
    ImageBeforeText(4),
    /**
     * A code of 0 has no bits, so the bit test in toEnumSet always accepts this constant.
     */
    Overlay(0);

    public static class TextImageRelationValue extends com.belnevo.sfxnet.System.Enum
    {
        public static final int ImageBeforeText = 4;
        public static final int Overlay = 0;
        public int mValue;
        @Override
        public boolean isFlags() { return false; }
        // Static part.
        static public TextImageRelationValue underlyingOf(TextImageRelation value) { return value.mUnderlyingValue; }
        /**
         * Stores any int unchecked; toEnum throws unless the code is 0 or 4.
         */
        static public TextImageRelationValue fromValue(int i) { return new TextImageRelationValue(i); }
        // Combine flag values to a single value.
        static public TextImageRelationValue combine(EnumSet<TextImageRelation> arr)
        {
            // ORs the members' codes, so {ImageBeforeText, Overlay} gives 4|0 = 4, the same as
            // ImageBeforeText alone, and an empty set gives 0.
            int val = 0;
            for(TextImageRelation values: arr)
                val |= values.mUnderlyingValue.mValue;
            return new TextImageRelationValue(val);
        }
        // Enum conversion operator.
        static public TextImageRelation toEnum(TextImageRelationValue val)
        {
            for(TextImageRelation values : TextImageRelation.values())
                if( values.mUnderlyingValue.mValue == val.mValue )
                    return values;
            // Thrown for any code other than 4 or 0, such as 1 or 5.
            throw new IllegalArgumentException();
        }
        static public EnumSet<TextImageRelation> toEnumSet(TextImageRelationValue a1)
        {
            TextImageRelation[] values = TextImageRelation.values();
            // Sorting by declaration order matches what values() returns, so ImageBeforeText is
            // tested before Overlay.
            Arrays.sort(values);
            EnumSet<TextImageRelation> ret = EnumSet.noneOf(TextImageRelation.class);
            int val = a1.mValue;
            // For 4: ImageBeforeText matches (4&4 = 4) and val drops to 0; then Overlay matches
            // because 0&0 = 0. The result holds both constants. A code of 0 yields {Overlay}, so
            // every result contains Overlay.
            for( TextImageRelation m : values )
                if( (m.mUnderlyingValue.mValue & val) == m.mUnderlyingValue.mValue )
                {
                    val -= m.mUnderlyingValue.mValue;
                    ret.add(m);
                }
            return ret;
        }
        static public int enumToInt(com.belnevo.sfxnet.System.Enum e) { return intValue2((TextImageRelationValue)e); }
        static public int objectToInt(com.belnevo.sfxnet.System.Object o) { return intValue2((TextImageRelationValue)o); }
        static public int  intValue2(TextImageRelationValue e) { return e.mValue; }
        public TextImageRelationValue duplicate() { return (TextImageRelationValue) _memberwiseClone(); }
        @Override
        public TextImageRelationValue copyValue() { return duplicate(); }
        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() { return duplicate(); }
        // Ctor's.
        public TextImageRelationValue() { this(0); }
        public TextImageRelationValue(int val) { mValue = val; }
        public TextImageRelationValue(TextImageRelation value) { copyFrom(value.mUnderlyingValue); }
        // From com.belnevo.sfxnet.System.Object
        public TextImageRelationValue copyFrom(TextImageRelationValue value) { return (TextImageRelationValue) _shallowCopyFrom(value); }
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom(obj);
            TextImageRelationValue a1 = ( TextImageRelationValue )obj;
            mValue = a1.mValue;
            return this;
        }
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if( obj == null )
                return false;
            // Requires the exact class, so subclasses never compare equal.
            if( obj.getClass().equals(TextImageRelationValue.class) == false )
                return false;
            return mValue == ((TextImageRelationValue)obj).mValue;
        }
        @Override
        protected int computeHashCode()
        {
            // Equal codes hash alike, keeping hashing consistent with equalsValue.
            return TextImageRelationValue.class.hashCode() + mValue;
        }
        // com.belnevo.sfxnet.System.Enum.
        @Override
        public Enum<?> getEnumConstant() { return toEnum(this); }
        @Override
        public EnumSet<?> getFlags() { return toEnumSet(this); }
        // Assembly
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms(); }
    }

    @SuppressWarnings("unchecked")
    public final TextImageRelationValue         mUnderlyingValue;
                                                /**
                                                 * Runs once per constant when the enum class loads,
                                                 * giving each constant its own wrapper.
                                                 */
                                                TextImageRelation(int a1)
                                                        {
                                                            mUnderlyingValue = new TextImageRelationValue(a1);
                                                        }
                                            }
