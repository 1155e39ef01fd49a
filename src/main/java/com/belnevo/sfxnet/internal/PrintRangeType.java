/*
 * Enum with one constant, Selection, whose int value 1 is wrapped in a PrintRangeTypeValue.
 * PrintRangeTypeValue is the mutable int-backed form: it converts to and from the enum and sets of
 * flags, compares by exact class and value, and copies field by field.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum PrintRangeType
{
	Selection(1);

	private PrintRangeType(int value)
	{
		this.mUnderlyingValue = new PrintRangeTypeValue(value);
	}

	public static class PrintRangeTypeValue extends com.belnevo.sfxnet.System.Enum
	{
		public PrintRangeTypeValue()
		{
			this(0);
		}

		public PrintRangeTypeValue(int value)
		{
			this.mValue = value;
		}

		/**
		 * Copies the constant's value into this new object instead of keeping a reference to the
		 * constant's own value object.
		 */
		public PrintRangeTypeValue(PrintRangeType value)
		{
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom(obj);
			mValue = ((PrintRangeTypeValue)obj).mValue;
			return this;
		}

		public PrintRangeTypeValue copyFrom(PrintRangeTypeValue obj)
		{
			return (PrintRangeTypeValue)_shallowCopyFrom(obj);
		}

		public PrintRangeTypeValue cloneValue()
		{
			return (PrintRangeTypeValue)_memberwiseClone();
		}

		public static PrintRangeTypeValue fromInt(int value)
		{
			return new PrintRangeTypeValue(value);
		}

		public static int toInt(PrintRangeTypeValue value)
		{
			return value.mValue;
		}

		public static int toInt(com.belnevo.sfxnet.System.Enum value)
		{
			return toInt((PrintRangeTypeValue)value);
		}

		public static int toInt(com.belnevo.sfxnet.System.Object obj)
		{
			return toInt((PrintRangeTypeValue)obj);
		}

		@Override
		public boolean isFlags()
		{
			return false;
		}

		public static PrintRangeTypeValue getUnderlyingValue(PrintRangeType enumValue)
		{
			return enumValue.mUnderlyingValue;
		}

		/**
		 * ORs every member's value together, so an empty set gives 0 and {Selection} gives 1.
		 */
		public static PrintRangeTypeValue fromFlags(EnumSet<PrintRangeType> items)
		{
			int flag = 0;
			for (PrintRangeType item: items)
			{
				flag |= item.mUnderlyingValue.mValue;
			}

			return new PrintRangeTypeValue(flag);
		}

		/**
		 * Linear search by value. An int that no constant holds, such as 0, throws
		 * IllegalArgumentException.
		 */
		public static PrintRangeType toEnum(PrintRangeTypeValue value)
		{
			PrintRangeType[] items = PrintRangeType.values();

			for (PrintRangeType item : items)
			{
				if (item.mUnderlyingValue.mValue == value.mValue)
				{
					return item;
				}
			}

			throw new IllegalArgumentException();
		}

		/**
		 * Walks the constants in declaration order, and for each one whose bits are all present in
		 * the remaining value, it removes those bits and adds the constant. For example, 3 gives
		 * {Selection} with bit 2 left over and ignored, and 0 gives an empty set.
		 */
		public static EnumSet<PrintRangeType> toFlags(PrintRangeTypeValue value)
		{
			PrintRangeType[] items = PrintRangeType.values();
			Arrays.sort(items);
			EnumSet<PrintRangeType> collection = EnumSet.noneOf(PrintRangeType.class);
			int flag = value.mValue;
			for (PrintRangeType item : items)
			{
				if ((item.mUnderlyingValue.mValue & flag) == item.mUnderlyingValue.mValue)
				{
					flag -= item.mUnderlyingValue.mValue;
					collection.add(item);
				}
			}

			return collection;
		}

		@Override
		public Enum<?> getEnumConstant()
		{
			return PrintRangeTypeValue.toEnum(this);
		}

		@Override
		public EnumSet<?> getFlags()
		{
			return PrintRangeTypeValue.toFlags(this);
		}

		/**
		 * Requires exactly PrintRangeTypeValue as the class, so a subclass holding the same value
		 * compares unequal.
		 */
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
			{
				return false;
			}
			if (!obj.getClass().equals(PrintRangeTypeValue.class))
			{
				return false;
			}

			return mValue == ((PrintRangeTypeValue)obj).mValue;
		}

		/**
		 * Class hash plus the value, consistent with equalsValue because both depend only on
		 * mValue; e.g. values 1 and 2 differ by exactly 1.
		 */
		@Override
		protected int computeHashCode()
		{
			return PrintRangeTypeValue.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly()
		{
			return new System_Drawing();
		}

		/**
		 * Returns a clone made by cloneValue rather than this object.
		 */
		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
		{
			return this.cloneValue();
		}

		@Override
		public ValueType copyValue()
		{
			return cloneValue();
		}

		/**
		 * Int form of Selection, matching the value given to the enum constant.
		 */
		public static final int Selection = 1;
		public int mValue;
	}

	/**
	 * Each constant's shared value object; getUnderlyingValue returns this same instance.
	 */
	public final PrintRangeTypeValue mUnderlyingValue;
}
