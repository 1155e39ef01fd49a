/*
 * Models the four directions of a linear gradient as Java enum constants, each paired with a
 * mutable ModeValue that holds its number from 0 to 3. ModeValue converts between raw ints, enum
 * constants and EnumSets, and supports copying, equality and hashing for the framework's Enum
 * base. Conversions to a constant match numbers against every constant in turn, while flag
 * conversions treat the numbers as bits.
 */
package com.belnevo.sfxnet.System.Drawing.Drawing2D;

import com.belnevo.sfxnet.Assemblies.System_Drawing;

/** 
 Specifies the direction of a linear gradient.
*/

public enum LinearGradientMode
{
	Horizontal(0),
	Vertical(1),
	ForwardDiagonal(2),
	BackwardDiagonal(3);
	
	private LinearGradientMode(int value)
	{
		// Each constant builds its own ModeValue from the declared number, and every conversion
		// below compares against these numbers.
		mUnderlyingValue = new LinearGradientMode.ModeValue(value);
	}
	
	public final ModeValue mUnderlyingValue;
	
	public static class ModeValue extends com.belnevo.sfxnet.System.Enum
	{
		public static final int VerticalValue = 1;
		public static final int BackwardDiagonalValue = 3;
		public static final int ForwardDiagonalValue = 2;
		public static final int HorizontalValue = 0;
		
		public ModeValue()
		{
			this(0);
		}
		
		public ModeValue(int value)
		{
			mValue = value;
		}
		
		public ModeValue(LinearGradientMode mode)
		{
			// The constant's number is copied into this new instance, so later changes here leave
			// the constant untouched, unlike fromMode.
			assignFrom(mode.mUnderlyingValue);
		}
		
		public int mValue;
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object value_)
		{
			super._shallowCopyFrom(value_);
			ModeValue value = (ModeValue)value_;
			mValue = value.mValue;
			return this;
		}
		
		public ModeValue assignFrom(final ModeValue value)
		{
			return (ModeValue)_shallowCopyFrom(value);
		}
		
		@Override
		public ModeValue copyValue()
		{
			return (ModeValue)_memberwiseClone();
		}

		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
		{
			return copyValue();
		}
		
		public static ModeValue fromInt(final int value)
		{
			return new ModeValue(value);
		}
		
		public static int getValue(final ModeValue value)
		{
			return value.mValue;
		}
		
		public static int toValue(final com.belnevo.sfxnet.System.Enum value)
		{
			return getValue((ModeValue)value);
		}
		
		public static int getValue(final com.belnevo.sfxnet.System.Object value)
		{
			return getValue((ModeValue)value);
		}
		
		@Override
		public boolean isFlags()
		{
			return false;
		}
		
		public static ModeValue fromMode(final LinearGradientMode mode)
		{
			// Returns the constant's own shared instance, not a copy, so assigning into it changes
			// what that constant reports.
			return mode.mUnderlyingValue;
		}
		
		public static ModeValue combine(final java.util.EnumSet<LinearGradientMode> flags)
		{
			int value = 0;
			for(LinearGradientMode flag : flags)
			{
				// Bits are ORed, so Vertical (1) with ForwardDiagonal (2) gives 3, the same number
				// as BackwardDiagonal.
				value = value | flag.mUnderlyingValue.mValue;
			}
			return new ModeValue(value);
		}
		
		public static LinearGradientMode toMode(final ModeValue value)
		{
			for(LinearGradientMode mode : LinearGradientMode.values())
			{
				if(mode.mUnderlyingValue.mValue == value.mValue)
				{
					return mode;
				}
			}
			// Reached for any number outside 0 to 3, since only those numbers match a constant.
			throw new IllegalArgumentException();
		}
		
		public static java.util.EnumSet<LinearGradientMode> toModes(final ModeValue value)
		{
			LinearGradientMode[] modes = LinearGradientMode.values();
			// Sorting an enum array orders it by declaration, which here is also ascending value.
			java.util.Arrays.sort(modes);
			
			java.util.EnumSet<LinearGradientMode> flags = java.util.EnumSet.noneOf(LinearGradientMode.class);
			int rest = value.mValue;
			for(LinearGradientMode mode : modes)
			{
				// For value 3, Horizontal (0) always matches, Vertical (1) leaves rest 2,
				// ForwardDiagonal (2) leaves 0, and BackwardDiagonal (3) fails, giving
				// {Horizontal, Vertical, ForwardDiagonal}.
				if((mode.mUnderlyingValue.mValue & rest) == mode.mUnderlyingValue.mValue)
				{
					rest -= mode.mUnderlyingValue.mValue;
					flags.add(mode);
				}
			}
			return flags;
		}
		
		@Override
		public Enum<?> getEnumConstant()
		{
			return toMode(this);
		}
		
		@Override
		public java.util.EnumSet<?> getFlags()
		{
			return toModes(this);
		}
		
		@Override
		protected boolean equalsValue(final com.belnevo.sfxnet.System.Object value)
		{
			if(value == null)
			{
				return false;
			}
			// Requires an exact class match, so a subclass instance with the same number is never
			// equal.
			if(!value.getClass().equals(ModeValue.class))
			{
				return false;
			}
			return mValue == ((ModeValue)value).mValue;
		}
		
		@Override
		protected int computeHashCode()
		{
			// Varies only with mValue, so values that are equal here hash alike.
			return ModeValue.class.hashCode() + mValue;
		}
		
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new System_Drawing();
		}
	}
}
