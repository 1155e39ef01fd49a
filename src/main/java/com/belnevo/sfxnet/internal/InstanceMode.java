/*
 * Pairs the single InstanceMode constant with an InstanceModeValue holding its number 0, so code
 * can move between the Java enum and a numeric System.Enum form. toValue and toEnum convert the
 * constant, combine and toEnumSet treat numbers as bit masks, and equality and hashing depend on
 * the stored number and the exact class. GetAssembly reports the System assembly rather than
 * mscorlib.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum InstanceMode
{
	SingleInstance(0);
	/**
	 * Created once in the constructor and returned as-is by toValue, so writing its public mValue
	 * would change the number SingleInstance maps to for every caller.
	 */
	final public InstanceModeValue mUnderlyingValue;
	private InstanceMode(int nEnumValue)
	{
		mUnderlyingValue = new InstanceModeValue(nEnumValue);
	}
    /**
     * This class represents the definition in metadata (this) and the enum representation (the outer class).
     * In this case, the representation is a Java enum and this is a class to be able to expose the definition
     * to metadata.
     */
	static public class InstanceModeValue extends com.belnevo.sfxnet.System.Enum
	{
	    public static final int SingleInstance = 0;
	    public int mValue;
	    public InstanceModeValue()
	    {
	        this(0);
	    }
	    public InstanceModeValue(int value)
	    {
	        mValue = value;
	    }
	    /**
	     * Takes the number from the constant's shared value object through copyFrom, leaving that
	     * shared object untouched.
	     */
	    public InstanceModeValue(InstanceMode value)
	    {
	        copyFrom(value.mUnderlyingValue);
	    }
	    @Override
	    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
	    {
	        super._shallowCopyFrom(value);
	        mValue = ((InstanceModeValue)value).mValue;
	        return this;
	    }
	    public InstanceModeValue copyFrom(InstanceModeValue value)
	    {
	        return (InstanceModeValue)_shallowCopyFrom(value);
	    }
	    public InstanceModeValue copy()
	    {
	        return (InstanceModeValue)_memberwiseClone();
	    }
	    public static InstanceModeValue of(int value)
	    {
	        return new InstanceModeValue(value);
	    }
	    public static int getValue(InstanceModeValue value)
	    {
	        return value.mValue;
	    }
	    /**
	     * The looser overloads cast before reading, so a value of another enum type throws
	     * ClassCastException.
	     */
	    public static int getValue(com.belnevo.sfxnet.System.Enum value)
	    {
	        return getValue((InstanceModeValue)value);
	    }
	    public static int getValue(com.belnevo.sfxnet.System.Object value)
	    {
	        return getValue((InstanceModeValue)value);
	    }
	    @Override
	    public boolean isFlags()
	    {
	        return false;
	    }
	    public static InstanceModeValue toValue(InstanceMode value)
	    {
	        return value.mUnderlyingValue;
	    }
	    /**
	     * The only constant has number 0, so any set, empty or not, combines to 0.
	     */
	    public static InstanceModeValue combine(EnumSet<InstanceMode> values)
	    {
	        int out = 0;
	        for (InstanceMode value: values)
	        {
	            out |= toValue(value).mValue;
	        }
	        return new InstanceModeValue(out);
	    }
	    /**
	     * Only 0 maps back to SingleInstance; any other number, such as 1, throws
	     * IllegalArgumentException.
	     */
	    public static InstanceMode toEnum(InstanceModeValue value)
	    {
	        InstanceMode[] values = InstanceMode.values();
	        for (InstanceMode enumValue: values)
	        {
	            if (toValue(enumValue).mValue == value.mValue)
	            {
	                return enumValue;
	            }
	        }
	        throw new IllegalArgumentException();
	    }
	    public static EnumSet<InstanceMode> toEnumSet(InstanceModeValue value)
	    {
	        InstanceMode[] values = InstanceMode.values();
	        Arrays.sort(values);
	        EnumSet<InstanceMode> flags = EnumSet.noneOf(InstanceMode.class);
	        int validBits = value.mValue;
	        for (InstanceMode flag: values)
	        {
	            // SingleInstance has no bits, so it matches every input: toEnumSet(of(5)) returns
	            // {SingleInstance} and leaves validBits at 5.
	            if ((toValue(flag).mValue & validBits) ==
	                   toValue(flag).mValue)
	            {
	               validBits -= toValue(flag).mValue;
	               flags.add(flag);
	            }
	        }
	        return flags;
	    }
	    @Override
	    public Enum<?> getEnumConstant()
	    {
	        return toEnum(this);
	    }
	    @Override
	    public EnumSet<?> getFlags()
	    {
	        return toEnumSet(this);
	    }
	    @Override
	    protected boolean equalsValue(com.belnevo.sfxnet.System.Object value)
	    {
	        if (value == null)
	        {
	            return false;
	        }
	        // Requires the exact class, so a subclass instance with the same number is not equal.
	        if (!value.getClass().equals(InstanceModeValue.class))
	        {
	            return false;
	        }
	        return mValue == ((InstanceModeValue)value).mValue;
	    }
	    @Override
	    protected int computeHashCode()
	    {
	        // Integer's hash is the number itself, so values equal under equalsValue hash alike.
	        return InstanceModeValue.class.hashCode() + (Integer.valueOf(mValue)).hashCode();
	    }
	    public static Assembly GetAssembly()
	    {
	        return new com.belnevo.sfxnet.Assemblies.System();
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
