/*
 * Enum declaring no constants, paired with FlagValue, a mutable int wrapper that converts between
 * ints and the enum's constants. Each constant would own a FlagValue built by the private
 * constructor. combine ORs a set's values into a new FlagValue, toEnum looks for an exact match,
 * and toSet peels matching bit patterns off a mask. FlagValue equality and hashing depend only on
 * its exact class and its int.
 */
package com.belnevo.sfxnet.internal;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum FlagSet
{
	;
	
	/**
	 * Public and mutable, so changing its mValue changes what combine, toEnum and toSet see for
	 * this constant.
	 */
	public final FlagValue mUnderlyingValue;

	private FlagSet(int undelyingValue)
	{
		this.mUnderlyingValue = new FlagValue(undelyingValue);
	}
	
	public static class FlagValue extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public FlagValue()
		{
			this(0);
		}

		public FlagValue(int value)
		{
			mValue = value;
		}

		public FlagValue(FlagSet value)
		{
			// Copies the int out of the constant's shared FlagValue instead of holding that
			// object.
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom(value);
			// The cast throws ClassCastException when value is not a FlagValue.
			final FlagValue flag = (FlagValue) value;
			this.mValue = flag.mValue;

			return this;
		}

		public FlagValue copyFrom(FlagValue other)
		{
			return (FlagValue) this._shallowCopyFrom(other);
		}

		public FlagValue copy()
		{
			return (FlagValue) _memberwiseClone();
		}

		public static FlagValue fromValue(int value)
		{
			return new FlagValue(value);
		}

		public static int getValue(FlagValue obj)
		{
			return obj.mValue;
		}

		public static int valueOfEnum(com.belnevo.sfxnet.System.Enum flags)
		{
			final FlagValue self = (FlagValue) flags;
			return FlagValue.getValue(self);
		}

		public static int valueOfObject(com.belnevo.sfxnet.System.Object obj)
		{
			final FlagValue t = (FlagValue) obj;
			return FlagValue.getValue(t);
		}

		@Override
		public boolean isFlags()
		{
			return false;
		}

		public static FlagValue getUnderlying(FlagSet self)
		{
			return self.mUnderlyingValue;
		}

		public static FlagValue combine(EnumSet<FlagSet> flags)
		{
			int result = 0;
			final Iterator<FlagSet> iter = flags.iterator();
			while (iter.hasNext())
			{
				final FlagSet e = iter.next();
				// Bitwise OR, so an empty set gives 0.
				result |= e.mUnderlyingValue.mValue;
			}

			return new FlagValue(result);
		}

		public static FlagSet toEnum(FlagValue flags)
		{
			// FlagSet declares no constants, so values() is empty, nothing matches and every call
			// reaches the throw.
			for (FlagSet v : FlagSet.values())
			{
				if (v.mUnderlyingValue.mValue == flags.mValue)
					return v;
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<FlagSet> toSet(FlagValue flags)
		{
			FlagSet[] values = FlagSet.values();
			// Enums compare by declaration order, so the sort leaves values in ordinal order.
			Arrays.sort(values);

			// bits already matched are taken out of the remaining mask
			int remaining = flags.mValue;
			final EnumSet<FlagSet> result = EnumSet.noneOf(FlagSet.class);
			for (FlagSet v : values)
			{
				if ((v.mUnderlyingValue.mValue & remaining) == v.mUnderlyingValue.mValue)
				{
					remaining -= v.mUnderlyingValue.mValue;
					result.add(v);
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
			return toSet(this);
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
				return false;
			// Requires the exact class, so a FlagValue subclass with the same mValue is not equal.
			if (!obj.getClass().equals(FlagValue.class))
				return false;
			return this.mValue == ((FlagValue) obj).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			// Equal values share both class and mValue, so they always get equal hashes.
			return FlagValue.class.hashCode() + this.mValue;
		}
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms(); }
		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return this.copy();
		}

		@Override
		public ValueType copyValue() {
			return this.copy();
		}
	}
}
