/*
 * Holds an int in an enum-style value object, where each constant owns one UnderlyingValue, and
 * converts between ints, single constants and sets of constants treated as bit flags. combine ORs
 * a set's values together, toEnum looks for the constant with an equal value, and toEnumSet splits
 * a value back into constants. The overrides hook these conversions, value equality and copying
 * into the base Enum type.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum UnderlyingEnum {
	;

	/**
	 * underlyingOf returns this same instance, so writing its mValue changes the constant itself.
	 */
	public final UnderlyingValue mUnderlyingValue;
	
	UnderlyingEnum(int i)
	{
		mUnderlyingValue = new UnderlyingValue(i);
	}
	
	public static class UnderlyingValue extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public UnderlyingValue()
		{
			this(0);
		}
		
		public UnderlyingValue(int i)
		{
			mValue = i;
		}
		
		public UnderlyingValue(UnderlyingEnum enumValue)
		{
			// Only the number is taken through assign, so later writes to this object do not reach
			// the constant.
			assign(enumValue.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom(obj);
			mValue = ((UnderlyingValue)obj).mValue;
			return this;
		}
		
		public UnderlyingValue assign(UnderlyingValue val)
		{
			return (UnderlyingValue)_shallowCopyFrom(val);
		}
		
		public UnderlyingValue copy()
		{
			return (UnderlyingValue)_memberwiseClone();
		}
		
		public static UnderlyingValue fromInt(int i)
		{
			return new UnderlyingValue(i);
		}

		public static int valueToInt(UnderlyingValue valObj)
		{
			return valObj.mValue;
		}
		
		public static int enumToInt(com.belnevo.sfxnet.System.Enum valObj)
		{
			return valueToInt((UnderlyingValue)valObj);
		}
		
		public static int objectToInt(com.belnevo.sfxnet.System.Object valObj)
		{
			return valueToInt((UnderlyingValue)valObj);
		}
		
		@Override
		public boolean isFlags()
		{
			return false;
		}

		public static UnderlyingValue underlyingOf(UnderlyingEnum enumValue)
		{
			return enumValue.mUnderlyingValue;
		}
		
		public static UnderlyingValue combine(EnumSet<UnderlyingEnum> e)
		{
			int res = 0;
			for (UnderlyingEnum ee : e)
			{
				// An empty set gives 0; values 1 and 4 give 1 | 4 = 5.
				res = res | ee.mUnderlyingValue.mValue;
			}
			return new UnderlyingValue(res);
		}
		
		public static UnderlyingEnum toEnum(UnderlyingValue uv)
		{
			for (UnderlyingEnum ue : UnderlyingEnum.values())
			{
				if (ue.mUnderlyingValue.mValue == uv.mValue)
					return ue;
			}
			// Thrown when no constant holds exactly this value.
			throw new IllegalArgumentException();
		}

		// Decomposes the value into every constant whose bits are fully contained in it.
		public static EnumSet<UnderlyingEnum> toEnumSet(UnderlyingValue uv)
		{
			UnderlyingEnum[] arr = UnderlyingEnum.values();
			// Enums sort by declaration order, so earlier constants claim their bits first.
			Arrays.sort(arr);
			EnumSet<UnderlyingEnum> result = EnumSet.noneOf(UnderlyingEnum.class);
			int rest = uv.mValue;
			for (UnderlyingEnum item : arr)
			{
				// E.g. rest 5 and a constant of 4: 5 & 4 = 4, so it is added and rest drops to 1;
				// a constant of 0 always passes.
				if ((item.mUnderlyingValue.mValue & rest) == item.mUnderlyingValue.mValue)
				{
					rest -= item.mUnderlyingValue.mValue;
					result.add(item);
				}
			}
			return result;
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
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null) return false;  
	        // Exact class test, so a subclass with the same number is never equal.
	        if (!obj.getClass().equals(UnderlyingValue.class)) return false;

	        return mValue == ((UnderlyingValue)obj).mValue;
		}
		
		@Override
		protected int computeHashCode()
		{
			return UnderlyingValue.class.hashCode() + mValue;
		}
		
		public static Assembly GetAssembly()
		{
			return new System_Windows_Forms();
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
