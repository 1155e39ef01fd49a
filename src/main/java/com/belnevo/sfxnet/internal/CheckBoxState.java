/*
 * Maps four check box states to integer codes and converts between them. Each enum constant holds
 * a CheckBoxStateValue wrapper built in its constructor. The nested class turns an int into a
 * constant (toEnum), a set of constants into one OR-ed int (combine), and an int back into a set
 * (toEnumSet). It also supplies value equality, hashing and copying for the framework Enum base
 * class, and routes getEnumConstant and getFlags through toEnum and toEnumSet.
 */
package com.belnevo.sfxnet.internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum CheckBoxState {
	
	/// <summary>
	/// A check box is in a normal mode and in a checked state.
	/// </summary>
	CheckedNormal(5),
	/// <summary>
	/// A check box is in hot mode and in a checked state.
	/// </summary>
	CheckedHot(6),
	/// <summary>
	/// A check box is in a normal mode and not in a checked state.
	/// </summary>
	UncheckedNormal(1),
	/// <summary>
	/// A check box is in hot mode and not in a checked state.
	/// </summary>
	UncheckedHot(2);
    
    /**
     * Wraps one int code in mValue, which is public and mutable. underlyingOf returns a constant's
     * own instance rather than a copy, so use duplicate for a private value.
     */
    public static class CheckBoxStateValue extends com.belnevo.sfxnet.System.Enum
    {
        public static final int CheckedNormal = 5;
        public static final int CheckedHot = 6;
        public static final int UncheckedNormal = 1;
        public static final int UncheckedHot = 2;
        public int mValue;
        @Override
        public boolean isFlags() { return false; }
        // Static part.
        static public CheckBoxStateValue underlyingOf(CheckBoxState value) { return value.mUnderlyingValue; }
        /**
         * Accepts any int, including one that matches no constant; toEnum later throws for such a
         * value.
         */
        static public CheckBoxStateValue fromValue(int i) { return new CheckBoxStateValue(i); }
        // Combine flag values to a single value.
        static public CheckBoxStateValue combine(EnumSet<CheckBoxState> arr)
        {
            // ORs the codes together, so {CheckedNormal, UncheckedHot} gives 5|2 = 7 and an empty
            // set gives 0. Because the codes share bits, {CheckedNormal, UncheckedNormal} gives 5,
            // the same as CheckedNormal alone.
            int val = 0;
            for(CheckBoxState values: arr)
                val |= values.mUnderlyingValue.mValue;
            return new CheckBoxStateValue(val);
        }
        // Enum conversion operator.
        static public CheckBoxState toEnum(CheckBoxStateValue val)
        {
            for(CheckBoxState values : CheckBoxState.values())
                if( values.mUnderlyingValue.mValue == val.mValue )
                    return values;
            // Reached for codes such as 0, 3 or 7, which equal no single constant.
            throw new IllegalArgumentException();
        }
        static public EnumSet<CheckBoxState> toEnumSet(CheckBoxStateValue a1)
        {
        	CheckBoxState[] values = CheckBoxState.values();
            // Sorting orders constants by declaration, which is the order values() already
            // returns; that order decides which constant claims shared bits first.
            Arrays.sort(values);
            EnumSet<CheckBoxState> ret = EnumSet.noneOf(CheckBoxState.class);
            int val = a1.mValue;
            // A constant is taken only if all its bits remain set. For 7: CheckedNormal (5)
            // matches and leaves 2; CheckedHot (6) fails because 6&2 = 2; UncheckedNormal (1)
            // fails; UncheckedHot (2) matches. The result is {CheckedNormal, UncheckedHot}, and 0
            // yields an empty set.
            for( CheckBoxState m : values )
                if( (m.mUnderlyingValue.mValue & val) == m.mUnderlyingValue.mValue )
                {
                    // Subtracting clears exactly the bits just confirmed set, so later constants
                    // cannot reuse them.
                    val -= m.mUnderlyingValue.mValue;
                    ret.add(m);
                }
            return ret;
        }
        static public int enumToInt(com.belnevo.sfxnet.System.Enum e) { return intValue3((CheckBoxStateValue)e); }
        static public int objectToInt(com.belnevo.sfxnet.System.Object o) { return intValue3((CheckBoxStateValue)o); }
        static public int  intValue3(CheckBoxStateValue e) { return e.mValue; }
        public CheckBoxStateValue duplicate() { return (CheckBoxStateValue) _memberwiseClone(); }
        @Override
        public CheckBoxStateValue copyValue() { return duplicate(); }
        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() { return duplicate(); }
        // Ctor's.
        public CheckBoxStateValue() { this(0); }
        public CheckBoxStateValue(int val) { mValue = val; }
        public CheckBoxStateValue(CheckBoxState value) { copyFrom(value.mUnderlyingValue); }
        // From com.belnevo.sfxnet.System.Object
        public CheckBoxStateValue copyFrom(CheckBoxStateValue value) { return (CheckBoxStateValue) _shallowCopyFrom(value); }
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom(obj);
            CheckBoxStateValue a1 = ( CheckBoxStateValue )obj;
            mValue = a1.mValue;
            return this;
        }
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if( obj == null )
                return false;
            // Exact class comparison, so a subclass instance never equals this one even with the
            // same code.
            if( obj.getClass().equals(CheckBoxStateValue.class) == false )
                return false;
            return mValue == ((CheckBoxStateValue)obj).mValue;
        }
        @Override
        protected int computeHashCode()
        {
            // Equal codes give equal hashes, which keeps this consistent with equalsValue.
            return CheckBoxStateValue.class.hashCode() + mValue;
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
    public final CheckBoxStateValue         mUnderlyingValue;
    
    CheckBoxState(int a1){mUnderlyingValue = new CheckBoxStateValue(a1);}
}
