/*
 * Defines three search scopes and a wrapper that carries each scope's integer code as a
 * System.Enum value. Each constant builds its own SearchScopeValue once. Conversions go from a
 * constant to its code and from a set of constants to the OR of their codes, and back again by
 * exact matching or bit masking. Equality and hashing use the integer code, and copies are taken
 * by memberwise clone.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum SearchScope
{

    Default(0),
    ReadSubTree(1),
    ReadWriteSubTree(2)
        ;
    private SearchScope(int value)
    {
        // Creates one wrapper per constant when the enum is initialised, and fromScope hands out
        // this same instance.
        mUnderlyingValue = new SearchScopeValue(value);
    }

    public final SearchScopeValue mUnderlyingValue;

    public static class SearchScopeValue extends com.belnevo.sfxnet.System.Enum
    {
        public int mValue;

        public static final int Default = 0;
        public static final int readSubTree = 1;
        public static final int readWriteSubTree = 2;

        public SearchScopeValue() {
            // Construction with no argument gives code 0, the Default scope.
            this(0);
        }

        public SearchScopeValue(int value)
        {
            mValue = value;
        }

        /**
         * Copies the constant's code into a new wrapper instead of sharing the constant's
         * instance.
         */
        public SearchScopeValue(SearchScope f)
        {
            copyFrom(f.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
        {
            // The base copy runs first and then the code is copied, so the source must be a
            // SearchScopeValue or the cast throws.
            super._shallowCopyFrom(source);
            mValue = ((SearchScopeValue)source).mValue;
            return this;
        }

        public SearchScopeValue copyFrom(SearchScopeValue that)
        {
            return (SearchScopeValue)_shallowCopyFrom(that);
        }

        public SearchScopeValue copy()
        {
            return (SearchScopeValue)_memberwiseClone();
        }

        public static SearchScopeValue fromInt(int value)
        {
            return new SearchScopeValue(value);
        }

        public static int toInt(SearchScopeValue value)
        {
            return value.mValue;
        }

        public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum value)
        {
            return toInt((SearchScopeValue) value);
        }

        public static int toIntFromObject(com.belnevo.sfxnet.System.Object value)
        {
            return toInt((SearchScopeValue) value);
        }

        /**
         * Reports a plain enum, although fromScopes and toScopes treat the codes as bit masks.
         */
        @Override
        public boolean isFlags()
        {
            return false;
        }

        public static SearchScopeValue fromScope(SearchScope that)
        {
            // Returns the constant's own instance, not a copy.
            return that.mUnderlyingValue;
        }

        /**
         * Codes are ORed together: ReadSubTree and ReadWriteSubTree give 1 | 2 = 3, and an empty
         * set gives 0.
         */
        public static SearchScopeValue fromScopes(EnumSet<SearchScope> that)
        {
            int iNew = 0;

            for (SearchScope searchScope : that)
            {
                iNew |= searchScope.mUnderlyingValue.mValue;
            }

            return new SearchScopeValue(iNew);
        }

        /**
         * Matches on the exact code only, so the 3 from a combined set matches no constant and
         * throws IllegalArgumentException.
         */
        public static SearchScope toScope(SearchScopeValue that)
        {
            for (SearchScope searchScope : SearchScope.values())
            {
                if (searchScope.mUnderlyingValue.mValue == that.mValue)
                {
                    return searchScope;
                }
            }

            throw new IllegalArgumentException();
        }

        public static EnumSet<SearchScope> toScopes(SearchScopeValue that)
        {
            // values() returns a fresh array, so sorting it by ordinal leaves the shared constants
            // untouched.
            SearchScope[] pValuesSorted = SearchScope.values();

            Arrays.sort(pValuesSorted);

            EnumSet<SearchScope> result = EnumSet.noneOf(SearchScope.class);

            int iTmp = that.mValue;

            for (SearchScope searchScope : pValuesSorted)
            {
                // A constant is taken when all of its bits are set in the remaining code. Default
                // has code 0, so it passes for every input. For 3, Default is added, ReadSubTree
                // leaves 2 and ReadWriteSubTree leaves 0, giving all three constants.
                if ((searchScope.mUnderlyingValue.mValue & iTmp) == searchScope.mUnderlyingValue.mValue)
                {
                    iTmp = (iTmp - searchScope.mUnderlyingValue.mValue);
                    result.add(searchScope);
                }
            }

            return result;
        }

        @Override
        public java.lang.Enum<?> getEnumConstant()
        {
            // Throws for any code that is not a single constant's value.
            return toScope(this);
        }

        @Override
        public EnumSet<?> getFlags()
        {
            return toScopes(this);
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null) return false;

            // This is an exact class match, so a subclass with the same code is not equal.
            if (!obj.getClass().equals(SearchScopeValue.class))
            {
                return false;
            }

            return mValue == ((SearchScopeValue)obj).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            // Adds the code to the class hash, so equal codes hash alike.
            return SearchScopeValue.class.hashCode() + mValue;
        }

        /**
         * Returns an mscorlib assembly object, unlike the System assembly object returned
         * elsewhere in this package.
         */
        public static Assembly GetAssembly()
        {
            return new mscorlib();
        }

        /**
         * Both accessors return copy(), a memberwise clone rather than this instance.
         */
        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() { return copy(); }

        @Override
        public ValueType copyValue() { return copy(); }
    }
}
