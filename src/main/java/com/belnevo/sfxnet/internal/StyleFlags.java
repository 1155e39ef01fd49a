/*
 * Maps the StyleFlags constants to integer codes through the nested StyleFlagsValue, a boxed int
 * derived from the framework Enum base. The lone constant, Default, has code 0, which shapes how
 * every bitwise helper behaves. The static helpers convert between constants, raw ints and
 * EnumSets, and the instance overrides forward framework calls to them.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum StyleFlags
{
    Default(StyleFlagsValue.Default);

    StyleFlags(int value)
    {
        // The constant keeps this instance, and all lookups compare against its mValue.
        mUnderlyingValue = StyleFlagsValue.of(value);
    }

    public final StyleFlagsValue mUnderlyingValue;


    public static class StyleFlagsValue extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Default = 0;

        public StyleFlagsValue()
        {
            this(0);
        }

        public StyleFlagsValue(int value)
        {
            mValue = value;
        }

        public StyleFlagsValue(StyleFlags flag)
        {
            assignFrom(flag.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object in)
        {
            super._shallowCopyFrom(in);
            mValue = ((StyleFlagsValue) in).mValue;
            return this;
        }

        public StyleFlagsValue assignFrom(StyleFlagsValue in)
        {
            return (StyleFlagsValue) _shallowCopyFrom(in);
        }

        public StyleFlagsValue copy()
        {
            return (StyleFlagsValue) _memberwiseClone();
        }

        public static StyleFlagsValue of(int value)
        {
            return new StyleFlagsValue(value);
        }

        public static int getValue(StyleFlagsValue self)
        {
            return self.mValue;
        }

        public static int valueOf(com.belnevo.sfxnet.System.Enum in)
        {
            return getValue((StyleFlagsValue) in);
        }

        public static int valueOf(com.belnevo.sfxnet.System.Object in)
        {
            return getValue((StyleFlagsValue) in);
        }

        @Override
        public boolean isFlags()
        {
            return false;
        }

        public static StyleFlagsValue underlyingOf(StyleFlags in)
        {
            return in.mUnderlyingValue;
        }

        /**
         * Because the only code is 0, OR-ing any set, empty or not, gives 0.
         */
        public static StyleFlagsValue combine(EnumSet<StyleFlags> flags)
        {
            int result = 0;
            for (StyleFlags flag : flags)
            {
                result |= flag.mUnderlyingValue.mValue;
            }
            return StyleFlagsValue.of(result);
        }

        /**
         * Only mValue 0 maps to Default; any other value throws IllegalArgumentException.
         */
        public static StyleFlags fromValue(StyleFlagsValue value)
        {
            for (StyleFlags e : StyleFlags.values())
            {
                if (e.mUnderlyingValue.mValue == value.mValue)
                    return e;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Because Default's code is 0, (0 & v) == 0 holds for every v. Default is therefore added
         * for any input, and v is left unchanged; for example both 6 and 0 yield {Default}.
         */
        public static EnumSet<StyleFlags> toFlags(StyleFlagsValue value)
        {
            StyleFlags[] flagValues = StyleFlags.values();
            Arrays.sort(flagValues);
            EnumSet<StyleFlags> flags = EnumSet.noneOf(StyleFlags.class);
            int v = value.mValue;
            for (StyleFlags t : flagValues)
            {
                if ((t.mUnderlyingValue.mValue & v) == t.mUnderlyingValue.mValue)
                {
                    v -= t.mUnderlyingValue.mValue;
                    flags.add(t);
                }
            }
            return flags;
        }

        @Override
        public Enum<?> getEnumConstant()
        {
            return StyleFlagsValue.fromValue(this);
        }

        @Override
        public EnumSet<?> getFlags()
        {
            return StyleFlagsValue.toFlags(this);
        }

        /**
         * Requires the exact StyleFlagsValue class and an equal mValue; null or any other class
         * gives false.
         */
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
            {
                return false;
            }
            else if (!obj.getClass().equals(StyleFlagsValue.class))
            {
                return false;
            }
            return mValue == ((StyleFlagsValue) obj).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            return StyleFlagsValue.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new System_Drawing();
        }

        /**
         * getUnderlyingEnum and copyValue both return copy(), a _memberwiseClone of this instance,
         * rather than this itself.
         */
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
