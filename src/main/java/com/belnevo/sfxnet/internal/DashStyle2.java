/*
 * Maps the single constant Dashed to a mutable integer value object and back. Dashed owns one
 * DashStyleValue created when the enum loads. of and combine produce new values from ints or
 * constant sets, toEnum and toFlags recover a constant or a set, and the nested class supplies the
 * copy, equality and hash hooks its framework base type calls.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum DashStyle2 {
	Dashed(0);
	/**
	 * Shared per constant: toUnderlying returns it directly, so writing mValue through that
	 * reference changes what Dashed maps to.
	 */
	public final DashStyleValue mUnderlyingValue;
	DashStyle2(int value) {
		mUnderlyingValue = new DashStyleValue(value);
	}
	public static class DashStyleValue extends com.belnevo.sfxnet.System.Enum {
		public int mValue;
		public static final int Dashed = 0;
		public DashStyleValue() {
			// Zero equals Dashed, so a default-built value converts to Dashed through toEnum.
			this(0);
		}
		public DashStyleValue(int value) {
			mValue = value;
		}
		public DashStyleValue(DashStyle2 item) {
			copyFrom(item.mUnderlyingValue);
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
			super._shallowCopyFrom(obj);
			DashStyleValue rhs = (DashStyleValue)obj;
			mValue = rhs.mValue;
			return this;
		}
		public DashStyleValue copyFrom(DashStyleValue other) {
			return (DashStyleValue)_shallowCopyFrom(other);
		}
		public DashStyleValue cloneValue() {
			return (DashStyleValue)_memberwiseClone();
		}
		static public DashStyleValue of(int value) {
			return new DashStyleValue(value);
		}
		static public int getValue(DashStyleValue value) {
			return value.mValue;
		}
		static public int getValue(com.belnevo.sfxnet.System.Enum value) {
			return getValue((DashStyleValue)value);
		}
		static public int getValue(com.belnevo.sfxnet.System.Object value) {
			return getValue((DashStyleValue)value);
		}
		@Override
		public boolean isFlags() {
			return false;
		}
		static public DashStyleValue toUnderlying(DashStyle2 item) {
			return item.mUnderlyingValue;
		}
		static public DashStyleValue combine(EnumSet<DashStyle2> items) {
			int newVal = 0;
			for(DashStyle2 item : items) {
				// Dashed contributes 0, so {Dashed} and the empty set both combine to 0.
				newVal|=item.mUnderlyingValue.mValue;
			}
			return new DashStyleValue(newVal);
		}
		static public DashStyle2 toEnum(DashStyleValue value) {
			for(DashStyle2 item : DashStyle2.values()) {
				if(item.mUnderlyingValue.mValue == value.mValue) {
					return item;
				}
			}
			// Reached for every number other than 0.
			throw new IllegalArgumentException();
		}
		static public EnumSet<DashStyle2> toFlags(DashStyleValue value) {
			DashStyle2[] fb = (DashStyle2[])DashStyle2.values();
			Arrays.sort(fb);
			EnumSet<DashStyle2>b = EnumSet.noneOf(DashStyle2.class);
			int k = value.mValue;
			for(DashStyle2 e : fb) {
				// With a 0 mask the test is 0 == 0 for any k, so Dashed is in the result for every
				// input value, for example 0 or 7.
				if((e.mUnderlyingValue.mValue & k) == e.mUnderlyingValue.mValue) {
					k-=e.mUnderlyingValue.mValue;
					b.add(e);
				}
			}
			return b;
		}
		@Override
		public Enum<?> getEnumConstant() {
			return DashStyleValue.toEnum(this);
		}
		@Override
		public EnumSet<?> getFlags() {
			return DashStyleValue.toFlags(this);
		}
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return false;
			}
			if (!obj.getClass().equals(DashStyleValue.class)) {
				return false;
			}
			DashStyleValue another = (DashStyleValue)obj;
// Equality compares only the number, after an exact class check.
if(mValue == another.mValue) {
	return true;
}
return false;
		}
		@Override
		protected int computeHashCode() {
			return mValue + DashStyleValue.class.hashCode();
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
