/*
 * Pairs a Java enum with a mutable integer wrapper, Value, so a default-button choice can travel
 * as a System.Enum. Each constant builds one Value when the class loads and keeps it in
 * mUnderlyingValue. Static helpers convert between ints, constants, Values and EnumSets by
 * comparing or masking mValue. The only constant, Button1, holds 0, so no other int has a matching
 * constant.
 */
package com.belnevo.sfxnet.internal;

import java.util.Arrays;

public enum MessageBoxDefaultButton
{
    Button1(0);
    
    public static class Value extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Button1 = 0;

        public Value()
        {
            // A default Value holds 0, the same as Button1.
            this(0);
        }
        
        public Value(int value)
        {
            mValue = value;
        }

        public Value(MessageBoxDefaultButton value)
        {
            // Copies mValue from the constant's Value into this new object, so later changes here
            // do not reach the constant.
            copyFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object v)
        {
            // The base class copies its state first, then mValue is taken; a non-Value argument
            // fails the cast with ClassCastException.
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
            // A null argument throws NullPointerException; the Enum and Object overloads cast
            // first, so any other subtype throws ClassCastException.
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
            // It is not a flags enum, although fromSet and toSet still combine and split values by
            // bits.
            return false;
        }

        public static Value of(MessageBoxDefaultButton v)
        {
            // Returns the constant's own Value and not a new one, so a change to its public mValue
            // is seen by every later use of that constant.
            return v.mUnderlyingValue;
        }

        public static Value fromSet(java.util.EnumSet<MessageBoxDefaultButton> set)
        {
            int intValue = 0;
            for (MessageBoxDefaultButton mv : set)
            {
                // ORing in Button1's 0 adds nothing, so every set, even an empty one, yields a
                // Value of 0.
                intValue |= mv.mUnderlyingValue.mValue;
            }
            return new Value(intValue);
        }
        public static MessageBoxDefaultButton toEnum(Value value)
        {
            MessageBoxDefaultButton[] values = MessageBoxDefaultButton.values();
            for (MessageBoxDefaultButton mv : values)
            {
                // The first constant in declaration order with an equal mValue wins; any value
                // other than 0 falls through to the exception.
                if (mv.mUnderlyingValue.mValue == value.mValue)
                {
                   return mv;
                }
            }
            throw new IllegalArgumentException();
        }
        public static java.util.EnumSet<MessageBoxDefaultButton> toSet(Value value)
        {
            MessageBoxDefaultButton[] values = MessageBoxDefaultButton.values();
            // Enums sort by ordinal, so constants are tried in declaration order.
            Arrays.sort(values);
            java.util.EnumSet<MessageBoxDefaultButton> set = java.util.EnumSet.noneOf(MessageBoxDefaultButton.class);
            int intValue = value.mValue;
            for (MessageBoxDefaultButton mv : values)
            {
                // A constant is taken when all its bits are in what is left; Button1's mask is 0,
                // so it passes for every input and toSet always returns {Button1}.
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
            // The classes must match exactly, so a subclass of Value never equals one.
            if (!obj.getClass().equals(Value.class)) return false;
            return this.mValue == ((Value)obj).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            // Equal mValue gives an equal hash, which keeps it consistent with equalsValue.
            return Value.class.hashCode() + mValue;
        }
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
    }

        /**
         * The raw value; it is public and mutable, and shared when reached through of().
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

    MessageBoxDefaultButton(int value)
    {
        // Each constant gets one Value, built once when the enum class loads.
        mUnderlyingValue = new Value(value);
    }
    public final Value mUnderlyingValue;
}
