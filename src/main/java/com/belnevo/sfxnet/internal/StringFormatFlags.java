/*
 * Declares the text format flags twice: as enum constants, each of which carries an Underlying
 * wrapper, and as int constants inside Underlying. Underlying is the framework Enum form, holding
 * a mutable int mValue. It converts between ints, single constants and EnumSets: combine ORs a set
 * together, toEnum needs an exact match, and toFlagSet splits a value into the constants whose
 * bits are all present. isFlags reports true, so values are treated as bit sets.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public enum StringFormatFlags {

	DirectionVertical      (0x00000002 /* 1 << 1 */),
	
	NoWrap                 (0x00001000 /* 1 << 12 */),
	
	NoClip                 (0x00004000 /* 1 << 14 */),
	
	FitBlackBox            (0x00000004 /* 1 << 2 */),

	DirectionRightToLeft   (0x00000001 /* 1 << 0 */),

	LineLimit              (0x00002000 /* 1 << 13 */);
	
	
	StringFormatFlags (int value) {
		// Each constant owns one wrapper; of() returns that same instance rather than a copy, so
		// use copy() when the result may be changed.
		mUnderlyingValue = new Underlying (value);
	}
	
	public final Underlying mUnderlyingValue;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int DirectionVertical      = 0x00000002 /* 1 << 1 */;
		
		public static final int NoWrap                 = 0x00001000 /* 1 << 12 */;
		
		public static final int NoClip                 = 0x00004000 /* 1 << 14 */;
		
		public static final int FitBlackBox            = 0x00000004 /* 1 << 2 */;
	
		public static final int DirectionRightToLeft   = 0x00000001 /* 1 << 0 */;
	
		public static final int LineLimit              = 0x00002000 /* 1 << 13 */;
		
		public int mValue;

		public Underlying() {
			this (0);
		}
		
		public Underlying(
			int value) {
			mValue = value;
		}
		
		public Underlying(
			StringFormatFlags value) {
			// Copies the constant's value into this new object instead of sharing the constant's
			// wrapper.
			assignFrom (value.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object other) {
			super._shallowCopyFrom (other);
			// After the base copy, mValue is copied; an argument of any other class fails the
			// cast.
			mValue = ((Underlying)other).mValue;
			return this;
		}
		
		public Underlying assignFrom(
			Underlying other) {
			return (Underlying)_shallowCopyFrom (other);
		}
		
		public Underlying copy() {
			return (Underlying)_memberwiseClone ();
		}
		
		public static Underlying fromValue(
			int value) {
			return new Underlying (value);
		}
		
		public static int toInt(
			Underlying value) {
			return value.mValue;
		}
		
		public static int fromEnum(
			com.belnevo.sfxnet.System.Enum value) {
			return toInt ((Underlying)value);
		}
		
		public static int fromObject(
			com.belnevo.sfxnet.System.Object value) {
			return toInt ((Underlying)value);
		}
		
		@Override
		public boolean isFlags() {
			return true;
		}
		
		public static Underlying of(
			StringFormatFlags value) {
			return (value.mUnderlyingValue);
		}
		
		public static Underlying combine(
			java.util.EnumSet<StringFormatFlags> value) {
			// An empty set yields 0; for example {NoClip, LineLimit} yields 0x4000 | 0x2000 =
			// 0x6000.
			int result = 0;
			for (StringFormatFlags flag : value) {
				result |= flag.mUnderlyingValue.mValue;
			}
			return new Underlying (result);
		}
		
		public static StringFormatFlags toEnum(Underlying value) {
			StringFormatFlags[] map = StringFormatFlags.values();
			for (StringFormatFlags flag : map) {
				// Only an exact value matches, so combined values such as 0x6000, and 0, throw
				// IllegalArgumentException.
				if (flag.mUnderlyingValue.mValue == value.mValue) {
					return flag;
				}
			}
			throw new IllegalArgumentException();
		}
		
		public static java.util.EnumSet<StringFormatFlags> toFlagSet(Underlying value) {
			StringFormatFlags[] map = StringFormatFlags.values();
			// Sorting puts the constants in declaration order.
			java.util.Arrays.sort(map);
			java.util.EnumSet<StringFormatFlags> result = java.util.EnumSet.noneOf(StringFormatFlags.class);
			int testValue = value.mValue;
			for (StringFormatFlags flag : map) {
				// A flag is included when all of its bits are set. For example, 0x2003 gives
				// DirectionRightToLeft, DirectionVertical and LineLimit. Bits that belong to no
				// constant are ignored.
				if ((flag.mUnderlyingValue.mValue & testValue) == flag.mUnderlyingValue.mValue) {
					testValue -= flag.mUnderlyingValue.mValue;
					result.add(flag);
				}
			}
			return result;
		}

		@Override
		public Enum<?> getEnumConstant() {
			return toEnum (this);
		}
		
		@Override
		public java.util.EnumSet<?> getFlags() {
			return toFlagSet (this);
		}
		
		@Override
		protected boolean equalsValue(
			com.belnevo.sfxnet.System.Object value) {
			if (value == null) {
				return false;
			}
			// The class must match exactly, so a subclass with the same mValue is not equal.
			if (!value.getClass().equals(Underlying.class)) {
				return false;
			}
			return mValue == ((Underlying)value).mValue;
		}
		
		@Override
		protected int computeHashCode() {
			// The hash is built only from the class and mValue, so values that are equal hash the
			// same.
			return Underlying.class.hashCode() + mValue;
		}
		
		public static Assembly GetAssembly() {
			return new System_Drawing();
		}
		
		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			// Returns a copy, so changes to the result do not reach this value.
			return copy ();
		}
		
		@Override
		public ValueType copyValue() {
			return copy ();
		}
	}	
}
