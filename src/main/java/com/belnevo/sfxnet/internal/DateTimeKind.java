/*
 * Pairs each DateTimeKind constant with a DateTimeKindValue holding its number, so code can move
 * between the Java enum and a numeric System.Enum form. toValue and toEnum convert one constant at
 * a time, while combine and toEnumSet treat the numbers as bit masks even though isFlags reports
 * false. Equality and hashing depend only on the stored number and the exact class.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum DateTimeKind
{
	Unspecified(0),
	Utc(1),
	Local(2);
	/**
	 * Created once per constant and handed out as-is by toValue, so writing its public mValue
	 * would change the number that constant maps to for every caller.
	 */
	final public DateTimeKindValue mUnderlyingValue;
	private DateTimeKind(int nEnumValue)
	{
		mUnderlyingValue = new DateTimeKindValue(nEnumValue);
	}
    /**
     * This class represents the definition in metadata (this) and the enum representation (the outer class).
     * In this case, the representation is a Java enum and this is a class to be able to expose the definition
     * to metadata.
     */
	static public class DateTimeKindValue extends com.belnevo.sfxnet.System.Enum
	{
	    public static final int Unspecified = 0;
	    public static final int Utc = 1;
	    public static final int Local = 2;
	    public int mValue;
	    public DateTimeKindValue()
	    {
	        this(0);
	    }
	    public DateTimeKindValue(int value)
	    {
	        mValue = value;
	    }
	    /**
	     * Takes the number from the constant's shared value object through copyFrom, leaving that
	     * shared object untouched.
	     */
	    public DateTimeKindValue(DateTimeKind value)
	    {
	        copyFrom(value.mUnderlyingValue);
	    }
	    @Override
	    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
	    {
	        // Casts the source, so passing any other type throws ClassCastException.
	        super._shallowCopyFrom(value);
	        mValue = ((DateTimeKindValue)value).mValue;
	        return this;
	    }
	    public DateTimeKindValue copyFrom(DateTimeKindValue value)
	    {
	        return (DateTimeKindValue)_shallowCopyFrom(value);
	    }
	    public DateTimeKindValue copy()
	    {
	        return (DateTimeKindValue)_memberwiseClone();
	    }
	    public static DateTimeKindValue of(int value)
	    {
	        return new DateTimeKindValue(value);
	    }
	    public static int getValue(DateTimeKindValue value)
	    {
	        return value.mValue;
	    }
	    /**
	     * The looser overloads cast before reading, so a value of another enum type throws
	     * ClassCastException.
	     */
	    public static int getValue(com.belnevo.sfxnet.System.Enum value)
	    {
	        return getValue((DateTimeKindValue)value);
	    }
	    public static int getValue(com.belnevo.sfxnet.System.Object value)
	    {
	        return getValue((DateTimeKindValue)value);
	    }
	    @Override
	    public boolean isFlags()
	    {
	        return false;
	    }
	    public static DateTimeKindValue toValue(DateTimeKind value)
	    {
	        return value.mUnderlyingValue;
	    }
	    /**
	     * ORs the numbers of all constants in the set; an empty set gives 0, and {Utc, Local}
	     * gives 1 | 2 = 3, which toEnum rejects because no constant has that number.
	     */
	    public static DateTimeKindValue combine(EnumSet<DateTimeKind> values)
	    {
	        int out = 0;
	        for (DateTimeKind value: values)
	        {
	            out |= toValue(value).mValue;
	        }
	        return new DateTimeKindValue(out);
	    }
	    /**
	     * Linear search by number; any number other than 0, 1 or 2 throws
	     * IllegalArgumentException.
	     */
	    public static DateTimeKind toEnum(DateTimeKindValue value)
	    {
	        DateTimeKind[] values = DateTimeKind.values();
	        for (DateTimeKind enumValue: values)
	        {
	            if (toValue(enumValue).mValue == value.mValue)
	            {
	                return enumValue;
	            }
	        }
	        throw new IllegalArgumentException();
	    }
	    public static EnumSet<DateTimeKind> toEnumSet(DateTimeKindValue value)
	    {
	        DateTimeKind[] values = DateTimeKind.values();
	        // Enum arrays sort by declaration order, so constants are tested in the order
	        // Unspecified, Utc, Local.
	        Arrays.sort(values);
	        EnumSet<DateTimeKind> flags = EnumSet.noneOf(DateTimeKind.class);
	        int validBits = value.mValue;
	        for (DateTimeKind flag: values)
	        {
	            // A constant matches when all its bits are still present; Unspecified has no bits,
	            // so it is added for every input. Tracing 2: Unspecified matches, Utc fails since
	            // 1 & 2 is 0, Local matches and clears validBits, giving {Unspecified, Local}.
	            if ((toValue(flag).mValue & validBits) ==
	                   toValue(flag).mValue)
	            {
	               // Subtracting equals clearing the matched bits here, because the test above
	               // guarantees they are all set, so later constants cannot claim the same bits.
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
	        if (!value.getClass().equals(DateTimeKindValue.class))
	        {
	            return false;
	        }
	        return mValue == ((DateTimeKindValue)value).mValue;
	    }
	    @Override
	    protected int computeHashCode()
	    {
	        // Integer's hash is the number itself, so values equal under equalsValue hash alike.
	        return DateTimeKindValue.class.hashCode() + (Integer.valueOf(mValue)).hashCode();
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
