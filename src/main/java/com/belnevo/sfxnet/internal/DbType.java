/*
 * Pairs each DbType constant with an int held in a nested DbTypeValue, which is a System.Enum
 * subclass. Static helpers convert between constant, wrapper and int, OR a set of constants into
 * one wrapper, and split a wrapper back into a set. Equality and hashing use only the int. Copies
 * go through the base class's shallow-copy and memberwise-clone methods.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Specifies the common language runtime (CLR) data type of a field, property, or Parameter object.
 */
public enum DbType {
    DateTime(DbTypeValue.DateTime),

    Double(DbTypeValue.Double),

    Object(DbTypeValue.Object),

    String(DbTypeValue.String),

    Boolean(DbTypeValue.Boolean),

    Time(DbTypeValue.Time),

    Binary(DbTypeValue.Binary),;

    private DbType(int underlyingValue)
    {
        mUnderlyingValue = new DbTypeValue(underlyingValue);
    }
    public final DbTypeValue mUnderlyingValue;

    public static class DbTypeValue extends com.belnevo.sfxnet.System.Enum
    {
        public static final int DateTime = 6;

        public static final int Double = 8;

        public static final int Object = 13;

        public static final int String = 16;

        public static final int Boolean = 3;

        public static final int Time = 17;

        public static final int Binary = 1;

        /**
         * The wrapper's only state; the no-argument constructor leaves it at 0, which matches no
         * DbType constant.
         */
        public int mValue;
    
    
        public DbTypeValue()
        {
            this(0);
        }
        
        public DbTypeValue(int underlyingValue)
        {
            mValue = underlyingValue;
        }
    
        public DbTypeValue(DbType mirrorEnum)
        {
            copyFrom(mirrorEnum.mUnderlyingValue);
        }
    
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object rhsValue)
        {
            // The base fields are copied before mValue; an argument that is not a DbTypeValue
            // throws ClassCastException at the cast.
            super._shallowCopyFrom(rhsValue);
            mValue = ((DbTypeValue)rhsValue).mValue;
            return this;
        }
    
        
        public DbTypeValue copyFrom(DbTypeValue rhsValue)
        {
            return (DbTypeValue) _shallowCopyFrom(rhsValue);
        }
    
        public DbTypeValue copy()
        {
            return (DbTypeValue) _memberwiseClone();
        }
    
    
        public static DbTypeValue of(int underlyingValue)
        {
            return new DbTypeValue(underlyingValue);
        }
    
    
        public static int toInt(DbTypeValue v)
        {
            return v.mValue;
        }
        
        /**
         * These overloads only cast, so any other Enum or Object subtype throws
         * ClassCastException, and null throws NullPointerException when mValue is read.
         */
        public static int toInt(com.belnevo.sfxnet.System.Enum e)
        {
            return DbTypeValue.toInt((DbTypeValue)e);
        }
        
        public static int toInt(com.belnevo.sfxnet.System.Object obj)
        {
            return DbTypeValue.toInt((DbTypeValue)obj);
        }
    
        @Override
        public boolean isFlags()
        {
            return false;
        }
        
    
        public static DbTypeValue getUnderlying(DbType v)
        {
            return v.mUnderlyingValue;
        }
        
        /**
         * ORs every member's int, and an empty set gives 0. For example, {DateTime, Time} gives 6
         * | 17 = 23.
         */
        public static DbTypeValue combine(EnumSet<DbType> s)
        {
            int total = 0;
            for (DbType v : s)
            {
                total |= v.mUnderlyingValue.mValue;
            }
            return new DbTypeValue(total);
        }

        /**
         * Looks for the constant with exactly this int; any other value, including 0 and the 23
         * above, throws IllegalArgumentException.
         */
        public static DbType toDbType(DbTypeValue arg)
        {
            for (DbType v : DbType.values())
            {
                if (v.mUnderlyingValue.mValue == arg.mValue)
                {
                    return v;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Splits greedily in declaration order, which Arrays.sort keeps because enums order by
         * ordinal: a constant is taken when all of its bits remain, and its int is then
         * subtracted. Because the ints share bits, the result depends on that order. For 23:
         * DateTime is taken (6, leaving 17), Double and Object are skipped, String is taken (16,
         * leaving 1), Boolean and Time are skipped, and Binary is taken, giving {DateTime, String,
         * Binary}. Bits that match no constant are dropped, and 0 gives an empty set.
         */
        public static EnumSet<DbType> toDbTypes(DbTypeValue arg)
        {
            DbType [] vals = DbType.values();
            Arrays.sort(vals);
            EnumSet<DbType> s = EnumSet.noneOf(DbType.class);
            int remaining = arg.mValue;
            for (DbType v : vals)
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
            return toDbType(this);
        }
        
        @Override
        public EnumSet<?> getFlags()
        {
            return toDbTypes(this);
        }

        /**
         * Requires the exact DbTypeValue class, so a subclass instance with the same mValue is not
         * equal.
         */
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
            {
                return false;
            }
            if (!obj.getClass().equals(DbTypeValue.class))
            {
                return false;
            }
            return mValue == ((DbTypeValue)obj).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            return DbTypeValue.class.hashCode() + mValue;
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
