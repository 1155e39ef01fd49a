/*
 * Gives each of three colour-depth constants an int (8, 32 or 24), held in a ColorDepthUnderlying
 * that the enum constructor builds once per constant. The nested class moves a value between the
 * constant, its raw int and the library's System.Enum form. Ints are wrapped by the constructors
 * or of, read back by getValue and its casting wrappers, and mapped to a constant by a search in
 * fromUnderlying. combine and toFlags pack and unpack EnumSets through bit operations.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ColorDepth
{
	Depth8Bit(8),
	Depth32Bit(32),
	Depth24Bit(24);

	/**
	 * One instance per constant, shared by every caller of underlyingOf. Because mValue is public
	 * and mutable, writing it changes the int that fromUnderlying and combine use for that
	 * constant.
	 */
	public final ColorDepthUnderlying mUnderlyingValue;

	private ColorDepth(int underlyingValue)
	{
		mUnderlyingValue = new ColorDepthUnderlying(underlyingValue);
	}

	public static class ColorDepthUnderlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;
		public static final int Depth8Bit = 8;
		public static final int Depth32Bit = 32;
		public static final int Depth24Bit = 24;

		public static Assembly GetAssembly()
		{
			return new System_Windows_Forms();
		}

		public ColorDepthUnderlying()
		{
			this(0);
		}

		public ColorDepthUnderlying(int value)
		{
			mValue = value;
		}

		/**
		 * Dereferences value, so null throws NullPointerException. The new instance takes the
		 * constant's int through copyFrom and stays separate from the constant's own instance.
		 */
		public ColorDepthUnderlying(ColorDepth value)
		{
			this.copyFrom(value.mUnderlyingValue);
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object param)
		{
			if (param == null)
				return false;

			// Exact class match: a subclass instance never compares equal, even with the same
			// mValue.
			if (!(param.getClass().equals(ColorDepthUnderlying.class)))
				return false;

			return mValue == ((ColorDepthUnderlying)param).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			// Kept consistent with equalsValue: equal values of this exact class give equal hashes.
			return ColorDepthUnderlying.class.hashCode() + mValue;
		}

		public ColorDepthUnderlying copy()
		{
			return (ColorDepthUnderlying)this._memberwiseClone();
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObject)
		{
			super._shallowCopyFrom(sourceObject);

			this.mValue = ((ColorDepthUnderlying)sourceObject).mValue;

			return this;
		}

		public ColorDepthUnderlying copyFrom(ColorDepthUnderlying sourceObject)
		{
			return (ColorDepthUnderlying)_shallowCopyFrom(sourceObject);
		}

		public static int intOfObject(com.belnevo.sfxnet.System.Object obj)
		{
			return ColorDepthUnderlying.getValue((ColorDepthUnderlying)obj);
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

		public static ColorDepthUnderlying underlyingOf(ColorDepth value)
		{
			return value.mUnderlyingValue;
		}

		public static int intOf(com.belnevo.sfxnet.System.Enum value)
		{
			return ColorDepthUnderlying.getValue((ColorDepthUnderlying)value);
		}

		public static int getValue(ColorDepthUnderlying value)
		{
			return value.mValue;
		}

		public static ColorDepthUnderlying of(int value)
		{
			return new ColorDepthUnderlying(value);
		}

		public static ColorDepthUnderlying combine(EnumSet<ColorDepth> flags)
		{
			int value = 0;

			for (ColorDepth e : flags)
				value |= e.mUnderlyingValue.mValue;

			return new ColorDepthUnderlying(value);
		}

		/**
		 * Returns the first constant in declaration order with the same int. A value of 0 (the
		 * default constructor's value) or a combined value such as 8 | 32 = 40 matches none and
		 * throws IllegalArgumentException.
		 */
		public static ColorDepth fromUnderlying(ColorDepthUnderlying underlyingValue)
		{
			for (ColorDepth e : ColorDepth.values())
				if (e.mUnderlyingValue.mValue == underlyingValue.mValue)
					return e;

			throw new IllegalArgumentException();
		}

		public static EnumSet<ColorDepth> toFlags(ColorDepthUnderlying values)
		{
			ColorDepth[] set = ColorDepth.values();
			Arrays.sort(set);

			EnumSet<ColorDepth> result = EnumSet.noneOf(ColorDepth.class);

			int accumulator = values.mValue;

			for (ColorDepth e : set)
			{
				// A constant is taken when all its bits remain in the accumulator, and its value
				// is then subtracted. For 32: 8 & 32 is 0, so Depth8Bit is skipped; Depth32Bit
				// matches and leaves 0; 24 & 0 fails, giving {Depth32Bit}.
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

	}
}
