/*
 * Defines the four gradient directions and a mutable int wrapper, LinearGradientModeValue, that
 * carries their values 0–3 through the library's Enum base type. Each constant holds its own
 * wrapper instance. The nested class converts between wrappers, ints, the Java enum and EnumSets,
 * and its int constants repeat the values so switch statements can use them as labels.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum LinearGradientMode
{
	Horizontal(0),
	Vertical(1),
	ForwardDiagonal(2),
	BackwardDiagonal(3);

	/**
	 * The wrapper is public and its mValue is a plain field; LinearGradientBrush reads it to
	 * compare mode ints.
	 */
	public final LinearGradientModeValue mUnderlyingValue;

	private LinearGradientMode(int mUnderlyingValue)
	{
		this.mUnderlyingValue = new LinearGradientModeValue(mUnderlyingValue);
	}

	public static class LinearGradientModeValue extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public LinearGradientModeValue()
		{
			this(0);
		}

		/**
		 * Copies the value out of the constant's wrapper rather than sharing that instance.
		 */
		public LinearGradientModeValue(LinearGradientMode value)
		{
			copyFrom(value.mUnderlyingValue);
		}

		public LinearGradientModeValue(int value)
		{
			mValue = value;
		}

		/**
		 * Casts the argument, so any other wrapper type throws ClassCastException.
		 */
		@Override
                public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object underlyingValue)
		{
			super._shallowCopyFrom(underlyingValue);
			mValue = ((LinearGradientModeValue)underlyingValue).mValue;
                        return this;
		}

		public LinearGradientModeValue copyFrom(LinearGradientModeValue underlyingValue)
		{
			return (LinearGradientModeValue)_shallowCopyFrom(underlyingValue);
		}


		/**
		 * Both getUnderlyingEnum and copyValue return this separate copy.
		 */
		public LinearGradientModeValue clone14()
		{
			return (LinearGradientModeValue)_memberwiseClone();
		}

		public static LinearGradientModeValue ofValue(int value)
		{
			return new LinearGradientModeValue(((int)(value)));
		}

		public static  int getValue(LinearGradientModeValue value)
		{
			return value.mValue;
		}

		public static int getEnumValue(com.belnevo.sfxnet.System.Enum value)
		{
			return getValue((LinearGradientModeValue)value);
		}

		public static int getObjectValue(com.belnevo.sfxnet.System.Object value)
		{
			return getValue((LinearGradientModeValue)value);
		}

		@Override
                public boolean isFlags()
		{
			return false;
		}

		public static LinearGradientModeValue getUnderlying(LinearGradientMode value)
		{
			return value.mUnderlyingValue;
		}

		/**
		 * ORs the values together: Vertical|ForwardDiagonal is 1|2 = 3, the same as
		 * BackwardDiagonal, and Horizontal adds nothing.
		 */
		public static LinearGradientModeValue combine(EnumSet<LinearGradientMode> values)
		{
			int value = 0;

			for (LinearGradientMode singleValue : values)
			{
              value = value | singleValue.mUnderlyingValue.mValue;
			}

			return LinearGradientModeValue.ofValue(value);
		}

		/**
		 * Linear search over the constants; a value with no match, such as 7, throws
		 * IllegalArgumentException.
		 */
		public static LinearGradientMode toMode(LinearGradientModeValue underlyingValue)
		{
			for (LinearGradientMode mode : LinearGradientMode.values())
			{
				if (mode.mUnderlyingValue.mValue == underlyingValue.mValue)
				{
					return mode;
				}
			}

			throw new IllegalArgumentException();
		}

		/**
		 * Greedy bit matching in ordinal order. Horizontal's 0 always matches, so 3 yields
		 * {Horizontal, Vertical, ForwardDiagonal} with nothing left for BackwardDiagonal.
		 */
		public static EnumSet<LinearGradientMode> toModeSet(LinearGradientModeValue underlyingValue)
		{
			LinearGradientMode[] modes = LinearGradientMode.values();

			Arrays.sort(modes);
	        EnumSet<LinearGradientMode> result = EnumSet.noneOf(LinearGradientMode.class);
	        int remainingValue = underlyingValue.mValue;

	        for (LinearGradientMode mode : modes)
	        {
	          if ((mode.mUnderlyingValue.mValue & remainingValue) == mode.mUnderlyingValue.mValue)
	          {
	            remainingValue -= mode.mUnderlyingValue.mValue;
	            result.add(mode);
	          }
	        }

	        return result;
		}

		@Override
                public Enum<?> getEnumConstant()
		{
			return LinearGradientModeValue.toMode(this);
		}

		@Override
                public EnumSet<?> getFlags()
		{
			return LinearGradientModeValue.toModeSet(this);
		}

		/**
		 * Requires the exact class, so subclass instances are never equal.
		 */
		@Override
                protected boolean equalsValue(com.belnevo.sfxnet.System.Object object)
		{
			if (object == null)
			{
				return false;
			}
			if (!(object.getClass().equals(LinearGradientModeValue.class)))
			{
				return false;
			}
			return mValue == ((LinearGradientModeValue)object).mValue;
		}

		@Override
                protected int computeHashCode()
		{
			return LinearGradientModeValue.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly()
		{
			return new System_Drawing();
		}

		@Override
                public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return clone14();
		}

		@Override
                public ValueType copyValue() {
			return clone14();
		}

		/**
		 * These ints match the enum's constructor arguments.
		 */
		public static final int Horizontal = 0;
		public static final int Vertical = 1;
		public static final int ForwardDiagonal = 2;
		public static final int BackwardDiagonal = 3;
	}
}
