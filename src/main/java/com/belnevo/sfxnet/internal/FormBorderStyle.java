/*
 * Maps four border constants to a mutable integer value object and converts in both directions.
 * Each constant owns one FormBorderStyleValue built when the enum loads. of and combine make new
 * values from ints or constant sets, toEnum matches a number exactly, and toFlags splits a number
 * into constants by bit masks. The nested class also supplies the copy, equality and hash hooks
 * its framework base type calls.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum FormBorderStyle {
	None(0),
	FixedSingle(1),
	FixedDialog(3),
	FixedToolWindow(5);
	/**
	 * Shared per constant: toUnderlying returns this instance, so writing its mValue changes what
	 * the constant maps to.
	 */
	public final FormBorderStyleValue mUnderlyingValue;
	FormBorderStyle(int value) {
		mUnderlyingValue = new FormBorderStyleValue(value);
	}
	public static class FormBorderStyleValue extends com.belnevo.sfxnet.System.Enum {
		public int mValue;
		public static final int None = 0;
		public static final int FixedSingle = 1;
		public static final int FixedDialog = 3;
		public static final int FixedToolWindow = 5;
		public FormBorderStyleValue() {
			// Zero is None, so a default-built value converts to None.
			this(0);
		}
		public FormBorderStyleValue(int value) {
			mValue = value;
		}
		public FormBorderStyleValue(FormBorderStyle item) {
			copyFrom(item.mUnderlyingValue);
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
			super._shallowCopyFrom(obj);
			FormBorderStyleValue rhs = (FormBorderStyleValue)obj;
			mValue = rhs.mValue;
			return this;
		}
		public FormBorderStyleValue copyFrom(FormBorderStyleValue other) {
			return (FormBorderStyleValue)_shallowCopyFrom(other);
		}
		public FormBorderStyleValue cloneValue() {
			return (FormBorderStyleValue)_memberwiseClone();
		}
		static public FormBorderStyleValue of(int value) {
			return new FormBorderStyleValue(value);
		}
		static public int getValue(FormBorderStyleValue value) {
			return value.mValue;
		}
		static public int getValue(com.belnevo.sfxnet.System.Enum value) {
			return getValue((FormBorderStyleValue)value);
		}
		static public int getValue(com.belnevo.sfxnet.System.Object value) {
			return getValue((FormBorderStyleValue)value);
		}
		@Override
		public boolean isFlags() {
			return false;
		}
		static public FormBorderStyleValue toUnderlying(FormBorderStyle item) {
			return item.mUnderlyingValue;
		}
		static public FormBorderStyleValue combine(EnumSet<FormBorderStyle> items) {
			int newVal = 0;
			for(FormBorderStyle item : items) {
				// Values overlap in bits, so combining loses members: {FixedSingle, FixedDialog}
				// gives 1|3 = 3, which toEnum reads as FixedDialog alone.
				newVal|=item.mUnderlyingValue.mValue;
			}
			return new FormBorderStyleValue(newVal);
		}
		static public FormBorderStyle toEnum(FormBorderStyleValue value) {
			for(FormBorderStyle item : FormBorderStyle.values()) {
				if(item.mUnderlyingValue.mValue == value.mValue) {
					return item;
				}
			}
			// Reached for numbers outside 0, 1, 3 and 5, such as 2 or 4.
			throw new IllegalArgumentException();
		}
		static public EnumSet<FormBorderStyle> toFlags(FormBorderStyleValue value) {
			FormBorderStyle[] fb = (FormBorderStyle[])FormBorderStyle.values();
			Arrays.sort(fb);
			EnumSet<FormBorderStyle>b = EnumSet.noneOf(FormBorderStyle.class);
			int k = value.mValue;
			for(FormBorderStyle e : fb) {
				// Scans None, FixedSingle, FixedDialog and FixedToolWindow in order and subtracts
				// each match from k. For 5, None matches, FixedSingle matches (k becomes 4),
				// FixedDialog fails (3&4 = 0) and FixedToolWindow fails (5&4 = 4), giving {None,
				// FixedSingle}. None is in every result because its mask is 0.
				if((e.mUnderlyingValue.mValue & k) == e.mUnderlyingValue.mValue) {
					k-=e.mUnderlyingValue.mValue;
					b.add(e);
				}
			}
			return b;
		}
		@Override
		public Enum<?> getEnumConstant() {
			return FormBorderStyleValue.toEnum(this);
		}
		@Override
		public EnumSet<?> getFlags() {
			return FormBorderStyleValue.toFlags(this);
		}
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return false;
			}
			if (!obj.getClass().equals(FormBorderStyleValue.class)) {
				return false;
			}
			FormBorderStyleValue another = (FormBorderStyleValue)obj;
if(mValue == another.mValue) {
	return true;
}
return false;
		}
		@Override
		protected int computeHashCode() {
			// The same number always gives the same hash, matching equalsValue.
			return mValue + FormBorderStyleValue.class.hashCode();
		}
		static public Assembly GetAssembly() { return new System_Windows_Forms(); }
		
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
