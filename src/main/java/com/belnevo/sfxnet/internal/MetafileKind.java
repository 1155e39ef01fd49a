/*
 * Maps the MetafileKind constants to integer codes through the nested MetafileKindValue, a boxed
 * int built on the framework Enum base. Each constant creates its MetafileKindValue once, when the
 * enum loads. Static helpers translate between constants, raw ints and EnumSets using exact
 * matches or bitwise tests on mValue. The overridden instance methods hand framework requests back
 * to those helpers.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum MetafileKind
{
    EmfPlusDual(MetafileKindValue.EmfPlusDual);

    MetafileKind(int value)
    {
        // This shared instance is what every lookup reads, so its mValue defines the constant's
        // code.
        mUnderlyingValue = MetafileKindValue.of(value);
    }

    public final MetafileKindValue mUnderlyingValue;


    public static class MetafileKindValue extends com.belnevo.sfxnet.System.Enum
    {
        public static final int EmfPlusDual = 5;

        public MetafileKindValue()
        {
            this(0);
        }

        public MetafileKindValue(int value)
        {
            mValue = value;
        }

        /**
         * Copies the code of the given constant, so MetafileKind.EmfPlusDual gives mValue 5.
         */
        public MetafileKindValue(MetafileKind flag)
        {
            assignFrom(flag.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object in)
        {
            super._shallowCopyFrom(in);
            mValue = ((MetafileKindValue) in).mValue;
            return this;
        }

        public MetafileKindValue assignFrom(MetafileKindValue in)
        {
            return (MetafileKindValue) _shallowCopyFrom(in);
        }

        public MetafileKindValue copy()
        {
            return (MetafileKindValue) _memberwiseClone();
        }

        public static MetafileKindValue of(int value)
        {
            return new MetafileKindValue(value);
        }

        public static int getValue(MetafileKindValue self)
        {
            return self.mValue;
        }

        public static int valueOf(com.belnevo.sfxnet.System.Enum in)
        {
            return getValue((MetafileKindValue) in);
        }

        public static int valueOf(com.belnevo.sfxnet.System.Object in)
        {
            return getValue((MetafileKindValue) in);
        }

        @Override
        public boolean isFlags()
        {
            return false;
        }

        public static MetafileKindValue underlyingOf(MetafileKind in)
        {
            return in.mUnderlyingValue;
        }

        /**
         * ORs the codes of the set; an empty set gives 0 and {EmfPlusDual} gives 5.
         */
        public static MetafileKindValue combine(EnumSet<MetafileKind> flags)
        {
            int result = 0;
            for (MetafileKind flag : flags)
            {
                result |= flag.mUnderlyingValue.mValue;
            }
            return MetafileKindValue.of(result);
        }

        /**
         * Matches mValue exactly against each constant's code. A value of 5 returns EmfPlusDual,
         * and anything else, such as 4 or 0, throws IllegalArgumentException.
         */
        public static MetafileKind fromValue(MetafileKindValue value)
        {
            for (MetafileKind e : MetafileKind.values())
            {
                if (e.mUnderlyingValue.mValue == value.mValue)
                    return e;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Adds a constant only when all of its bits are set in the remaining value. Both 5 and 7
         * give {EmfPlusDual}, since 7 & 5 == 5. A value of 4 gives an empty set, because 4 & 5 is
         * 4, not 5.
         */
        public static EnumSet<MetafileKind> toFlags(MetafileKindValue value)
        {
            MetafileKind[] flagValues = MetafileKind.values();
            Arrays.sort(flagValues);
            EnumSet<MetafileKind> flags = EnumSet.noneOf(MetafileKind.class);
            int v = value.mValue;
            for (MetafileKind t : flagValues)
            {
                if ((t.mUnderlyingValue.mValue & v) == t.mUnderlyingValue.mValue)
                {
                    v -= t.mUnderlyingValue.mValue;
                    flags.add(t);
                }
            }
            return flags;
        }

        /**
         * getEnumConstant and getFlags delegate to fromValue and toFlags. As a result,
         * getEnumConstant throws for any code with no matching constant.
         */
        @Override
        public Enum<?> getEnumConstant()
        {
            return MetafileKindValue.fromValue(this);
        }

        @Override
        public EnumSet<?> getFlags()
        {
            return MetafileKindValue.toFlags(this);
        }

        /**
         * Two values are equal only when the other object is exactly MetafileKindValue and holds
         * the same mValue; null or a subclass gives false.
         */
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
            {
                return false;
            }
            else if (!obj.getClass().equals(MetafileKindValue.class))
            {
                return false;
            }
            return mValue == ((MetafileKindValue) obj).mValue;
        }

        /**
         * Adding mValue to the class hash keeps the hash consistent with equalsValue.
         */
        @Override
        protected int computeHashCode()
        {
            return MetafileKindValue.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new System_Drawing();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
        {
            return this.copy();
        }

        @Override
        public ValueType copyValue()
        {
            return this.copy();
        }

        public int mValue;
    }
}
