/*
 * Ties each web border style constant to a BorderStyleValue holding its number 0 to 9, and
 * BorderStyleValue finds the constant again by searching for that number.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Border style of a web control; the lower-cased constant name is the CSS keyword. BorderStyle2
 * is the Forms one.
 */
public enum BorderStyle {
	/**
	 * Declaration order matches the numbers, so each constant's ordinal equals its value.
	 */
	NotSet(BorderStyleValue.NotSet), None(BorderStyleValue.None), Dotted(BorderStyleValue.Dotted),
	Dashed(BorderStyleValue.Dashed), Solid(BorderStyleValue.Solid), Double(BorderStyleValue.Double),
	Groove(BorderStyleValue.Groove), Ridge(BorderStyleValue.Ridge), Inset(BorderStyleValue.Inset),
	Outset(BorderStyleValue.Outset);

	public final BorderStyleValue mUnderlyingValue;

	BorderStyle(int value) {
		mUnderlyingValue = new BorderStyleValue(value);
	}

	/**
	 * Carrier of the number; equality uses only mValue and the exact class.
	 */
	public static class BorderStyleValue extends com.belnevo.sfxnet.System.Enum {
		public static final int NotSet = 0, None = 1, Dotted = 2, Dashed = 3, Solid = 4, Double = 5,
				Groove = 6, Ridge = 7, Inset = 8, Outset = 9;

		/**
		 * Writable from outside; changing it changes which constant the value resolves to.
		 */
		public int mValue;

		public BorderStyleValue() {
			this(0);
		}

		public BorderStyleValue(int value) {
			mValue = value;
		}

		/**
		 * No check: ofValue(42) builds a value whose getEnumConstant and getFlags then throw.
		 */
		public static BorderStyleValue ofValue(int value) {
			return new BorderStyleValue(value);
		}

		/**
		 * A number that no constant has throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getEnumConstant() {
			// Linear search of the ten constants; the first with the same number is returned.
			for (BorderStyle value : BorderStyle.values()) {
				if (value.mUnderlyingValue.mValue == mValue) {
					return value;
				}
			}
			throw new IllegalArgumentException();
		}

		@Override
		public boolean isFlags() {
			return false;
		}

		@Override
		public EnumSet<?> getFlags() {
			// Not a flag enum, so the set always has exactly one member.
			return EnumSet.of((BorderStyle) getEnumConstant());
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
			// Requires the exact class, so a subclass instance never compares equal even with the
			// same number.
			return other != null && other.getClass().equals(BorderStyleValue.class)
					&& mValue == ((BorderStyleValue) other).mValue;
		}

		@Override
		protected int computeHashCode() {
			// Equal numbers hash equal, as equalsValue needs.
			return BorderStyleValue.class.hashCode() + mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return new BorderStyleValue(mValue);
		}

		@Override
		public ValueType copyValue() {
			return new BorderStyleValue(mValue);
		}

		public static Assembly GetAssembly() {
			return new System_Web();
		}
	}
}
