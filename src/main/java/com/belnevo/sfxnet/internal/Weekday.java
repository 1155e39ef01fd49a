/*
 * Pairs each Weekday constant with a WeekdayValue holding its number, from 0 for Sunday to 6 for
 * Saturday, so code can move between the Java enum and a numeric System.Enum form. toValue and
 * toEnum convert one day at a time; combine and toEnumSet treat the numbers as bit masks, though
 * the numbers run in sequence rather than as single bits. Equality and hashing depend only on the
 * stored number and the exact class.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum Weekday
{
	Sunday(0),
	Monday(1),
	Tuesday(2),
	Wednesday(3),
	Thursday(4),
	Friday(5),
	Saturday(6);
	/**
	 * Created once per constant and returned as-is by toValue, so writing its public mValue would
	 * change that day's number for every caller.
	 */
	final public WeekdayValue mUnderlyingValue;
	private Weekday(int nEnumValue)
	{
		mUnderlyingValue = new WeekdayValue(nEnumValue);
	}
    /**
     * This class represents the definition in metadata (this) and the enum representation (the outer class).
     * In this case, the representation is a Java enum and this is a class to be able to expose the definition
     * to metadata.
     */
	static public class WeekdayValue extends com.belnevo.sfxnet.System.Enum
	{
	    public static final int Sunday = 0;
	    public static final int Monday = 1;
	    public static final int Tuesday = 2;
	    public static final int Wednesday = 3;
	    public static final int Thursday = 4;
	    public static final int Friday = 5;
	    public static final int Saturday = 6;
	    public int mValue;
	    public WeekdayValue()
	    {
	        this(0);
	    }
	    public WeekdayValue(int value)
	    {
	        mValue = value;
	    }
	    /**
	     * Takes the number from the constant's shared value object through copyFrom, leaving that
	     * shared object untouched.
	     */
	    public WeekdayValue(Weekday value)
	    {
	        copyFrom(value.mUnderlyingValue);
	    }
	    @Override
	    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
	    {
	        super._shallowCopyFrom(value);
	        mValue = ((WeekdayValue)value).mValue;
	        return this;
	    }
	    public WeekdayValue copyFrom(WeekdayValue value)
	    {
	        return (WeekdayValue)_shallowCopyFrom(value);
	    }
	    public WeekdayValue copy()
	    {
	        return (WeekdayValue)_memberwiseClone();
	    }
	    public static WeekdayValue of(int value)
	    {
	        return new WeekdayValue(value);
	    }
	    public static int getValue(WeekdayValue value)
	    {
	        return value.mValue;
	    }
	    /**
	     * The looser overloads cast before reading, so a value of another enum type throws
	     * ClassCastException.
	     */
	    public static int getValue(com.belnevo.sfxnet.System.Enum value)
	    {
	        return getValue((WeekdayValue)value);
	    }
	    public static int getValue(com.belnevo.sfxnet.System.Object value)
	    {
	        return getValue((WeekdayValue)value);
	    }
	    @Override
	    public boolean isFlags()
	    {
	        return false;
	    }
	    public static WeekdayValue toValue(Weekday value)
	    {
	        return value.mUnderlyingValue;
	    }
	    /**
	     * Because day numbers share bits, ORing loses which days went in: {Monday, Tuesday} gives
	     * 1 | 2 = 3, the same as Wednesday alone, and toEnum(3) returns Wednesday.
	     */
	    public static WeekdayValue combine(EnumSet<Weekday> values)
	    {
	        int out = 0;
	        for (Weekday value: values)
	        {
	            out |= toValue(value).mValue;
	        }
	        return new WeekdayValue(out);
	    }
	    /**
	     * Any number outside 0 to 6 throws IllegalArgumentException.
	     */
	    public static Weekday toEnum(WeekdayValue value)
	    {
	        Weekday[] values = Weekday.values();
	        for (Weekday enumValue: values)
	        {
	            if (toValue(enumValue).mValue == value.mValue)
	            {
	                return enumValue;
	            }
	        }
	        throw new IllegalArgumentException();
	    }
	    public static EnumSet<Weekday> toEnumSet(WeekdayValue value)
	    {
	        Weekday[] values = Weekday.values();
	        // Enum arrays sort by declaration order, so days are tested from Sunday to Saturday.
	        Arrays.sort(values);
	        EnumSet<Weekday> flags = EnumSet.noneOf(Weekday.class);
	        int validBits = value.mValue;
	        for (Weekday flag: values)
	        {
	            // Tracing 3: Sunday has no bits and always matches, Monday matches and leaves 2,
	            // Tuesday matches and leaves 0, and no later day fits, giving {Sunday, Monday,
	            // Tuesday}; a mask of 3 never yields Wednesday because Monday takes its bits
	            // first.
	            if ((toValue(flag).mValue & validBits) ==
	                   toValue(flag).mValue)
	            {
	               // Subtracting equals clearing the matched bits, because the test above
	               // guarantees they are all set, so later days cannot claim the same bits.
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
	        if (!value.getClass().equals(WeekdayValue.class))
	        {
	            return false;
	        }
	        return mValue == ((WeekdayValue)value).mValue;
	    }
	    @Override
	    protected int computeHashCode()
	    {
	        // Integer's hash is the number itself, so values equal under equalsValue hash alike.
	        return WeekdayValue.class.hashCode() + (Integer.valueOf(mValue)).hashCode();
	    }
	    public static Assembly GetAssembly()
	    {
	        return new mscorlib();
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
