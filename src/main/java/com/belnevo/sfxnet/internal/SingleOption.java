/*
 * Pairs a one-constant enum with a mutable int-backed value class so the constant can pass through
 * the library's System.Enum base. One is raw value 1. toEnum, toEnumSet and combine convert
 * between ints and the enum, and equality and hashing use the int alone.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum SingleOption {
	One(SingleOptionValue.One),
	;
	
	/**
	 * This instance is shared by every use of One, and underlyingOf returns it directly, with
	 * mValue open to writes.
	 */
	public final SingleOptionValue mUnderlyingValue;

	private SingleOption(int underlyingValue) {
		mUnderlyingValue = new SingleOptionValue(underlyingValue);
	}
	
	public static class SingleOptionValue extends com.belnevo.sfxnet.System.Enum {
		public static final int One = 1;
		
		public int mValue;
		
		public SingleOptionValue() {
			// Raw 0 matches no constant, so toEnum and getEnumConstant throw
			// IllegalArgumentException on a default-constructed value.
			this(0);
		}
		
		public SingleOptionValue(int value) {
			mValue = value;
		}
		
		public SingleOptionValue(SingleOption enumValue) {
			// Copies One's int into a fresh object, so writes to this value never reach the
			// constant.
			copyFrom(enumValue.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __other) {
			super._shallowCopyFrom(__other);
			// ClassCastException results when __other is a value of another enum type.
			SingleOptionValue __castedOther = (SingleOptionValue) __other;
			mValue = __castedOther.mValue;
			return this;
		}
		
		public SingleOptionValue copyFrom(SingleOptionValue other) {
			return (SingleOptionValue) _shallowCopyFrom(other);
		}
		
		public SingleOptionValue cloneValue() {
			return (SingleOptionValue) _memberwiseClone();
		}
		
		public static SingleOptionValue of(int rawValue) {
			return new SingleOptionValue(rawValue);
		}
		
		public static int getValue(SingleOptionValue enumValue) {
			return enumValue.mValue;
		}
		
		public static int getValueFromEnum(com.belnevo.sfxnet.System.Enum enumValue) {
			// Another enum's value fails the cast, and null fails inside getValue with
			// NullPointerException.
			return getValue((SingleOptionValue) enumValue);
		}

		public static int getValueFromObject(com.belnevo.sfxnet.System.Object enumObject) {
			return getValue((SingleOptionValue) enumObject);
		}

		@Override
		public boolean isFlags() {
			return false;
		}
		
		public static SingleOptionValue underlyingOf(SingleOption enumValue) {
			return enumValue.mUnderlyingValue;
		}
		
		public static SingleOptionValue combine(EnumSet<SingleOption> enumSet) {
			int combinedValue = 0;
			
			for (SingleOption e : enumSet) {
				// The empty set gives 0 and {One} gives 1; no set yields any other int.
				combinedValue |= e.mUnderlyingValue.mValue;
			}
			
			return new SingleOptionValue(combinedValue);
		}
		
		public static SingleOption toEnum(SingleOptionValue value) {
			for (SingleOption e : SingleOption.values()) {
				// Only an input of exactly 1 finds One; for example, 3 throws below.
				if (e.mUnderlyingValue.mValue == value.mValue) {
					return e;
				}
			}
			
			throw new IllegalArgumentException();
		}
		
		public static EnumSet<SingleOption> toEnumSet(SingleOptionValue value) {
			SingleOption[] enumValues = SingleOption.values();
			Arrays.sort(enumValues);
			
			EnumSet<SingleOption> flags = EnumSet.noneOf(SingleOption.class);
			
			int processedValue = value.mValue;
			for (SingleOption e : enumValues) {
				// Worked: 0 gives an empty set, while 1 and 3 both give {One}, and bits other than
				// 1 are dropped without error.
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
			
			// Only the exact class matches, so subclass instances are unequal.
			if (!(obj.getClass().equals(SingleOptionValue.class))) {
				return false;
			}
			
			SingleOptionValue right = (SingleOptionValue) obj;
			
			return this.mValue == right.mValue;
		}
		
		@Override
		protected int computeHashCode() {
			// Equal ints give equal hashes, which keeps hashing consistent with equalsValue.
			return SingleOptionValue.class.hashCode() + this.mValue;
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
