/*
 * Represents message box options as a Java enum whose constants each own a Value holding an int,
 * usable as a System.Enum. The two constants sit on separate bits, 0x80000 and 0x100000, and
 * isFlags reports true, so a Value may hold both. fromSet ORs the bits together and toSet masks
 * them apart, while toEnum accepts only the exact value of a single option.
 */
package com.belnevo.sfxnet.internal;

import java.util.Arrays;

public enum MessageBoxOptions
{
    RightAlign(0x80000),
    RtlReading(0x100000);
    
    public static class Value extends com.belnevo.sfxnet.System.Enum
    {
        public static final int RightAlign = 0x80000;
        public static final int RtlReading = 0x100000;

        public Value()
        {
            // 0 means no option: toSet gives an empty set and toEnum throws.
            this(0);
        }
        
        public Value(int value)
        {
            mValue = value;
        }

        public Value(MessageBoxOptions value)
        {
            // Takes the constant's mValue into this separate object, so changes here stay local.
            copyFrom(value.mUnderlyingValue);
        }

        @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object v)
        {
            // The base copy runs first; a non-Value argument throws ClassCastException.
            super._shallowCopyFrom(v);
            Value rv = (Value)v;
            this.mValue = rv.mValue;
            return this;
        }
        public Value copyFrom(Value v)
        {
            return (Value)this._shallowCopyFrom(v);
        }

        public Value copy()
        {
            return (Value)this._memberwiseClone();
        }
        public static Value fromInt(int value)
        {
            return new Value(value);
        }

        public static int getValue(Value value)
        {
            // Null throws NullPointerException; the Enum and Object overloads throw
            // ClassCastException for other types.
            return value.mValue;
        }

        public static int getValue(com.belnevo.sfxnet.System.Enum value)
        {
            return Value.getValue((Value)value);
        }

        public static int getValue(com.belnevo.sfxnet.System.Object value)
        {
            return Value.getValue((Value)value);
        }

        @Override
        public boolean isFlags()
        {
            // The values are bit flags, and getFlags turns a Value into the set of options it
            // holds.
            return true;
        }

        public static Value of(MessageBoxOptions v)
        {
            // Returns the constant's shared Value; changing its mValue changes that constant for
            // all users.
            return v.mUnderlyingValue;
        }

        public static Value fromSet(java.util.EnumSet<MessageBoxOptions> set)
        {
            int intValue = 0;
            for (MessageBoxOptions mv : set)
            {
                // Both options give 0x80000 | 0x100000 = 0x180000; an empty set gives 0.
                intValue |= mv.mUnderlyingValue.mValue;
            }
            return new Value(intValue);
        }
        public static MessageBoxOptions toEnum(Value value)
        {
            MessageBoxOptions[] values = MessageBoxOptions.values();
            for (MessageBoxOptions mv : values)
            {
                // Only a single option's exact value matches; a combination such as 0x180000
                // reaches the exception, so getEnumConstant throws for it while getFlags succeeds.
                if (mv.mUnderlyingValue.mValue == value.mValue)
                {
                   return mv;
                }
            }
            throw new IllegalArgumentException();
        }
        public static java.util.EnumSet<MessageBoxOptions> toSet(Value value)
        {
            MessageBoxOptions[] values = MessageBoxOptions.values();
            // Ordinal order sets the order in which the options are tested.
            Arrays.sort(values);
            java.util.EnumSet<MessageBoxOptions> set = java.util.EnumSet.noneOf(MessageBoxOptions.class);
            int intValue = value.mValue;
            for (MessageBoxOptions mv : values)
            {
                // Trace for 0x180000: RightAlign's 0x80000 is present, leaving 0x100000;
                // RtlReading then matches, leaving 0, so both are returned. Bits outside these two
                // are dropped.
                if ((mv.mUnderlyingValue.mValue & intValue) == mv.mUnderlyingValue.mValue)
                {
                    intValue -= mv.mUnderlyingValue.mValue;
                    set.add(mv);
                }
            }
            return set;
        }
        @Override
        public java.lang.Enum<?> getEnumConstant()
        {
            return toEnum(this);
        }
        @Override
        public java.util.EnumSet<?> getFlags()
        {
            return toSet(this);
        }
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null) return false;
            // Needs exactly Value as the class; subclasses never match.
            if (!obj.getClass().equals(Value.class)) return false;
            return this.mValue == ((Value)obj).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            // Equal mValue gives an equal hash, as equalsValue requires.
            return Value.class.hashCode() + mValue;
        }
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
    }

        /**
         * Public and mutable, and shared with the constant when obtained through of().
         */
        public int mValue;

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            return copy();
        }

        @Override
        public ValueType copyValue() {
            return copy();
        }
    }

    MessageBoxOptions(int value)
    {
        // Each constant's Value is created once, at class load.
        mUnderlyingValue = new Value(value);
    }
    public final Value mUnderlyingValue;
}
