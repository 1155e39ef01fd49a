/*
 * Lists the three ways a table layout can react when it is full, each constant owning a
 * GrowStyleValue that wraps its int (0, 1 or 2). GrowStyleValue repeats those ints as static
 * constants so callers such as TableLayoutPanel can store and switch on a plain int. It also
 * converts back: toEnum by exact match, toSet by decomposing a mask, and combine by ORing a set.
 */
package com.belnevo.sfxnet.internal;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum TableLayoutGrowStyle
{
	/**
	 * The table does not grow; adding a control to a full table throws.
	 */
	FixedSize(0),
	
	/**
	 * A row is added when the table is full.
	 */
	AddRows(1),
	
	/**
	 * A column is added when the table is full.
	 */
	AddColumns(2);
	
	/**
	 * Shared, public and mutable: changing its mValue changes how toEnum, toSet and combine treat
	 * this constant.
	 */
	public final GrowStyleValue mUnderlyingValue;

	private TableLayoutGrowStyle(int undelyingValue)
	{
		this.mUnderlyingValue = new GrowStyleValue(undelyingValue);
	}
	
	public static class GrowStyleValue extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * Plain int copies of the constants' values; they must equal the numbers passed to the
		 * enum constructors for toEnum to map them back.
		 */
		@SuppressWarnings("hiding")
		public static final int FixedSize = 0;
		
		@SuppressWarnings("hiding")
		public static final int AddRows = 1;
		
		@SuppressWarnings("hiding")
		public static final int AddColumns = 2;
		
		public int mValue;

		public GrowStyleValue()
		{
			this(0);
		}

		public GrowStyleValue(int value)
		{
			mValue = value;
		}

		public GrowStyleValue(TableLayoutGrowStyle value)
		{
			// Copies the int from the constant's shared value instead of holding that object.
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom(value);
			final GrowStyleValue flag = (GrowStyleValue) value;
			this.mValue = flag.mValue;

			return this;
		}

		public GrowStyleValue copyFrom(GrowStyleValue other)
		{
			return (GrowStyleValue) this._shallowCopyFrom(other);
		}

		public GrowStyleValue copy()
		{
			return (GrowStyleValue) _memberwiseClone();
		}

		public static GrowStyleValue fromValue(int value)
		{
			return new GrowStyleValue(value);
		}

		public static int getValue(GrowStyleValue obj)
		{
			return obj.mValue;
		}

		public static int valueOfEnum(com.belnevo.sfxnet.System.Enum flags)
		{
			final GrowStyleValue self = (GrowStyleValue) flags;
			return GrowStyleValue.getValue(self);
		}

		public static int valueOfObject(com.belnevo.sfxnet.System.Object obj)
		{
			final GrowStyleValue t = (GrowStyleValue) obj;
			return GrowStyleValue.getValue(t);
		}

		@Override
		public boolean isFlags()
		{
			return false;
		}

		public static GrowStyleValue getUnderlying(TableLayoutGrowStyle self)
		{
			return self.mUnderlyingValue;
		}

		public static GrowStyleValue combine(EnumSet<TableLayoutGrowStyle> flags)
		{
			int result = 0;
			final Iterator<TableLayoutGrowStyle> iter = flags.iterator();
			while (iter.hasNext())
			{
				final TableLayoutGrowStyle e = iter.next();
				// For {AddRows, AddColumns} the result is 1 | 2 = 3, which toEnum cannot map back
				// because no constant equals 3. An empty set gives 0.
				result |= e.mUnderlyingValue.mValue;
			}

			return new GrowStyleValue(result);
		}

		public static TableLayoutGrowStyle toEnum(GrowStyleValue flags)
		{
			for (TableLayoutGrowStyle v : TableLayoutGrowStyle.values())
			{
				// Returns the first constant whose value equals flags.mValue: 2 gives AddColumns,
				// while 3 falls through to the throw.
				if (v.mUnderlyingValue.mValue == flags.mValue)
					return v;
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<TableLayoutGrowStyle> toSet(GrowStyleValue flags)
		{
			TableLayoutGrowStyle[] values = TableLayoutGrowStyle.values();
			// Enums compare by declaration order, so values stay in ordinal order.
			Arrays.sort(values);

			// bits already matched are taken out of the remaining mask
			int remaining = flags.mValue;
			final EnumSet<TableLayoutGrowStyle> result = EnumSet.noneOf(TableLayoutGrowStyle.class);
			for (TableLayoutGrowStyle v : values)
			{
				// With FixedSize at 0, (0 & mask) == 0 holds for any mask, so FixedSize is in
				// every result. For mask 3, FixedSize matches (remaining 3), AddRows matches
				// (remaining 2) and AddColumns matches (remaining 0), giving all three. For mask
				// 1, AddColumns fails because 2 & 1 is 0.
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
			// Requires the exact class, so a subclass with the same mValue is not equal.
			if (!obj.getClass().equals(GrowStyleValue.class))
				return false;
			return this.mValue == ((GrowStyleValue) obj).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			// Equal values share class and mValue, so their hashes always match.
			return GrowStyleValue.class.hashCode() + this.mValue;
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
