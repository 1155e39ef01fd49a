/*
 * Wraps icon choices as a Java enum whose constants each own a Value holding an int, so they can
 * pass as a System.Enum. Helpers convert between ints, constants, Values and EnumSets by exact
 * match or bit masking. Error and Hand both hold 0x10, and Exclamation's 0x30 is 0x10 OR 0x20,
 * which decides how toEnum and toSet resolve values.
 */
package com.belnevo.sfxnet.internal;

import java.util.Arrays;

public enum MessageBoxIcon
{
    
    Error(0x10),
    /**
     * This has the same value as Error; toEnum meets Error first, so 0x10 always maps back to
     * Error.
     */
    Hand(0x10),
    Question(0x20),
    Exclamation(0x30);
    
    public static class Value extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Error = 0x10;
        public static final int Hand = 0x10;
        public static final int Question = 0x20;
        public static final int Exclamation = 0x30;

        public Value()
        {
            // Holds 0, which matches no constant, so toEnum on a default Value throws.
            this(0);
        }
        
        public Value(int value)
        {
            mValue = value;
        }

        public Value(MessageBoxIcon value)
        {
            // Copies mValue out of the constant's Value, so this object changes apart from the
            // constant.
            copyFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object v)
        {
            // Base state is copied before mValue; passing anything but a Value throws
            // ClassCastException at the cast.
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
            // Throws NullPointerException on null; the other two overloads cast first and throw
            // ClassCastException on a different type.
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
            // Reported as not flags, even though the values overlap bitwise.
            return false;
        }

        public static Value of(MessageBoxIcon v)
        {
            // Hands out the constant's own Value, so writing its mValue changes the constant for
            // every caller.
            return v.mUnderlyingValue;
        }

        public static Value fromSet(java.util.EnumSet<MessageBoxIcon> set)
        {
            int intValue = 0;
            for (MessageBoxIcon mv : set)
            {
                // e.g. {Error, Question} gives 0x10 | 0x20 = 0x30, the same as Exclamation, and
                // {Error, Hand} gives just 0x10.
                intValue |= mv.mUnderlyingValue.mValue;
            }
            return new Value(intValue);
        }
        public static MessageBoxIcon toEnum(Value value)
        {
            MessageBoxIcon[] values = MessageBoxIcon.values();
            for (MessageBoxIcon mv : values)
            {
                // Returns the first equal constant in declaration order; a value such as 0x40
                // matches none and throws IllegalArgumentException.
                if (mv.mUnderlyingValue.mValue == value.mValue)
                {
                   return mv;
                }
            }
            throw new IllegalArgumentException();
        }
        public static java.util.EnumSet<MessageBoxIcon> toSet(Value value)
        {
            MessageBoxIcon[] values = MessageBoxIcon.values();
            // Sorting by ordinal fixes the order in which constants claim bits.
            Arrays.sort(values);
            java.util.EnumSet<MessageBoxIcon> set = java.util.EnumSet.noneOf(MessageBoxIcon.class);
            int intValue = value.mValue;
            for (MessageBoxIcon mv : values)
            {
                // Trace for 0x30: Error takes 0x10 and leaves 0x20; Hand's 0x10 is gone; Question
                // takes 0x20 and leaves 0; Exclamation fails, so the result is {Error, Question}.
                // Bits that no constant covers are ignored.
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
            // An exact class check, so a subclass never compares equal.
            if (!obj.getClass().equals(Value.class)) return false;
            return this.mValue == ((Value)obj).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            // Values with equal mValue hash alike, consistent with equalsValue.
            return Value.class.hashCode() + mValue;
        }
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
    }

        /**
         * The public mutable value, also shared through of().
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

    MessageBoxIcon(int value)
    {
        // Built once per constant as the enum class loads.
        mUnderlyingValue = new Value(value);
    }
    public final Value mUnderlyingValue;
}
