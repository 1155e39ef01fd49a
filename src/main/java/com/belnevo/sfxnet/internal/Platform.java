package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum Platform
{
    Win32S(0),
    Win32Windows(1),
    Win32NT(2),
    WinCE(3),
    Unix(4),
    /**
     * The value 5 is skipped, so codes are not contiguous.
     */
    MacOSX(6); // this value is Max

    public final PlatformValue mUnderlyingValue;

    private Platform(int underlyingValue)
    {
        mUnderlyingValue = new PlatformValue(underlyingValue);
    }

    public static class PlatformValue
        extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Win32S = 0;
        public static final int Win32Windows = 1;
        public static final int Win32NT = 2;
        public static final int WinCE = 3;
        public static final int Unix = 4;
        public static final int MacOSX = 6; // this value is Max

        public int mValue;

        public PlatformValue()
        {
            this(0);
        }

        public PlatformValue(int value)
        {
            mValue = value;
        }

        public PlatformValue(Platform value)
        {
            copyFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
        {
            super._shallowCopyFrom(src);
            mValue = ((PlatformValue)src).mValue;
            return this;
        }

        public PlatformValue copyFrom(PlatformValue src)
        {
            return (PlatformValue)_shallowCopyFrom(src);
        }

        public PlatformValue cloneValue()
        {
            return (PlatformValue)_memberwiseClone();
        }

        public static PlatformValue fromInt(int value)
        {
            PlatformValue result = new PlatformValue(value);

            return result;
        }

        public static int toInt(PlatformValue value)
        {
            return value.mValue;
        }

        public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum value)
        {
            return toInt((PlatformValue)value);
        }

        public static int toIntFromObject(com.belnevo.sfxnet.System.Object value)
        {
            return toInt((PlatformValue)value);
        }

        @Override
        public boolean isFlags()
        {
            return false;
        }

        public static PlatformValue fromEnum(Platform value)
        {
            // This returns the shared instance held by the constant; changing mValue changes the
            // constant.
            PlatformValue result = value.mUnderlyingValue;

            return result;
        }

        public static PlatformValue combineFlags(EnumSet<Platform> src)
        {
            int value = 0;

            for (Platform item : src)
            {
                // These codes are not single bits: Win32NT|Unix is 6, the same as MacOSX.
                value |= item.mUnderlyingValue.mValue;
            }

            PlatformValue result = new PlatformValue(value);

            return result;
        }

        public static Platform toEnum(PlatformValue value)
        {
            for (Platform item : Platform.values())
            {
                if (item.mUnderlyingValue.mValue == value.mValue)
                {
                    return item;
                }
            }

            // Codes such as 5 or 7 have no constant and end up here.
            throw new IllegalArgumentException();
        }

        public static EnumSet<Platform> toEnumSet(PlatformValue value)
        {
            Platform[] items = Platform.values();

            // Win32S is 0, so it always passes the subset test and is always included.
            Arrays.sort(items);

            EnumSet<Platform> result = EnumSet.noneOf(Platform.class);
            int bit = value.mValue;

            for (Platform item : items)
            {
                if ((item.mUnderlyingValue.mValue & bit) == item.mUnderlyingValue.mValue)
                {
                    bit -= item.mUnderlyingValue.mValue;

                    result.add(item);
                }
            }

            return result;
        }

        @Override
        public java.lang.Enum<?> getEnumConstant()
        {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> getFlags()
        {
            return toEnumSet(this);
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
            {
                return false;
            }

            // An exact class match means subclasses never compare equal.
            if (!obj.getClass().equals(PlatformValue.class))
            {
                return false;
            }

            PlatformValue value2 = (PlatformValue)obj;

            return mValue == value2.mValue;
        }

        @Override
        protected int computeHashCode()
        {
            return PlatformValue.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new mscorlib();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
        {
            return cloneValue();
        }

        @Override
        public ValueType copyValue()
        {
            return cloneValue();
        }
    }
}
