/*
 * Pairs the one-constant enum ListItemsMode with ListItemsModeFlags, a mutable int holder that
 * lets the value pass as a com.belnevo.sfxnet.System.Enum. Each constant builds its own holder
 * when the enum is initialised. The static helpers convert between constant, holder, int and
 * EnumSet by reading that holder's mValue. Equality and hashing use only mValue and the exact
 * class.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ListItemsMode
{
	ListItems(256);

	public static class ListItemsModeFlags extends com.belnevo.sfxnet.System.Enum {
		// Fields
		public int mValue;

		public static final int ListItems = 256;

		// Constructors
		public ListItemsModeFlags() {
			// The no-argument form wraps 0, which matches no ListItemsMode constant, so toEnum on
			// it throws.
			this(0);
		}


		public ListItemsModeFlags(int value) {
			mValue = value;
		}

		public ListItemsModeFlags(ListItemsMode e) {
			copyFrom(e.mUnderlyingValue);	
		}

		// Shallow copy helper
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			super._shallowCopyFrom(other);
			mValue = ((ListItemsModeFlags)other).mValue;
			return this;
		}

		// Copy methods
		public ListItemsModeFlags copyFrom(ListItemsModeFlags other) { return (ListItemsModeFlags)_shallowCopyFrom(other); }
		public ListItemsModeFlags copy() { return (ListItemsModeFlags)_memberwiseClone(); }

		// Value constructor
		public static ListItemsModeFlags fromValue(int value) {
			return new ListItemsModeFlags(value);
		}

		// Conversion to int
		public static int toInt(ListItemsModeFlags t) {
			return t.mValue;
		}
		public static int toInt(com.belnevo.sfxnet.System.Enum e) {
			return toInt((ListItemsModeFlags)e);
		}
		public static int toInt(com.belnevo.sfxnet.System.Object o) {
			return toInt((ListItemsModeFlags)o);
		}

		@Override
		public boolean isFlags() {
			return false;
		}

		public static ListItemsModeFlags fromListItemsMode(ListItemsMode e) {
			// Returns the instance the constant holds, not a new one, so it is shared with the
			// constant.
			return e.mUnderlyingValue;
		}

		public static ListItemsModeFlags combine(EnumSet<ListItemsMode> eset)
		{
			// An empty set yields 0; {ListItems} yields 256.
			int mValue = 0;
			for (ListItemsMode e : eset)
			{
				mValue |= e.mUnderlyingValue.mValue;
			}
			return new ListItemsModeFlags(mValue);
		}

		public static ListItemsMode toEnum(ListItemsModeFlags val)
		{
			for (ListItemsMode i : ListItemsMode.values())
			{
				if (i.mUnderlyingValue.mValue == val.mValue) return i;
			}
			// Reached when no constant has exactly this value, e.g. fromValue(0) or
			// fromValue(257).
			throw new IllegalArgumentException();
		}
		public static EnumSet<ListItemsMode> toEnumSet(ListItemsModeFlags val)
		{
			ListItemsMode[] eArray= ListItemsMode.values();
			// values() returns a fresh array, so sorting it by ordinal leaves the enum untouched.
			Arrays.sort(eArray);
			EnumSet<ListItemsMode> result = EnumSet.noneOf(ListItemsMode.class);
			int mask = val.mValue;
			for (ListItemsMode e : eArray)
			{
				// A constant is added only when all its bits are in the mask: 257 gives
				// {ListItems} since 256 & 257 is 256, while 255 gives an empty set.
				if ((e.mUnderlyingValue.mValue & mask) == e.mUnderlyingValue.mValue)
				{
					mask -= e.mUnderlyingValue.mValue;
					result.add(e);
				}
			}
			return result;
		}

		@Override
		public Enum<?> getEnumConstant() {
			return toEnum(this);
		}

		@Override
		public EnumSet<?> getFlags() {
			return toEnumSet(this);
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object object)
		{
			if (object == null) return false;
			// Exact class match, so a subclass with the same value is never equal.
			if (!object.getClass().equals(ListItemsModeFlags.class)) return false;
			return mValue == ((ListItemsModeFlags)object).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			// Equal values give the same hash, which keeps this consistent with equalsValue.
			return ListItemsModeFlags.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly() {
			return new System_Windows_Forms();
		}

		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return copy();
		}

		@Override
		public ValueType copyValue() {
			return copy();
		}
	}

	public final ListItemsModeFlags mUnderlyingValue;

	private ListItemsMode(int value) {
		mUnderlyingValue = new ListItemsModeFlags(value);
	}
}
