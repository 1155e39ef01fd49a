/*
 * Pairs the one-constant enum AppendMode with AppendModeFlags, a mutable int holder that lets the
 * value pass as a com.belnevo.sfxnet.System.Enum. Each constant builds its own holder when the
 * enum is initialised. The static helpers convert between constant, holder, int and EnumSet by
 * reading that holder's mValue. Equality and hashing use only mValue and the exact class.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum AppendMode
{
	Append(2);

	public static class AppendModeFlags extends com.belnevo.sfxnet.System.Enum {
		// Fields
		public int mValue;

		public static final int Append = 2;

		// Constructors
		public AppendModeFlags() {
			// The no-argument form wraps 0, which matches no AppendMode constant, so toEnum on it
			// throws.
			this(0);
		}


		public AppendModeFlags(int value) {
			mValue = value;
		}

		public AppendModeFlags(AppendMode e) {
			copyFrom(e.mUnderlyingValue);	
		}

		// Shallow copy helper
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			super._shallowCopyFrom(other);
			mValue = ((AppendModeFlags)other).mValue;
			return this;
		}

		// Copy methods
		public AppendModeFlags copyFrom(AppendModeFlags other) { return (AppendModeFlags)_shallowCopyFrom(other); }
		public AppendModeFlags copy() { return (AppendModeFlags)_memberwiseClone(); }

		// Value constructor
		public static AppendModeFlags fromValue(int value) {
			return new AppendModeFlags(value);
		}

		// Conversion to int
		public static int toInt(AppendModeFlags t) {
			return t.mValue;
		}
		public static int toInt(com.belnevo.sfxnet.System.Enum e) {
			return toInt((AppendModeFlags)e);
		}
		public static int toInt(com.belnevo.sfxnet.System.Object o) {
			return toInt((AppendModeFlags)o);
		}

		@Override
		public boolean isFlags() {
			return false;
		}

		public static AppendModeFlags fromAppendMode(AppendMode e) {
			// Returns the instance the constant holds, not a new one, so it is shared with the
			// constant.
			return e.mUnderlyingValue;
		}

		public static AppendModeFlags combine(EnumSet<AppendMode> eset)
		{
			// An empty set yields 0; {Append} yields 2.
			int mValue = 0;
			for (AppendMode e : eset)
			{
				mValue |= e.mUnderlyingValue.mValue;
			}
			return new AppendModeFlags(mValue);
		}

		public static AppendMode toEnum(AppendModeFlags val)
		{
			for (AppendMode i : AppendMode.values())
			{
				if (i.mUnderlyingValue.mValue == val.mValue) return i;
			}
			// Reached when no constant has exactly this value, e.g. fromValue(3) or the default 0.
			throw new IllegalArgumentException();
		}
		public static EnumSet<AppendMode> toEnumSet(AppendModeFlags val)
		{
			AppendMode[] eArray= AppendMode.values();
			Arrays.sort(eArray);
			EnumSet<AppendMode> result = EnumSet.noneOf(AppendMode.class);
			int mask = val.mValue;
			for (AppendMode e : eArray)
			{
				// A constant is added only when all its bits are in the mask: 3 gives {Append}
				// since 2 & 3 is 2, while 0 gives an empty set.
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
			if (!object.getClass().equals(AppendModeFlags.class)) return false;
			return mValue == ((AppendModeFlags)object).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			// Equal values give the same hash, which keeps this consistent with equalsValue.
			return AppendModeFlags.class.hashCode() + mValue;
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

	public final AppendModeFlags mUnderlyingValue;

	private AppendMode(int value) {
		mUnderlyingValue = new AppendModeFlags(value);
	}
}
