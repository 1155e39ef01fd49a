package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The declaration order differs from the numeric order: SystemDefault=0 is declared last.
 */
public enum TextRenderingHint
{

	//------------------------------------------------------------
	//	enum constants
	//

	SingleBitPerPixelGridFit(1),



	AntiAlias(4),



	ClearTypeGridFit(5),



	SystemDefault(0),




	;

	public final TextRenderingHintValue mUnderlyingValue;

	/**
	 * As in other enums, each constant holds a public, mutable wrapper that is shared by everyone
	 * who reads mUnderlyingValue.
	 */
	TextRenderingHint(int value)
	{
		mUnderlyingValue = new TextRenderingHintValue(value);
	}

	/**
	 * A wrapper around the raw value of enum TextRenderingHint
	 * that provides type-safe manipulation of the underlying value.
	 *
	 */
	public static class TextRenderingHintValue extends com.belnevo.sfxnet.System.Enum
	{
		public static final int SingleBitPerPixelGridFit = 1;
		public static final int AntiAlias = 4;
		public static final int ClearTypeGridFit = 5;
		public static final int SystemDefault = 0;

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			// Throws ClassCastException if other is not a TextRenderingHintValue.
			super._shallowCopyFrom(other);
			this.mValue = ((TextRenderingHintValue)other).mValue;
			return this;
		}

		public TextRenderingHintValue assignFrom(TextRenderingHintValue other)
		{
			return (TextRenderingHintValue)_shallowCopyFrom(other);
		}

		public TextRenderingHintValue copy()
		{
			return (TextRenderingHintValue)_memberwiseClone();
		}

		/**
		 * Constructs a TextRenderingHintValue
		 * that wraps the given raw int value.
		 * @param value The int value the enum value is to have.
		 * @return The resulting value.
		 *
		 */
		public static TextRenderingHintValue fromInt(int value)
		{
			return new TextRenderingHintValue(value);
		}

		public int mValue;

		// -----------------------------------------------------------
		//	Public Static Operations
		//

		/**
		 * Returns the int representation of this value.
		 * @param value The TextRenderingHintValue to get the raw value from.
		 * @return The int representation of this value.
		 *
		 */
		public static int rawValue(TextRenderingHintValue value)
		{
			return value.mValue;
		}

		public static int intValueOf(com.belnevo.sfxnet.System.Enum value)
		{
			return rawValue((TextRenderingHintValue)value);
		}

		public static int intValueOf(com.belnevo.sfxnet.System.Object value)
		{
			return rawValue((TextRenderingHintValue)value);
		}

		/**
		 *
		 * @return Always false. (TextRenderingHintValue does not represent a flags enum.)
		 */
		@Override
		public boolean isFlags()
		{
			return false;
		}

		/**
		 * Returns a TextRenderingHintValue for the given constant.
		 * @param value A constant of type TextRenderingHint.
		 * @return The TextRenderingHintValue wrapping the constants value.
		 *
		 */
		public static TextRenderingHintValue underlyingOf(TextRenderingHint value)
		{
			// Returns the constant's shared instance. Modifying it changes that constant
			// everywhere.
			return value.mUnderlyingValue;
		}

		/**
		 * Combines the values of the given constants with a bitwise or.
		 *
		 */
		public static TextRenderingHintValue combine(EnumSet<TextRenderingHint> values)
		{
			int result = 0;
			for (TextRenderingHint value : values)
			{
				result |= value.mUnderlyingValue.mValue;
			}
			return new TextRenderingHintValue(result);
		}

	/**
	 * Returns TextRenderingHint constant for the given value.
	 * Throws IllegalArgumentException if no constant has the value.
	 * @param value The value to get constant for.
	 * @return The resulting constant.
	 *
	 */
		public static TextRenderingHint toEnum(TextRenderingHintValue value)
		{
			for (TextRenderingHint num : TextRenderingHint.values())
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
		public static EnumSet<TextRenderingHint> toEnumSet(TextRenderingHintValue value)
		{
			TextRenderingHint[] values = TextRenderingHint.values();
			// This sorts by declaration order, not by value.
			Arrays.sort(values);
			EnumSet<TextRenderingHint> result = EnumSet.noneOf(TextRenderingHint.class);
			int remaining = value.mValue;
			// For 5 the result is {SingleBitPerPixelGridFit, AntiAlias, SystemDefault}.
			// Subtracting 1 and then 4 leaves 0, so ClearTypeGridFit no longer matches, and
			// SystemDefault (0) matches any value.
			for (TextRenderingHint flag : values)
			{
				if ((flag.mUnderlyingValue.mValue & remaining) == flag.mUnderlyingValue.mValue)
				{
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
		public TextRenderingHintValue(int value)
		{
			mValue = value;
		}

		/**
		 *
		 * @param value The constant the enum value is to have.
		 *
		 */
		public TextRenderingHintValue(TextRenderingHint value)
		{
			// Copies the constant's value instead of sharing its wrapper.
			assignFrom(value.mUnderlyingValue);
		}

		/**
		 * Constructs a TextRenderingHintValue 0 (SystemDefault).
		 */
		public TextRenderingHintValue()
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
			return TextRenderingHintValue.class.hashCode() + mValue;
		}

		/**
		 * Only applies to other instances of TextRenderingHintValue
		 * that have the same int value as this one.
		 * @return True if the given object is a TextRenderingHintValue
		 * with the same int value as this one.
		 */
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
				return false;
			// This checks the exact class, so a subclass instance never compares equal.
			if (!obj.getClass().equals(TextRenderingHintValue.class))
				return false;
			return mValue == ((TextRenderingHintValue)obj).mValue;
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
