package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Its constructor wraps each constant's raw value in a ShowModeValue, so the raw value can be held
 * in a mutable value object.
 */
public enum ShowMode
{

	//------------------------------------------------------------
	//	enum constants
	//


	None(0),



	Show(1),




	;

	public final ShowModeValue mUnderlyingValue;

	/**
	 * Each constant owns its wrapper, and that wrapper's mValue is public and mutable. Changing it
	 * through mUnderlyingValue changes the constant for the whole JVM.
	 */
	ShowMode(int value)
	{
		mUnderlyingValue = new ShowModeValue(value);
	}

	/**
	 * A wrapper around the raw value of enum ShowMode
	 * that provides type-safe manipulation of the underlying value.
	 *
	 */
	public static class ShowModeValue extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Show = 1;

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			super._shallowCopyFrom(other);
			this.mValue = ((ShowModeValue)other).mValue;
			return this;
		}

		/**
		 * Copies other's value into this instance and returns this, not a new object.
		 */
		public ShowModeValue assignFrom(ShowModeValue other)
		{
			return (ShowModeValue)_shallowCopyFrom(other);
		}

		public ShowModeValue copy()
		{
			return (ShowModeValue)_memberwiseClone();
		}

		/**
		 * Constructs a ShowModeValue
		 * that wraps the given raw int value.
		 * @param value The int value the enum value is to have.
		 * @return The resulting value.
		 *
		 */
		public static ShowModeValue fromInt(int value)
		{
			return new ShowModeValue(value);
		}

		public int mValue;

		// -----------------------------------------------------------
		//	Public Static Operations
		//

		/**
		 * Returns the int representation of this value.
		 * @param value The ShowModeValue to get the raw value from.
		 * @return The int representation of this value.
		 *
		 */
		public static int rawValue(ShowModeValue value)
		{
			return value.mValue;
		}

		public static int intValueOf(com.belnevo.sfxnet.System.Enum value)
		{
			return rawValue((ShowModeValue)value);
		}

		public static int intValueOf(com.belnevo.sfxnet.System.Object value)
		{
			return rawValue((ShowModeValue)value);
		}

		/**
		 *
		 * @return Always false. (ShowModeValue does not represent a flags enum.)
		 */
		@Override
		public boolean isFlags()
		{
			return false;
		}

		/**
		 * Returns a ShowModeValue for the given constant.
		 * @param value A constant of type ShowMode.
		 * @return The ShowModeValue wrapping the constants value.
		 *
		 */
		public static ShowModeValue underlyingOf(ShowMode value)
		{
			// Returns the constant's own shared instance, not a copy. Use new
			// ShowModeValue(constant) when the value will be modified.
			return value.mUnderlyingValue;
		}

		/**
		 * Combines the values of the given constants with a bitwise or.
		 *
		 */
		public static ShowModeValue combine(EnumSet<ShowMode> values)
		{
			int result = 0;
			for (ShowMode value : values)
			{
				result |= value.mUnderlyingValue.mValue;
			}
			return new ShowModeValue(result);
		}

	/**
	 * Returns ShowMode constant for the given value.
	 * Throws IllegalArgumentException if no constant has the value.
	 * @param value The value to get constant for.
	 * @return The resulting constant.
	 *
	 */
		public static ShowMode toEnum(ShowModeValue value)
		{
			for (ShowMode num : ShowMode.values())
			{
				if (num.mUnderlyingValue.mValue == value.mValue)
					return num;
			}
			throw new IllegalArgumentException();
		}

	/**
	 * Returns the constants whose values are contained in the given value.
	 * @param value The value to split into constants.
	 * @return The resulting constants.
	 */
		public static EnumSet<ShowMode> toEnumSet(ShowModeValue value)
		{
			ShowMode[] values = ShowMode.values();
			// This sorts by declaration order, so values are tested in that order.
			Arrays.sort(values);
			EnumSet<ShowMode> result = EnumSet.noneOf(ShowMode.class);
			int remaining = value.mValue;
			for (ShowMode flag : values)
			{
				if ((flag.mUnderlyingValue.mValue & remaining) == flag.mUnderlyingValue.mValue)
				{
					// Subtracting is correct only because the bits just matched are all set in
					// remaining.
					remaining -= flag.mUnderlyingValue.mValue;
					result.add(flag);
				}
			}
			return result;
		}

		//------------------------------------------------------------
		//	Constructors
		//

		/**
		 *
		 * @param value The int value the enum value is to have.
		 *
		 */
		public ShowModeValue(int value)
		{
			mValue = value;
		}

		/**
		 *
		 * @param value The constant the enum value is to have.
		 *
		 */
		public ShowModeValue(ShowMode value)
		{
			// Copies the constant's value, so the new object does not share state with the
			// constant.
			assignFrom(value.mUnderlyingValue);
		}

		/**
		 * Constructs a ShowModeValue 0 (None).
		 */
		public ShowModeValue()
		{
			this(0);
		}

		//------------------------------------------------------------
		//	System.Enum implementation
		//

		/**
		 * Returns the enum constant this value represents.
		 * Throws IllegalArgumentException if no constant exists for this value.
		 * @return The enum constant this value represents.
		 *
		 */
		@Override
		public java.lang.Enum<?> getEnumConstant()
		{
			return toEnum(this);
		}

		/**
		 * Returns the constants whose values are contained in this value.
		 * @return The resulting constants.
		 */
		@Override
		public EnumSet<?> getFlags()
		{
			return toEnumSet(this);
		}

		/**
		 * Returns a copy of this value.
		 * @return A copy of this value.
		 */
		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
		{
			return copy();
		}


	//------------------------------------------------------------
	//	Object overrides
	//

		/**
		 * Returns a hash code built from this class
		 * and the int value of this enum value.
		 * @return The hash code of this enum value.
		 */
		@Override
		protected int computeHashCode()
		{
			// Equal values give equal hash codes, consistent with equalsValue below.
			return ShowModeValue.class.hashCode() + mValue;
		}

		/**
		 * Only applies to other instances of ShowModeValue
		 * that have the same int value as this one.
		 * @return True if the given object is a ShowModeValue
		 * with the same int value as this one.
		 */
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
				return false;
			// This checks the exact class, so a subclass instance with the same value is not
			// equal.
			if (!obj.getClass().equals(ShowModeValue.class))
				return false;
			return mValue == ((ShowModeValue)obj).mValue;
		}

		@Override
		public ValueType copyValue()
		{
			return copy();
		}

	//------------------------------------------------------------
	//	Assembly registration
	//

		/**
		 * Returns the assembly this class belongs to.
		 *
		 * @return the System.Drawing assembly
		 */
		public static Assembly GetAssembly()
		{
			return new System_Drawing();
		}

	};
};
