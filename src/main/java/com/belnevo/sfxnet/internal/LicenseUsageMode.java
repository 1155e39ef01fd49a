/*
 * Java enum for license usage modes, paired with UsageModeValue, a System.Enum wrapper holding the
 * raw integer. Each constant builds its own wrapper when it is constructed, and the static helpers
 * convert among ints, constants, wrappers and EnumSets by comparing mValue. getUnderlyingEnum and
 * copyValue hand out copy() results instead of this.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum LicenseUsageMode {
	Runtime(0),
	Designtime(1);
	
	LicenseUsageMode(int val)
	{
		mUnderlyingValue = new UsageModeValue(val);
	}
	
	public final UsageModeValue mUnderlyingValue;
	
    public static class UsageModeValue extends com.belnevo.sfxnet.System.Enum
    {
    	public UsageModeValue()
    	{
    		this(0);
    	}
    	
		public UsageModeValue(int val)
		{
			mValue = val;
		}
		
    	public UsageModeValue(LicenseUsageMode val)
    	{
    		// Copies the constant's value into this new instance instead of sharing the constant's
    		// wrapper.
    		this.assignFrom(val.mUnderlyingValue);
    	}
    	
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom(source);
			// The base copy runs first and then the integer value; a source that is not a
			// UsageModeValue fails the cast with ClassCastException.
			this.mValue = ((UsageModeValue) source).mValue;
			return this;
		}
		
    	public UsageModeValue assignFrom(UsageModeValue source)
    	{
    		return (UsageModeValue) _shallowCopyFrom(source);
    	}
    	
    	public UsageModeValue copy()
    	{
    		return (UsageModeValue) _memberwiseClone();
    	}

    	public static UsageModeValue fromInt(int val)
    	{
    		return new UsageModeValue(val);
    	}
    	
    	public static int toInt(UsageModeValue val)
    	{
    		return val.mValue;
    	}

    	public static int toInt(com.belnevo.sfxnet.System.Enum val)
    	{
    		return toInt((UsageModeValue) val);
    	}

		public static int toInt(com.belnevo.sfxnet.System.Object val)
		{
			return toInt((UsageModeValue) val);
		}
    	
    	public static UsageModeValue fromEnum(LicenseUsageMode enm)
    	{
    		// Returns the constant's own wrapper rather than a copy, so setting its public mValue
    		// changes the constant.
    		return enm.mUnderlyingValue;
    	}
    	
    	public static UsageModeValue fromSet(EnumSet<LicenseUsageMode> set)
    	{
    		// ORs the values together; for example {Runtime, Designtime} gives 0|1 = 1, and an
    		// empty set gives 0.
    		int result = 0;
    		for(LicenseUsageMode enm : set)
    			result |= enm.mUnderlyingValue.mValue;
    		return new UsageModeValue(result);
    	}
    	
    	public static LicenseUsageMode toEnum(UsageModeValue val)
    	{
    		// Linear search by value; any value other than 0 or 1 throws IllegalArgumentException.
    		for(LicenseUsageMode enm : LicenseUsageMode.values())
    		{
    			if (enm.mUnderlyingValue.mValue == val.mValue)
    				return enm;
    		}

	    	throw new IllegalArgumentException();
    	}
    	
    	public static EnumSet<LicenseUsageMode> toSet(UsageModeValue val)
    	{
    		LicenseUsageMode modes[] = LicenseUsageMode.values();
    		// Sorting puts the constants in declaration order.
    		Arrays.sort(modes);
    		EnumSet<LicenseUsageMode> ret = EnumSet.noneOf(LicenseUsageMode.class);
    		int v = val.mValue;
    		for(LicenseUsageMode enumValue : modes)
    		{
    			int n1 = enumValue.mUnderlyingValue.mValue;
    			int n2 = enumValue.mUnderlyingValue.mValue;
    			// A constant is added when all of its bits remain in v, so Runtime, whose value is
    			// 0, is always added. For example, value 1 gives Runtime (0&1 == 0), then
    			// Designtime (1&1 == 1), so {Runtime, Designtime}; value 0 gives {Runtime}.
    			if ((n1 & v) == n2)
    			{
    				v -= n2;
    				ret.add(enumValue);
    			}
    		}
    		
    		return ret;
    	}
    	
		@Override
		public boolean isFlags()
		{
			return false;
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
		
    	@Override
		public Enum<?> getEnumConstant()
		{
			return toEnum(this);
		}
    	
		@Override
		public EnumSet<?> getFlags()
		{
			return toSet(this);
		}
		
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object other)
		{
			if (other == null)
				return false;

			// Equality needs exactly this class, not a subclass, together with the same integer.
			if (!other.getClass().equals(UsageModeValue.class))
				return false;

			return this.mValue == ((UsageModeValue) other).mValue;
		}
    	
    	@Override
    	protected int computeHashCode()
    	{
    		// The hash is the class hash plus the value, so wrappers that are equal under
    		// equalsValue hash alike.
    		return UsageModeValue.class.hashCode() + mValue;
    	}
    	
    	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
    	/**
    	 * Integer copies of the constants' values for callers that work with ints.
    	 */
    	public static final int Runtime = 0;
    	public static final int Designtime = 1;
    	public int mValue;
    }
}
