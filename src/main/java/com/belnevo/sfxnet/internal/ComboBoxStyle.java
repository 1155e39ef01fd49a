/*
 * Wraps the single combo-box style constant DropDownList, whose int is 2, in a
 * ComboBoxStyleUnderlying built by the enum constructor, and converts between the constant, the
 * raw int and the library's System.Enum form. Ints become wrappers through of or the constructors,
 * and wrappers become ints through getValue and its casting variants. fromUnderlying searches the
 * constants for a matching int, while combine and toFlags translate EnumSets to and from an OR of
 * their values. isFlags reports false, yet getFlags still decomposes the value through toFlags.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ComboBoxStyle
{
	DropDownList(2);

	public final ComboBoxStyleUnderlying mUnderlyingValue;

	private ComboBoxStyle(int underlyingValue)
	{
		mUnderlyingValue = new ComboBoxStyleUnderlying(underlyingValue);
	}

	public static class ComboBoxStyleUnderlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;
		public static final int DropDownList = 2;

		/**
		 * The default value is 0, which matches no constant, so getEnumConstant on it throws.
		 */
		public ComboBoxStyleUnderlying()
		{
			this(0);
		}

		public ComboBoxStyleUnderlying(int value)
		{
			mValue = value;
		}

		public ComboBoxStyleUnderlying(ComboBoxStyle value)
		{
			// The wrapper gets its own instance carrying the constant's int. A null value throws
			// NullPointerException when its mUnderlyingValue is read.
			this.copyFrom(value.mUnderlyingValue);
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object param)
		{
			if (param == null)
				return false;

			if (!(param.getClass().equals(ComboBoxStyleUnderlying.class)))
				return false;

			return mValue == ((ComboBoxStyleUnderlying)param).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			// Adds mValue to the class hash. Two wrappers that are equal under equalsValue (same
			// exact class and same int) therefore always hash alike.
			return ComboBoxStyleUnderlying.class.hashCode() + mValue;
		}

		public ComboBoxStyleUnderlying copy()
		{
			return (ComboBoxStyleUnderlying)this._memberwiseClone();
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObject)
		{
			super._shallowCopyFrom(sourceObject);

			this.mValue = ((ComboBoxStyleUnderlying)sourceObject).mValue;

			return this;
		}

		public ComboBoxStyleUnderlying copyFrom(ComboBoxStyleUnderlying sourceObject)
		{
			return (ComboBoxStyleUnderlying)_shallowCopyFrom(sourceObject);
		}

		public static int intOfObject(com.belnevo.sfxnet.System.Object obj)
		{
			return ComboBoxStyleUnderlying.getValue((ComboBoxStyleUnderlying)obj);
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

		public static ComboBoxStyleUnderlying underlyingOf(ComboBoxStyle value)
		{
			return value.mUnderlyingValue;
		}

		public static int intOf(com.belnevo.sfxnet.System.Enum value)
		{
			return ComboBoxStyleUnderlying.getValue((ComboBoxStyleUnderlying)value);
		}

		public static int getValue(ComboBoxStyleUnderlying value)
		{
			return value.mValue;
		}

		public static ComboBoxStyleUnderlying of(int value)
		{
			return new ComboBoxStyleUnderlying(value);
		}

		public static ComboBoxStyleUnderlying combine(EnumSet<ComboBoxStyle> flags)
		{
			int value = 0;

			for (ComboBoxStyle e : flags)
				value |= e.mUnderlyingValue.mValue;

			return new ComboBoxStyleUnderlying(value);
		}

		/**
		 * Only 2 maps to a constant; any other int, including the 0 from an empty combine, throws
		 * IllegalArgumentException.
		 */
		public static ComboBoxStyle fromUnderlying(ComboBoxStyleUnderlying underlyingValue)
		{
			for (ComboBoxStyle e : ComboBoxStyle.values())
				if (e.mUnderlyingValue.mValue == underlyingValue.mValue)
					return e;

			throw new IllegalArgumentException();
		}

		public static EnumSet<ComboBoxStyle> toFlags(ComboBoxStyleUnderlying values)
		{
			ComboBoxStyle[] set = ComboBoxStyle.values();
			Arrays.sort(set);

			EnumSet<ComboBoxStyle> result = EnumSet.noneOf(ComboBoxStyle.class);

			int accumulator = values.mValue;

			for (ComboBoxStyle e : set)
			{
				// Tests whether all of the constant's bits are set. For 3, 2 & 3 is 2, so
				// DropDownList is added and the accumulator falls to 1; for 1 the test fails and
				// the set is empty.
				if ((e.mUnderlyingValue.mValue & accumulator) == e.mUnderlyingValue.mValue)
				{
					accumulator -= e.mUnderlyingValue.mValue;
					result.add(e);
				}
			}

			return result;
		}

		@Override
		public Enum<?> getEnumConstant()
		{
			return fromUnderlying(this);
		}

		@Override
		public boolean isFlags()
		{
			return false;
		}

		@Override
		public EnumSet<?> getFlags()
		{
			return toFlags(this);
		}

		public static Assembly GetAssembly()
		{
			return new System_Windows_Forms();
		}

	}
}
