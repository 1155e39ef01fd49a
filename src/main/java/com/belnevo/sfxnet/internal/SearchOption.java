package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum SearchOption {
    TopDirectoryOnly(0),
    AllDirectories(1);
    public final SearchOptionValue mUnderlyingValue;
    SearchOption(int value) {
        mUnderlyingValue = new SearchOptionValue(value);
    }

public static class SearchOptionValue extends com.belnevo.sfxnet.System.Enum  {
public static final int TopDirectoryOnly = 0;
public static final int AllDirectories = 1;

        public int mValue;
        public SearchOptionValue() {
            this(0);
        }
        public SearchOptionValue(int value) {
            mValue = value;
        }
        public SearchOptionValue(SearchOption e) {
            assignFrom(e.mUnderlyingValue);
        }
        public SearchOptionValue assignFrom(SearchOptionValue pObj) { return (SearchOptionValue)_shallowCopyFrom(pObj); }
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
            super._shallowCopyFrom(other);
            mValue = ((SearchOptionValue) other).mValue;
            return this;
        }
    
        public SearchOptionValue copy() {
            return (SearchOptionValue) _memberwiseClone();
        }
        public static SearchOptionValue fromInt(int value) {return new SearchOptionValue(value);}
        public static int getValue(SearchOptionValue var) { return var.mValue; }
        public static int getValue(com.belnevo.sfxnet.System.Enum value) { return getValue((SearchOptionValue) value); }
        public static int getValue(com.belnevo.sfxnet.System.Object value) { return getValue((SearchOptionValue) value); }
        @Override
        public boolean isFlags() { return false; }
        public static SearchOptionValue toValue(SearchOption e) { return e.mUnderlyingValue; }
        public static SearchOptionValue combine(EnumSet<SearchOption> enumSet) {
            int value = 0;
            for (SearchOption e : enumSet) {
                value |= e.mUnderlyingValue.mValue;
            }
            return new SearchOptionValue(value);
        }
        public static SearchOption toEnum(SearchOptionValue v) {
            for (SearchOption e : SearchOption.values()) {
                if (e.mUnderlyingValue.mValue == v.mValue)
                    return e;
            }
            throw new IllegalArgumentException();
        }
        public static EnumSet<SearchOption> toEnumSet(SearchOptionValue value) {
            SearchOption[] values = SearchOption.values();
            Arrays.sort(values);
            EnumSet<SearchOption> result = EnumSet.noneOf(SearchOption.class);
            int mask = value.mValue;
            for (SearchOption e : values) {
                if ((e.mUnderlyingValue.mValue & mask) == e.mUnderlyingValue.mValue) {
                    mask -= e.mUnderlyingValue.mValue;
                    result.add(e);
                }
            }
            return result;
        }
        @Override
        public Enum<?> getEnumConstant() {
            return toEnum(this);
        }
        @Override
        public EnumSet<?> getFlags() {
            return toEnumSet(this);
        }
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object pObj) {
            if (pObj == null)
                return false;
            if (!pObj.getClass().equals(SearchOptionValue.class)) return false;
            return mValue == ((SearchOptionValue) pObj).mValue;
        }
        @Override
        protected int computeHashCode() { return SearchOptionValue.class.hashCode() + mValue; }
        public static Assembly GetAssembly() {
            return new mscorlib();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            return copy();
        }

        @Override
        public ValueType copyValue() {
            return copy();
        }
    }
}
