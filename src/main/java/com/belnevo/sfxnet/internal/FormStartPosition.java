/*
 * Maps two start-position constants to a mutable integer value object and converts in both
 * directions. Each constant owns one FormStartPositionValue built when the enum loads. of and
 * combine make new values from ints or constant sets, toEnum matches a number exactly, and toFlags
 * splits a number into constants by bit masks. The nested class supplies the copy, equality and
 * hash hooks its framework base type calls.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum FormStartPosition {
	Manual(0),
	CenterParent(4);
	/**
	 * Shared per constant: toUnderlying returns this instance, so writing its mValue changes what
	 * the constant maps to.
	 */
	public final FormStartPositionValue mUnderlyingValue;
	FormStartPosition(int value) {
		mUnderlyingValue = new FormStartPositionValue(value);
	}
	public static class FormStartPositionValue extends com.belnevo.sfxnet.System.Enum {
		public int mValue;
		public static final int Manual = 0;
		public static final int CenterParent = 4;
		public FormStartPositionValue() {
			// Zero is Manual, so a default-built value converts to Manual.
			this(0);
		}
		public FormStartPositionValue(int value) {
			mValue = value;
		}
		public FormStartPositionValue(FormStartPosition item) {
			copyFrom(item.mUnderlyingValue);
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
			super._shallowCopyFrom(obj);
			FormStartPositionValue rhs = (FormStartPositionValue)obj;
			mValue = rhs.mValue;
			return this;
		}
		public FormStartPositionValue copyFrom(FormStartPositionValue other) {
			return (FormStartPositionValue)_shallowCopyFrom(other);
		}
		public FormStartPositionValue cloneValue() {
			return (FormStartPositionValue)_memberwiseClone();
		}
		static public FormStartPositionValue of(int value) {
			return new FormStartPositionValue(value);
		}
		static public int getValue(FormStartPositionValue value) {
			return value.mValue;
		}
		static public int getValue(com.belnevo.sfxnet.System.Enum value) {
			return getValue((FormStartPositionValue)value);
		}
		static public int getValue(com.belnevo.sfxnet.System.Object value) {
			return getValue((FormStartPositionValue)value);
		}
		@Override
		public boolean isFlags() {
			return false;
		}
		static public FormStartPositionValue toUnderlying(FormStartPosition item) {
			return item.mUnderlyingValue;
		}
		static public FormStartPositionValue combine(EnumSet<FormStartPosition> items) {
			int newVal = 0;
			for(FormStartPosition item : items) {
				// {Manual, CenterParent} ORs to 0|4 = 4, the same number as {CenterParent} alone.
				newVal|=item.mUnderlyingValue.mValue;
			}
			return new FormStartPositionValue(newVal);
		}
		static public FormStartPosition toEnum(FormStartPositionValue value) {
			for(FormStartPosition item : FormStartPosition.values()) {
				if(item.mUnderlyingValue.mValue == value.mValue) {
					return item;
				}
			}
			// Reached for any number other than 0 and 4, such as 2.
			throw new IllegalArgumentException();
		}
		static public EnumSet<FormStartPosition> toFlags(FormStartPositionValue value) {
			FormStartPosition[] fb = (FormStartPosition[])FormStartPosition.values();
			Arrays.sort(fb);
			EnumSet<FormStartPosition>b = EnumSet.noneOf(FormStartPosition.class);
			int k = value.mValue;
			for(FormStartPosition e : fb) {
				// Manual's mask is 0, so it always passes. For 4 the result is {Manual,
				// CenterParent} and k drops to 0; for 0 it is {Manual}; for 6 it is also {Manual,
				// CenterParent}, with 2 left in k.
				if((e.mUnderlyingValue.mValue & k) == e.mUnderlyingValue.mValue) {
					k-=e.mUnderlyingValue.mValue;
					b.add(e);
				}
			}
			return b;
		}
		@Override
		public Enum<?> getEnumConstant() {
			return FormStartPositionValue.toEnum(this);
		}
		@Override
		public EnumSet<?> getFlags() {
			return FormStartPositionValue.toFlags(this);
		}
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return false;
			}
			// Only an exact FormStartPositionValue holding the same number is equal.
			if (!obj.getClass().equals(FormStartPositionValue.class)) {
				return false;
			}
			FormStartPositionValue another = (FormStartPositionValue)obj;
if(mValue == another.mValue) {
	return true;
}
return false;
		}
		@Override
		protected int computeHashCode() {
			return mValue + FormStartPositionValue.class.hashCode();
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
