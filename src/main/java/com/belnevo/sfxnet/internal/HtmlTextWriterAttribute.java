/*
 * Names HTML attributes, each constant carrying a fixed integer wrapped in a nested value type
 * that acts as a numbered enum value. The nested type maps integers to constants and back,
 * compares and hashes by integer, and can combine constants into one integer or split one into the
 * constants whose bits it holds.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum HtmlTextWriterAttribute
{
	Align(1), AutoComplete(41), ReadOnly(24), Disabled(13), Title(34), Size(29), Cellpadding(7), Class(10), For(14), Checked(9), Height(15), Value(37), Id(17), Name(20), Border(
			5), Bordercolor(6), Cellspacing(8), Rowspan(26), Type(35), Width(38), OnClick(23);

	/**
	 * Holds the constant's integer; the AttributeValue constructor taking a constant copies this
	 * integer instead of keeping the object.
	 */
	public final AttributeValue mUnderlyingValue;

	private HtmlTextWriterAttribute(int i)
	{
		mUnderlyingValue = new AttributeValue(i);
	}

	public static class AttributeValue extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Align = 1;
		public static final int AutoComplete = 41;
		public static final int ReadOnly = 24;
		public static final int Disabled = 13;
		public static final int Title = 34;
		public static final int Size = 29;
		public static final int Cellpadding = 7;
		public static final int Class = 10;
		public static final int For = 14;
		public static final int Checked = 9;
		public static final int Height = 15;
		public static final int Value = 37;
		public static final int Id = 17;
		public static final int Name = 20;
		public static final int Border = 5;
		public static final int Bordercolor = 6;
		public static final int Cellspacing = 8;
		public static final int Rowspan = 26;
		public static final int Type = 35;
		public static final int Width = 38;
		public static final int OnClick = 23;
		/**
		 * Decides equality, hashing and which constant fromValue finds; the no-argument
		 * constructor sets 0, which no constant uses.
		 */
		public int mValue;

		public AttributeValue()
		{
			this(0);
		}

		public AttributeValue(int value)
		{
			super();
			mValue = value;
		}

		public AttributeValue(HtmlTextWriterAttribute type)
		{
			super();
			this.assign(type.mUnderlyingValue);
		}

		@Override
		public Object _shallowCopyFrom(Object __obj)
		{
			super._shallowCopyFrom(__obj);
			this.mValue = ((AttributeValue) __obj).mValue;
			return this;
		}

		public AttributeValue assign(AttributeValue __obj)
		{
			return (AttributeValue) this._shallowCopyFrom(__obj);
		}

		public AttributeValue copy()
		{
			return (AttributeValue) _memberwiseClone();
		}

		public static AttributeValue fromInt(int v)
		{
			return new AttributeValue(v);
		}

		public static int getIntValue(AttributeValue e)
		{
			return e.mValue;
		}

		public static int enumToInt(com.belnevo.sfxnet.System.Enum e)
		{
			// Both this and objectToInt throw ClassCastException for anything but an
			// AttributeValue.
			return getIntValue((AttributeValue) e);
		}

		public static int objectToInt(Object o)
		{
			return getIntValue((AttributeValue) o);
		}

		@Override
		public boolean isFlags()
		{
			return false;
		}

		public static AttributeValue underlyingOf(HtmlTextWriterAttribute e)
		{
			return e.mUnderlyingValue;
		}

		public static AttributeValue fromFlags(EnumSet<HtmlTextWriterAttribute> flags)
		{
			int v = 0;
			for (HtmlTextWriterAttribute flag : flags)
			{
				// ORs the integers, e.g. Align and Border give 1 | 5 = 5; an empty set gives 0.
				v |= flag.mUnderlyingValue.mValue;
			}
			return new AttributeValue(v);
		}

		public static HtmlTextWriterAttribute fromValue(AttributeValue value)
		{
			for (HtmlTextWriterAttribute v : HtmlTextWriterAttribute.values())
			{
				// Returns the first constant in declaration order with an equal integer; an
				// unmatched value such as 2 throws IllegalArgumentException.
				if (v.mUnderlyingValue.mValue == value.mValue)
				{
					return v;
				}
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<HtmlTextWriterAttribute> toFlags(AttributeValue value)
		{

			HtmlTextWriterAttribute[] values = HtmlTextWriterAttribute.values();
			// Enum constants sort by ordinal, so the scan below keeps declaration order: Align,
			// AutoComplete, ReadOnly and onwards.
			Arrays.sort(values);

			EnumSet<HtmlTextWriterAttribute> result = EnumSet.noneOf(HtmlTextWriterAttribute.class);

			int remainingBits = value.mValue;

			for (HtmlTextWriterAttribute v : values)
			{
				// A constant is taken when all of its bits remain, and those bits are then
				// subtracted. For 5, Align (1) is taken first, leaving 4, which no later constant
				// fits, so the result is {Align}; for 0 the result is empty.
				if ((v.mUnderlyingValue.mValue & remainingBits) == v.mUnderlyingValue.mValue)
				{
					remainingBits -= (v.mUnderlyingValue.mValue);
					result.add(v);
				}
			}

			return result;
		}

		@Override
		public Enum<?> getEnumConstant()
		{
			return fromValue(this);
		}

		@Override
		public EnumSet<?> getFlags()
		{
			return toFlags(this);
		}

		@Override
		protected boolean equalsValue(Object __obj)
		{
			if (__obj == null)
			{
				return false;
			}
			// The exact class is required, so subclass instances never compare equal; the hash
			// adds mValue to the class hash, keeping equal values on equal hashes.
			if (!__obj.getClass().equals(AttributeValue.class))
			{
				return false;
			}
			return this.mValue == ((AttributeValue) __obj).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			return AttributeValue.class.hashCode() + this.mValue;
		}

		public static Assembly GetAssembly()
		{
			return new System_Web();
		}

		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
		{
			return this.copy();
		}

		@Override
		public ValueType copyValue()
		{
			return this.copy();
		}
	}
}
