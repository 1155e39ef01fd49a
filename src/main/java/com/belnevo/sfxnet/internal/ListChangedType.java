/*
 * Java enum for list change kinds with values 0 to 7, paired with ListChangedTypeValue, a
 * System.Enum wrapper holding the raw integer. Each constant builds its own wrapper when it is
 * constructed. The static helpers map among ints, constants, wrappers and EnumSets by comparing
 * mValue, and the instance overrides route through them, so getEnumConstant uses toEnum and
 * getFlags uses toSet.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ListChangedType {
	Reset(0),
	ItemAdded(1),
	ItemDeleted(2),
	ItemMoved(3),
	ItemChanged(4),
	PropertyDescriptorAdded(5),
	PropertyDescriptorDeleted(6),
	PropertyDescriptorChanged(7);

	ListChangedType(int val)
	{
		mUnderlyingValue = new ListChangedTypeValue(val);
	}
	
	public final ListChangedTypeValue mUnderlyingValue;
	
    public static class ListChangedTypeValue extends com.belnevo.sfxnet.System.Enum
    {
    	public ListChangedTypeValue()
    	{
    		this(0);
    	}
    	
		public ListChangedTypeValue(int val)
		{
			mValue = val;
		}
		
    	public ListChangedTypeValue(ListChangedType val)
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
			// ListChangedTypeValue fails the cast with ClassCastException.
			this.mValue = ((ListChangedTypeValue) source).mValue;
			return this;
		}
		
    	public ListChangedTypeValue assignFrom(ListChangedTypeValue source)
    	{
    		return (ListChangedTypeValue) _shallowCopyFrom(source);
    	}
    	
    	public ListChangedTypeValue copy()
    	{
    		return (ListChangedTypeValue) _memberwiseClone();
    	}

    	public static ListChangedTypeValue fromInt(int val)
    	{
    		return new ListChangedTypeValue(val);
    	}
    	
    	public static int toInt(ListChangedTypeValue val)
    	{
    		return val.mValue;
    	}

    	public static int toInt(com.belnevo.sfxnet.System.Enum val)
    	{
    		return toInt((ListChangedTypeValue) val);
    	}

		public static int toInt(com.belnevo.sfxnet.System.Object val)
		{
			return toInt((ListChangedTypeValue) val);
		}
    	
    	public static ListChangedTypeValue fromEnum(ListChangedType enm)
    	{
    		// Returns the constant's own wrapper rather than a copy, so setting its public mValue
    		// changes the constant.
    		return enm.mUnderlyingValue;
    	}
    	
    	public static ListChangedTypeValue fromSet(EnumSet<ListChangedType> set)
    	{
    		int result = 0;
    		// ORs the values together; for example {ItemAdded, ItemDeleted} gives 1|2 = 3, the
    		// same value as ItemMoved, so toEnum on the result returns ItemMoved. An empty set
    		// gives 0, which is Reset.
    		for(ListChangedType enm : set)
    			result |= enm.mUnderlyingValue.mValue;
    		return new ListChangedTypeValue(result);
    	}
    	
    	public static ListChangedType toEnum(ListChangedTypeValue val)
    	{
    		// Linear search by value; a value outside 0 to 7 throws IllegalArgumentException.
    		for(ListChangedType enm : ListChangedType.values())
    		{
    			if (enm.mUnderlyingValue.mValue == val.mValue)
    				return enm;
    		}

	    	throw new IllegalArgumentException();
    	}
    	
    	public static EnumSet<ListChangedType> toSet(ListChangedTypeValue val)
    	{
    		ListChangedType modes[] = ListChangedType.values();
    		// Sorting puts the constants in declaration order, so smaller values are tested first.
    		Arrays.sort(modes);
    		EnumSet<ListChangedType> ret = EnumSet.noneOf(ListChangedType.class);
    		int v = val.mValue;
    		for(ListChangedType enumValue : modes)
    		{
    			int n1 = enumValue.mUnderlyingValue.mValue;
    			int n2 = enumValue.mUnderlyingValue.mValue;
    			// A constant is added when all of its bits remain in v, and its value is then
    			// subtracted; Reset, whose value is 0, is always added. For example, value 3 adds
    			// Reset, then ItemAdded (v becomes 2), then ItemDeleted (v becomes 0), after which
    			// ItemMoved fails (3&0 != 3). Value 4 gives {Reset, ItemChanged}.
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
			// Reported as a plain enumeration, not a flag set.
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
			if (!other.getClass().equals(ListChangedTypeValue.class))
				return false;

			return this.mValue == ((ListChangedTypeValue) other).mValue;
		}
    	
    	@Override
    	protected int computeHashCode()
    	{
    		// The hash is the class hash plus the value, so wrappers that are equal under
    		// equalsValue hash alike.
    		return ListChangedTypeValue.class.hashCode() + mValue;
    	}
    	
    	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
    	/**
    	 * Integer copies of the constants' values for callers that work with ints.
    	 */
    	public static final int Reset = 0;
    	public static final int ItemAdded = 1;
    	public static final int ItemDeleted = 2;
    	public static final int ItemMoved = 3;
    	public static final int ItemChanged = 4;
    	public static final int PropertyDescriptorAdded = 5;
    	public static final int PropertyDescriptorDeleted = 6;
    	public static final int PropertyDescriptorChanged = 7;
    	public int mValue;
    }		
}
