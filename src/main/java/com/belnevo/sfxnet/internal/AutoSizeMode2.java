/*
 * Pairs a Java enum of two auto-size modes with a mutable int-backed value class, so the modes can
 * travel through the library's System.Enum base. Each constant owns one AutoSizeModeValue built
 * from the nested int constants, AutoSize as 0 and Absolute as 1. toEnum and toEnumSet map a raw
 * int back to constants, and combine ORs constants into one value. equalsValue and computeHashCode
 * compare by the int alone.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum AutoSizeMode2 {
	AutoSize(AutoSizeModeValue.AutoSize),
	Absolute(AutoSizeModeValue.Absolute),
	;
	
	/**
	 * This one instance is shared by every use of the constant, and its mValue is public and not
	 * final, so a write through underlyingOf is seen by all of them.
	 */
	public final AutoSizeModeValue mUnderlyingValue;

	private AutoSizeMode2(int underlyingValue) {
		mUnderlyingValue = new AutoSizeModeValue(underlyingValue);
	}
	
	public static class AutoSizeModeValue extends com.belnevo.sfxnet.System.Enum {
		public static final int AutoSize = 0;
		
		public static final int Absolute = 1;
		
		public int mValue;
		
		public AutoSizeModeValue() {
			// Raw 0 is AutoSize, so a default-constructed value maps to AutoSize in toEnum.
			this(0);
		}
		
		public AutoSizeModeValue(int value) {
			mValue = value;
		}
		
		public AutoSizeModeValue(AutoSizeMode2 enumValue) {
			// Copies the constant's int into this new object rather than keeping the constant's
			// instance, so later writes to this value leave the constant untouched.
			copyFrom(enumValue.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __other) {
			super._shallowCopyFrom(__other);
			// The cast throws ClassCastException if __other is any other enum's value type.
			AutoSizeModeValue __castedOther = (AutoSizeModeValue) __other;
			mValue = __castedOther.mValue;
			return this;
		}
		
		public AutoSizeModeValue copyFrom(AutoSizeModeValue other) {
			return (AutoSizeModeValue) _shallowCopyFrom(other);
		}
		
		public AutoSizeModeValue cloneValue() {
			return (AutoSizeModeValue) _memberwiseClone();
		}
		
		public static AutoSizeModeValue of(int rawValue) {
			return new AutoSizeModeValue(rawValue);
		}
		
		public static int getValue(AutoSizeModeValue enumValue) {
			return enumValue.mValue;
		}
		
		public static int getValueFromEnum(com.belnevo.sfxnet.System.Enum enumValue) {
			return getValue((AutoSizeModeValue) enumValue);
		}

		public static int getValueFromObject(com.belnevo.sfxnet.System.Object enumObject) {
			return getValue((AutoSizeModeValue) enumObject);
		}

		@Override
		public boolean isFlags() {
			return false;
		}
		
		public static AutoSizeModeValue underlyingOf(AutoSizeMode2 enumValue) {
			return enumValue.mUnderlyingValue;
		}
		
		public static AutoSizeModeValue combine(EnumSet<AutoSizeMode2> enumSet) {
			int combinedValue = 0;
			
			for (AutoSizeMode2 e : enumSet) {
				// Only Absolute sets a bit: {AutoSize, Absolute} gives 1, while {AutoSize} and the
				// empty set both give 0.
				combinedValue |= e.mUnderlyingValue.mValue;
			}
			
			return new AutoSizeModeValue(combinedValue);
		}
		
		public static AutoSizeMode2 toEnum(AutoSizeModeValue value) {
			for (AutoSizeMode2 e : AutoSizeMode2.values()) {
				// A value such as 2 matches no constant and reaches the exception below.
				if (e.mUnderlyingValue.mValue == value.mValue) {
					return e;
				}
			}
			
			throw new IllegalArgumentException();
		}
		
		public static EnumSet<AutoSizeMode2> toEnumSet(AutoSizeModeValue value) {
			AutoSizeMode2[] enumValues = AutoSizeMode2.values();
			Arrays.sort(enumValues);
			
			EnumSet<AutoSizeMode2> flags = EnumSet.noneOf(AutoSizeMode2.class);
			
			int processedValue = value.mValue;
			for (AutoSizeMode2 e : enumValues) {
				// AutoSize's 0 passes this test for every input, so value 0 yields {AutoSize} and
				// value 1 yields {AutoSize, Absolute}.
				if ((e.mUnderlyingValue.mValue & processedValue) == e.mUnderlyingValue.mValue) {
					processedValue -= e.mUnderlyingValue.mValue;
					flags.add(e);
				}
			}
			
			return flags;
		}
		
		@Override
		public java.lang.Enum<?> getEnumConstant() {
			return toEnum(this);
		}
		
		@Override
		public EnumSet<?> getFlags() {
			return toEnumSet(this);
		}
		
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return false;
			}
			
			if (!(obj.getClass().equals(AutoSizeModeValue.class))) {
				return false;
			}
			
			AutoSizeModeValue right = (AutoSizeModeValue) obj;
			
			return this.mValue == right.mValue;
		}
		
		@Override
		protected int computeHashCode() {
			return AutoSizeModeValue.class.hashCode() + this.mValue;
		}
		
		public static Assembly GetAssembly() {
			return new System_Windows_Forms();
		}

		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return cloneValue();
		}

		@Override
		public ValueType copyValue() {
			return cloneValue();
		}
	}
}
