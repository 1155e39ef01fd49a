/*
 * Pairs a three-state enum, Inherit, Yes and No, with a mutable int-backed value class so the
 * states can pass through the library's System.Enum base. Each constant holds one
 * InheritableBooleanValue made from the nested ints No 0, Yes 1 and Inherit 2. toEnum does an
 * exact lookup, toEnumSet splits an int by bits, and combine ORs constants together. Equality and
 * hashing depend only on the int.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum InheritableBoolean {
	Inherit(InheritableBooleanValue.Inherit),
	Yes(InheritableBooleanValue.Yes),
	No(InheritableBooleanValue.No),
	;
	
	/**
	 * Shared by every use of the constant; underlyingOf hands out this same instance, whose mValue
	 * is publicly writable.
	 */
	public final InheritableBooleanValue mUnderlyingValue;

	private InheritableBoolean(int underlyingValue) {
		mUnderlyingValue = new InheritableBooleanValue(underlyingValue);
	}
	
	public static class InheritableBooleanValue extends com.belnevo.sfxnet.System.Enum {
		public static final int Inherit = 2;
		
		public static final int Yes = 1;
		
		public static final int No = 0;
		
		public int mValue;
		
		public InheritableBooleanValue() {
			// Raw 0 is No, so a default-constructed value means No.
			this(0);
		}
		
		public InheritableBooleanValue(int value) {
			mValue = value;
		}
		
		public InheritableBooleanValue(InheritableBoolean enumValue) {
			// Takes the int from the constant's shared instance into a fresh object, so this value
			// and the constant do not alias each other.
			copyFrom(enumValue.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __other) {
			super._shallowCopyFrom(__other);
			InheritableBooleanValue __castedOther = (InheritableBooleanValue) __other;
			mValue = __castedOther.mValue;
			return this;
		}
		
		public InheritableBooleanValue copyFrom(InheritableBooleanValue other) {
			return (InheritableBooleanValue) _shallowCopyFrom(other);
		}
		
		public InheritableBooleanValue cloneValue() {
			return (InheritableBooleanValue) _memberwiseClone();
		}
		
		public static InheritableBooleanValue of(int rawValue) {
			return new InheritableBooleanValue(rawValue);
		}
		
		public static int getValue(InheritableBooleanValue enumValue) {
			return enumValue.mValue;
		}
		
		public static int getValueFromEnum(com.belnevo.sfxnet.System.Enum enumValue) {
			// A value of another enum type fails the cast with ClassCastException, and null fails
			// in getValue with NullPointerException.
			return getValue((InheritableBooleanValue) enumValue);
		}

		public static int getValueFromObject(com.belnevo.sfxnet.System.Object enumObject) {
			return getValue((InheritableBooleanValue) enumObject);
		}

		@Override
		public boolean isFlags() {
			return false;
		}
		
		public static InheritableBooleanValue underlyingOf(InheritableBoolean enumValue) {
			return enumValue.mUnderlyingValue;
		}
		
		public static InheritableBooleanValue combine(EnumSet<InheritableBoolean> enumSet) {
			int combinedValue = 0;
			
			for (InheritableBoolean e : enumSet) {
				// {Yes, Inherit} combines to 3, which matches no constant, so toEnum on that
				// result throws IllegalArgumentException; {No} and the empty set both give 0.
				combinedValue |= e.mUnderlyingValue.mValue;
			}
			
			return new InheritableBooleanValue(combinedValue);
		}
		
		public static InheritableBoolean toEnum(InheritableBooleanValue value) {
			for (InheritableBoolean e : InheritableBoolean.values()) {
				// Returns the first constant whose int equals the input; any int other than 0, 1
				// or 2 reaches the exception.
				if (e.mUnderlyingValue.mValue == value.mValue) {
					return e;
				}
			}
			
			throw new IllegalArgumentException();
		}
		
		public static EnumSet<InheritableBoolean> toEnumSet(InheritableBooleanValue value) {
			InheritableBoolean[] enumValues = InheritableBoolean.values();
			// Enum constants sort by ordinal, so the test order is Inherit, Yes, No.
			Arrays.sort(enumValues);
			
			EnumSet<InheritableBoolean> flags = EnumSet.noneOf(InheritableBoolean.class);
			
			int processedValue = value.mValue;
			for (InheritableBoolean e : enumValues) {
				// Worked: 3 takes Inherit (2), leaving 1, then Yes, leaving 0, then No; 2 yields
				// {Inherit, No}. No's 0 passes for any remainder, so every result contains No.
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
			
			// Requires the exact class, so a subclass instance is never equal even with the same
			// int.
			if (!(obj.getClass().equals(InheritableBooleanValue.class))) {
				return false;
			}
			
			InheritableBooleanValue right = (InheritableBooleanValue) obj;
			
			return this.mValue == right.mValue;
		}
		
		@Override
		protected int computeHashCode() {
			// Adds the int to a per-class hash, so values that equalsValue treats as equal hash
			// alike.
			return InheritableBooleanValue.class.hashCode() + this.mValue;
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
