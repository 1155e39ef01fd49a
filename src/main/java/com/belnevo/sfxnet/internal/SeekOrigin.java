package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum SeekOrigin {
    Begin(0),
    Current(1),
    End(2);
    public final SeekOriginValue mUnderlyingValue;
    SeekOrigin(int value) {
        mUnderlyingValue = new SeekOriginValue(value);
    }

public static class SeekOriginValue extends com.belnevo.sfxnet.System.Enum  {
        public int mValue;

public static final int Begin = 0;
public static final int Current = 1;
public static final int End = 2;

        public SeekOriginValue() {
            this(0);
        }
        public SeekOriginValue(int value) {
            mValue = value;
        }
        public SeekOriginValue(SeekOrigin e) {
            assignFrom(e.mUnderlyingValue);
        }
        public SeekOriginValue assignFrom(SeekOriginValue pObj) { return (SeekOriginValue)_shallowCopyFrom(pObj); }
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
            super._shallowCopyFrom(other);
            mValue = ((SeekOriginValue) other).mValue;
            return this;
        }
    
        public SeekOriginValue copy() {
            return (SeekOriginValue) _memberwiseClone();
        }
        public static SeekOriginValue fromInt(int value) {return new SeekOriginValue(value);}
        public static int getValue(SeekOriginValue var) { return var.mValue; }
        public static int getValue(com.belnevo.sfxnet.System.Enum value) { return getValue((SeekOriginValue) value); }
        public static int getValue(com.belnevo.sfxnet.System.Object value) { return getValue((SeekOriginValue) value); }
        @Override
        public boolean isFlags() { return false; }
        public static SeekOriginValue toValue(SeekOrigin e) { return e.mUnderlyingValue; }
        public static SeekOriginValue combine(EnumSet<SeekOrigin> enumSet) {
            int value = 0;
            for (SeekOrigin e : enumSet) {
                value |= e.mUnderlyingValue.mValue;
            }
            return new SeekOriginValue(value);
        }
        public static SeekOrigin toEnum(SeekOriginValue v) {
            for (SeekOrigin e : SeekOrigin.values()) {
                if (e.mUnderlyingValue.mValue == v.mValue)
                    return e;
            }
            throw new IllegalArgumentException();
        }
        public static EnumSet<SeekOrigin> toEnumSet(SeekOriginValue value) {
            SeekOrigin[] values = SeekOrigin.values();
            Arrays.sort(values);
            EnumSet<SeekOrigin> result = EnumSet.noneOf(SeekOrigin.class);
            int mask = value.mValue;
            for (SeekOrigin e : values) {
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
            if (!pObj.getClass().equals(SeekOriginValue.class)) return false;
            return mValue == ((SeekOriginValue) pObj).mValue;
        }
        @Override
        protected int computeHashCode() { return SeekOriginValue.class.hashCode() + mValue; }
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
