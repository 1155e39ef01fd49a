/*
 * Pairs the two IsolationLevel constants with ints held in a nested IsolationLevelValue, which is
 * a System.Enum subclass. The helpers convert between constant, wrapper and int, merge a set with
 * bitwise OR, and split a value back into a set. Each int is a distinct single power of two, so
 * combine and toIsolationLevels round-trip any set exactly. Equality and hashing use only the int.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Specifies the transaction locking behavior for the connection.
 */
public enum IsolationLevel {
    Serializable(IsolationLevelValue.Serializable),

    RepeatableRead(IsolationLevelValue.RepeatableRead),;

    private IsolationLevel(int underlyingValue)
    {
        mUnderlyingValue = new IsolationLevelValue(underlyingValue);
    }
    public final IsolationLevelValue mUnderlyingValue;

    public static class IsolationLevelValue extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Serializable = 1048576;

        public static final int RepeatableRead = 65536;

        /**
         * The only state; the default constructor sets it to 0, which is neither constant, so
         * getEnumConstant on such a value throws.
         */
        public int mValue;
    
    
        public IsolationLevelValue()
        {
            this(0);
        }
        
        public IsolationLevelValue(int underlyingValue)
        {
            mValue = underlyingValue;
        }
    
        /**
         * Copies the constant's int into this new wrapper, so later copyFrom calls on this wrapper
         * leave the constant's own wrapper unchanged.
         */
        public IsolationLevelValue(IsolationLevel mirrorEnum)
        {
            copyFrom(mirrorEnum.mUnderlyingValue);
        }
    
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object rhsValue)
        {
            super._shallowCopyFrom(rhsValue);
            // The cast requires an IsolationLevelValue; any other object throws ClassCastException
            // after the base copy has already run.
            mValue = ((IsolationLevelValue)rhsValue).mValue;
            return this;
        }
    
        
        public IsolationLevelValue copyFrom(IsolationLevelValue rhsValue)
        {
            return (IsolationLevelValue) _shallowCopyFrom(rhsValue);
        }
    
        public IsolationLevelValue copy()
        {
            return (IsolationLevelValue) _memberwiseClone();
        }
    
    
        public static IsolationLevelValue of(int underlyingValue)
        {
            return new IsolationLevelValue(underlyingValue);
        }
    
    
        public static int toInt(IsolationLevelValue v)
        {
            return v.mValue;
        }
        
        public static int toInt(com.belnevo.sfxnet.System.Enum e)
        {
            return IsolationLevelValue.toInt((IsolationLevelValue)e);
        }
        
        public static int toInt(com.belnevo.sfxnet.System.Object obj)
        {
            return IsolationLevelValue.toInt((IsolationLevelValue)obj);
        }
    
        @Override
        public boolean isFlags()
        {
            return false;
        }
        
    
        public static IsolationLevelValue getUnderlying(IsolationLevel v)
        {
            return v.mUnderlyingValue;
        }
        
        /**
         * Serializable plus RepeatableRead gives 1048576 | 65536 = 1114112, and an empty set gives
         * 0.
         */
        public static IsolationLevelValue combine(EnumSet<IsolationLevel> s)
        {
            int total = 0;
            for (IsolationLevel v : s)
            {
                total |= v.mUnderlyingValue.mValue;
            }
            return new IsolationLevelValue(total);
        }

        /**
         * Matches exactly one constant, so 1114112 or 0 throws IllegalArgumentException.
         */
        public static IsolationLevel toIsolationLevel(IsolationLevelValue arg)
        {
            for (IsolationLevel v : IsolationLevel.values())
            {
                if (v.mUnderlyingValue.mValue == arg.mValue)
                {
                    return v;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Serializable is tested first. For 1114112 it takes 1048576 and leaves 65536, then
         * RepeatableRead takes the rest and the loop stops. Extra bits are ignored, so 65537
         * yields only RepeatableRead, and 0 yields an empty set.
         */
        public static EnumSet<IsolationLevel> toIsolationLevels(IsolationLevelValue arg)
        {
            IsolationLevel [] vals = IsolationLevel.values();
            Arrays.sort(vals);
            EnumSet<IsolationLevel> s = EnumSet.noneOf(IsolationLevel.class);
            int remaining = arg.mValue;
            for (IsolationLevel v : vals)
            {
                if ((v.mUnderlyingValue.mValue & remaining) != v.mUnderlyingValue.mValue)
                {
                    continue;  //Not found in mask.
                }
                remaining -= v.mUnderlyingValue.mValue;
                s.add(v);
                if (remaining == 0)
                {
                    break;  //Found all.
                }
            }
            return s;
        }



        @Override
        public Enum<?> getEnumConstant()
        {
            return toIsolationLevel(this);
        }
        
        @Override
        public EnumSet<?> getFlags()
        {
            return toIsolationLevels(this);
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
            {
                return false;
            }
            // Checks for the exact class, so a subclass instance never compares equal.
            if (!obj.getClass().equals(IsolationLevelValue.class))
            {
                return false;
            }
            return mValue == ((IsolationLevelValue)obj).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            // Equal values share class and mValue, so their hashes match.
            return IsolationLevelValue.class.hashCode() + mValue;
        }



        public static Assembly GetAssembly()
        {
            return new System_Data();
        }
    


        
        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
        {
            return copy();
        }

        @Override
        public ValueType copyValue()
        {
            return copy();
        }
    }
}
