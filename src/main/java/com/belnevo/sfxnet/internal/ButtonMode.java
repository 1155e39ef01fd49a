/*
 * Pairs the one-constant enum ButtonMode with ButtonModeFlags, a mutable int holder that lets the
 * value pass as a com.belnevo.sfxnet.System.Enum. Each constant builds its own holder when the
 * enum is initialised. The static helpers convert between constant, holder, int and EnumSet by
 * reading that holder's mValue. Equality and hashing use only mValue and the exact class.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ButtonMode
{
	Button(1);

	public static class ButtonModeFlags extends com.belnevo.sfxnet.System.Enum {
		// Fields
		public int mValue;

		public static final int Button = 1;

		// Constructors
		public ButtonModeFlags() {
			// The no-argument form wraps 0, which matches no ButtonMode constant, so toEnum on it
			// throws.
			this(0);
		}


		public ButtonModeFlags(int value) {
			mValue = value;
		}

		public ButtonModeFlags(ButtonMode e) {
			copyFrom(e.mUnderlyingValue);	
		}

		// Shallow copy helper
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			super._shallowCopyFrom(other);
			mValue = ((ButtonModeFlags)other).mValue;
			return this;
		}

		// Copy methods
		public ButtonModeFlags copyFrom(ButtonModeFlags other) { return (ButtonModeFlags)_shallowCopyFrom(other); }
		public ButtonModeFlags copy() { return (ButtonModeFlags)_memberwiseClone(); }

		// Value constructor
		public static ButtonModeFlags fromValue(int value) {
			return new ButtonModeFlags(value);
		}

		// Conversion to int
		public static int toInt(ButtonModeFlags t) {
			return t.mValue;
		}
		public static int toInt(com.belnevo.sfxnet.System.Enum e) {
			return toInt((ButtonModeFlags)e);
		}
		public static int toInt(com.belnevo.sfxnet.System.Object o) {
			return toInt((ButtonModeFlags)o);
		}

		@Override
		public boolean isFlags() {
			return false;
		}

		public static ButtonModeFlags fromButtonMode(ButtonMode e) {
			// Returns the instance the constant holds, not a new one, so it is shared with the
			// constant.
			return e.mUnderlyingValue;
		}

		public static ButtonModeFlags combine(EnumSet<ButtonMode> eset)
		{
			// An empty set yields 0; {Button} yields 1.
			int mValue = 0;
			for (ButtonMode e : eset)
			{
				mValue |= e.mUnderlyingValue.mValue;
			}
			return new ButtonModeFlags(mValue);
		}

		public static ButtonMode toEnum(ButtonModeFlags val)
		{
			for (ButtonMode i : ButtonMode.values())
			{
				if (i.mUnderlyingValue.mValue == val.mValue) return i;
			}
			// Reached when no constant has exactly this value, e.g. fromValue(2) or the default 0.
			throw new IllegalArgumentException();
		}
		public static EnumSet<ButtonMode> toEnumSet(ButtonModeFlags val)
		{
			ButtonMode[] eArray= ButtonMode.values();
			Arrays.sort(eArray);
			EnumSet<ButtonMode> result = EnumSet.noneOf(ButtonMode.class);
			int mask = val.mValue;
			for (ButtonMode e : eArray)
			{
				// A constant is added only when all its bits are in the mask: 3 gives {Button}
				// since 1 & 3 is 1, while 0 gives an empty set.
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
			if (!object.getClass().equals(ButtonModeFlags.class)) return false;
			return mValue == ((ButtonModeFlags)object).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			// Equal values give the same hash, which keeps this consistent with equalsValue.
			return ButtonModeFlags.class.hashCode() + mValue;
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

	public final ButtonModeFlags mUnderlyingValue;

	private ButtonMode(int value) {
		mUnderlyingValue = new ButtonModeFlags(value);
	}
}
