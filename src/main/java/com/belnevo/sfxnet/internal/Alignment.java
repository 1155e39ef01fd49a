/*
 * Maps the single Center constant to a mutable integer value object and converts in both
 * directions. Each constant owns one AlignmentValue built when the enum loads. of and combine turn
 * ints or constant sets into new values, while toEnum and toFlags turn a value back into a
 * constant or a set. The nested class also supplies the copy, equality and hash hooks its
 * framework base type calls.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum Alignment {
	Center(2);
	/**
	 * Shared per constant: toUnderlying hands out this same instance, so writing its public mValue
	 * changes the number the constant maps to.
	 */
	public final AlignmentValue mUnderlyingValue;
	Alignment(int value) {
		mUnderlyingValue = new AlignmentValue(value);
	}
	public static class AlignmentValue extends com.belnevo.sfxnet.System.Enum {
		public int mValue;
		public static final int Center = 2;
		public AlignmentValue() {
			// Zero matches no Alignment constant, so toEnum on a default-built value throws
			// IllegalArgumentException.
			this(0);
		}
		public AlignmentValue(int value) {
			mValue = value;
		}
		public AlignmentValue(Alignment item) {
			// Copies the constant's number into a new instance, so later changes to this value
			// leave the constant untouched.
			copyFrom(item.mUnderlyingValue);
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
			super._shallowCopyFrom(obj);
			AlignmentValue rhs = (AlignmentValue)obj;
			mValue = rhs.mValue;
			return this;
		}
		public AlignmentValue copyFrom(AlignmentValue other) {
			return (AlignmentValue)_shallowCopyFrom(other);
		}
		public AlignmentValue cloneValue() {
			return (AlignmentValue)_memberwiseClone();
		}
		static public AlignmentValue of(int value) {
			return new AlignmentValue(value);
		}
		static public int getValue(AlignmentValue value) {
			return value.mValue;
		}
		static public int getValue(com.belnevo.sfxnet.System.Enum value) {
			return getValue((AlignmentValue)value);
		}
		static public int getValue(com.belnevo.sfxnet.System.Object value) {
			return getValue((AlignmentValue)value);
		}
		@Override
		public boolean isFlags() {
			return false;
		}
		static public AlignmentValue toUnderlying(Alignment item) {
			return item.mUnderlyingValue;
		}
		static public AlignmentValue combine(EnumSet<Alignment> items) {
			int newVal = 0;
			for(Alignment item : items) {
				// ORs every member: {Center} gives 2 and an empty set gives 0.
				newVal|=item.mUnderlyingValue.mValue;
			}
			return new AlignmentValue(newVal);
		}
		static public Alignment toEnum(AlignmentValue value) {
			for(Alignment item : Alignment.values()) {
				if(item.mUnderlyingValue.mValue == value.mValue) {
					return item;
				}
			}
			// Reached for any number but 2, for example 0 or 3.
			throw new IllegalArgumentException();
		}
		static public EnumSet<Alignment> toFlags(AlignmentValue value) {
			Alignment[] fb = (Alignment[])Alignment.values();
			Arrays.sort(fb);
			EnumSet<Alignment>b = EnumSet.noneOf(Alignment.class);
			int k = value.mValue;
			for(Alignment e : fb) {
				// Keeps a constant when all its bits are still in k, then removes them: 2 or 3
				// gives {Center}, 0 gives an empty set.
				if((e.mUnderlyingValue.mValue & k) == e.mUnderlyingValue.mValue) {
					k-=e.mUnderlyingValue.mValue;
					b.add(e);
				}
			}
			return b;
		}
		@Override
		public Enum<?> getEnumConstant() {
			return AlignmentValue.toEnum(this);
		}
		@Override
		public EnumSet<?> getFlags() {
			return AlignmentValue.toFlags(this);
		}
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return false;
			}
			if (!obj.getClass().equals(AlignmentValue.class)) {
				return false;
			}
			AlignmentValue another = (AlignmentValue)obj;
if(mValue == another.mValue) {
	return true;
}
return false;
		}
		@Override
		protected int computeHashCode() {
			return mValue + AlignmentValue.class.hashCode();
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
