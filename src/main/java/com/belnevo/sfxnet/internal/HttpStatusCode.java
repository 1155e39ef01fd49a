/*
 * Pairs three status constants with integer codes, each held in an HttpStatusCodeValue that is
 * built once when the enum loads; HttpStatusCodeValue is a mutable holder on the framework's Enum
 * base. fromEnum hands out the constant's own holder, while fromInt, combineFlags, the copy
 * constructor and cloneValue produce separate holders. Converting back, toEnum needs an exact code
 * match, and toEnumSet picks the constants whose bits are all present. Equality and hashing depend
 * only on the exact class and mValue.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum HttpStatusCode
{
    BadRequest(0x190), /*bad request*/
    NotModified(0x130), /*not modified*/
    NotFound(0x194);

    /**
     * Created once per constant and shared by every use of it; its mValue is public and not final,
     * so a change made through any reference is seen wherever the constant is used.
     */
    public final HttpStatusCodeValue mUnderlyingValue;

    HttpStatusCode(int underlyingValue)
    {
        mUnderlyingValue = new HttpStatusCodeValue(underlyingValue);
    }

    public static class HttpStatusCodeValue
        extends com.belnevo.sfxnet.System.Enum
    {
        public static final int BadRequest = 0x190; /*bad request*/
        public static final int NotModified = 0x130; /*not modified*/
        public static final int NotFound = 0x194;

        public int mValue;

        public HttpStatusCodeValue()
        {
            // The default value 0 matches none of the three codes, so toEnum on such a holder
            // throws.
            this(0);
        }

        public HttpStatusCodeValue(int value)
        {
            mValue = value;
        }

        public HttpStatusCodeValue(HttpStatusCode value)
        {
            // Copies the constant's code into this separate holder instead of sharing the
            // constant's own instance.
            copyFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
        {
            super._shallowCopyFrom(src);
            // The cast throws ClassCastException when src is not an HttpStatusCodeValue.
            mValue = ((HttpStatusCodeValue)src).mValue;
            return this;
        }

        public HttpStatusCodeValue copyFrom(HttpStatusCodeValue src)
        {
            return (HttpStatusCodeValue)_shallowCopyFrom(src);
        }

        public HttpStatusCodeValue cloneValue()
        {
            return (HttpStatusCodeValue)_memberwiseClone();
        }

        public static HttpStatusCodeValue fromInt(int value)
        {
            HttpStatusCodeValue result = new HttpStatusCodeValue(value);

            return result;
        }

        public static int toInt(HttpStatusCodeValue value)
        {
            return value.mValue;
        }

        public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum value)
        {
            return toInt((HttpStatusCodeValue)value);
        }

        public static int toIntFromObject(com.belnevo.sfxnet.System.Object value)
        {
            return toInt((HttpStatusCodeValue)value);
        }

        @Override
        public boolean isFlags()
        {
            return false;
        }

        public static HttpStatusCodeValue fromEnum(HttpStatusCode value)
        {
            // Returns the constant's shared holder, not a copy, so call cloneValue before changing
            // its value.
            HttpStatusCodeValue result = value.mUnderlyingValue;

            return result;
        }

        public static HttpStatusCodeValue combineFlags(EnumSet<HttpStatusCode> src)
        {
            // ORs the codes together; an empty set gives 0, and BadRequest with NotModified gives
            // 0x190 | 0x130 = 0x1B0.
            int value = 0;

            for (HttpStatusCode item : src)
            {
                value |= item.mUnderlyingValue.mValue;
            }

            HttpStatusCodeValue result = new HttpStatusCodeValue(value);

            return result;
        }

        public static HttpStatusCode toEnum(HttpStatusCodeValue value)
        {
            // Scans in declaration order and returns the first exact match; an unmatched code such
            // as 0 raises IllegalArgumentException.
            for (HttpStatusCode item : HttpStatusCode.values())
            {
                if (item.mUnderlyingValue.mValue == value.mValue)
                {
                    return item;
                }
            }

            throw new IllegalArgumentException();
        }

        public static EnumSet<HttpStatusCode> toEnumSet(HttpStatusCodeValue value)
        {
            HttpStatusCode[] items = HttpStatusCode.values();

            // values() returns a fresh array on each call, and enum constants sort by declaration
            // order, so the scan runs BadRequest, NotModified, NotFound.
            Arrays.sort(items);

            EnumSet<HttpStatusCode> result = EnumSet.noneOf(HttpStatusCode.class);
            int bit = value.mValue;

            for (HttpStatusCode item : items)
            {
                // A constant is added only when all of its bits are still in bit, and its code is
                // then subtracted; for 0x130, BadRequest fails (0x190 & 0x130 = 0x110),
                // NotModified matches and leaves 0, and NotFound fails, giving {NotModified}.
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

            // The exact class is compared, so a subclass instance is never equal, even when its
            // mValue is the same.
            if (!obj.getClass().equals(HttpStatusCodeValue.class))
            {
                return false;
            }

            HttpStatusCodeValue value2 = (HttpStatusCodeValue)obj;

            return mValue == value2.mValue;
        }

        @Override
        protected int computeHashCode()
        {
            // Consistent with equalsValue: holders that are equal share both class and mValue, so
            // they hash alike.
            return HttpStatusCodeValue.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            // Unlike the other GetAssembly methods in this package, this one returns a new
            // Assemblies.System object rather than mscorlib.
            return new com.belnevo.sfxnet.Assemblies.System();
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
