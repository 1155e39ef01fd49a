/*
 * Enum with one constant, CustomPaint, whose StyleValue holds 0x1 in the public mValue field.
 * StyleValue maps ints to constants and EnumSets: combine ORs a set's values, toStyle needs an
 * exact match, and toStyleSet gathers the constants whose bits are all set. Equality and hashing
 * look only at the exact class and mValue, and isFlags reports true.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum Style
{
	CustomPaint(0x1);

	static public class StyleValue extends com.belnevo.sfxnet.System.Enum
	{
		static public final int CustomPaint = 0x1;

		public StyleValue()
		{
			this(0);
		}
	
		public StyleValue(int value)
		{
			mValue = value;
		} 

		public StyleValue(Style style)
		{
			// Takes mValue from the constant's instance into this new object, so later changes
			// here do not reach the constant.
			copyFrom(style.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
		{
			super._shallowCopyFrom(object);

			mValue = ((StyleValue)object).mValue;

			return this;
		}


		public StyleValue copyFrom(StyleValue value)
		{
			return (StyleValue)_shallowCopyFrom(value);
		}

		public StyleValue cloneStyle()
		{
			return (StyleValue)_memberwiseClone();
		}

		static public StyleValue ofInt(int value)
		{
			return new StyleValue(value);
		}

		static public int intValue(StyleValue obj)
		{
			return obj.mValue;
		}

		static public int fromEnum(com.belnevo.sfxnet.System.Enum enumValue)
		{
			return intValue((StyleValue)enumValue);
		}

		static public int fromObject(com.belnevo.sfxnet.System.Object value)
		{
			return intValue((StyleValue)value);
		}

		public int mValue;

		static public StyleValue fromStyle(Style style)
		{
			// Hands out the constant's shared instance itself; assigning mValue on it changes the
			// value CustomPaint holds for every user.
			return style.mUnderlyingValue;
		}

		static public StyleValue combine(EnumSet<Style> set)
		{
			// An empty set gives 0 and {CustomPaint} gives 0x1.
			int result = 0;

			for (Style style : set)
				result |= style.mUnderlyingValue.mValue;

			return new StyleValue(result);
		}

		static public Style toStyle(StyleValue value)
		{
			// Needs an exact match, so a value of 0 has no constant and throws
			// IllegalArgumentException.
			for (Style style : Style.values())
			{
				if (style.mUnderlyingValue.mValue == value.mValue)
					return style;
			}

			throw new IllegalArgumentException();
		}

		static public EnumSet<Style> toStyleSet(StyleValue value)
		{
			Style[] values = Style.values();

			Arrays.sort(values);

			EnumSet<Style> result = EnumSet.noneOf(Style.class);

			int remaining = value.mValue;

			for (Style style : values)
			{
				// Subtracting a matched value stops its bits being counted again; 0x1 and 0x3 both
				// give {CustomPaint}, while 0 gives an empty set.
				if ((style.mUnderlyingValue.mValue & remaining) == style.mUnderlyingValue.mValue)
				{
					remaining -= style.mUnderlyingValue.mValue;
					result.add(style);
				}
			}

			return result;
		}

		@Override
		public boolean isFlags()
		{
				return true;
		}

		@Override
		public Enum<?> getEnumConstant()
		{
			return toStyle(this);
		}

		@Override
		public EnumSet<?> getFlags()
		{
			return toStyleSet(this);
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object object)
		{
			if (object == null)
				return false;

			// Uses the exact class, so even a subclass with equal mValue is unequal.
			if (!object.getClass().equals(StyleValue.class))
				return false;

			return this.mValue == ((StyleValue)object).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			return StyleValue.class.hashCode() + mValue;
		}
		static public Assembly GetAssembly()
		{
			return new System_Design();
		}
        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() 
        {
            // A clone, so edits made to the result leave this value alone.
            return cloneStyle();
        }

        @Override
        public ValueType copyValue() 
        {
            return cloneStyle();
        }
	}


	public final StyleValue mUnderlyingValue;

	Style(int value)
	{
		mUnderlyingValue = new StyleValue(value);
	}
}
