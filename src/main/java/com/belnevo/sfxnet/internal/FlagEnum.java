/*
 * Declares the enum-plus-wrapper arrangement used for numeric framework Enums, but with no
 * constants, so values() is empty. As a result toEnum and getEnumConstant throw
 * IllegalArgumentException for every value, toFlags and getFlags return an empty set, and
 * fromFlags can only receive an empty set and yields 0. The FlagValue wrapper still works as a
 * mutable int holder with value equality, hashing and copying.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum FlagEnum {
;
	public final FlagEnum.FlagValue mUnderlyingValue;
	/**
	 * Runs once per declared constant to give it its own wrapper; with the empty constant list it
	 * never runs.
	 */
	FlagEnum(int value) {
		mUnderlyingValue = new FlagEnum.FlagValue(value);
	}
	public static class FlagValue extends com.belnevo.sfxnet.System.Enum {
			/**
			 * Public and mutable; equality, hashing and the int conversions read it directly.
			 */
			public int mValue;

			public FlagValue() {
				this(0);
			}
			public FlagValue(int value)
			{
				this.mValue = value;
			}
			public FlagValue(FlagEnum enumValue)
			{
				this.assign(enumValue.mUnderlyingValue);
			}

			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object s) {
				super._shallowCopyFrom(s);
				this.mValue = ((FlagEnum.FlagValue)s).mValue;
				return this;
			}

			public FlagEnum.FlagValue assign(FlagEnum.FlagValue s) {
				return (FlagEnum.FlagValue)this._shallowCopyFrom(s);
			}
			public FlagEnum.FlagValue copy() {
				return (FlagEnum.FlagValue)this._memberwiseClone();
			}

			public static FlagEnum.FlagValue fromInt(int s) { 
				return new FlagEnum.FlagValue(s); 
			}
			public static int toInt(FlagEnum.FlagValue s) { 
				return s.mValue; 
			}
			/**
			 * Casts before reading, so any Enum or Object that is not a FlagValue throws
			 * ClassCastException.
			 */
			public static int toInt(com.belnevo.sfxnet.System.Enum s) { 
				return FlagEnum.FlagValue.toInt((FlagEnum.FlagValue)s); 
			}
			public static int toInt(com.belnevo.sfxnet.System.Object s) { 
				return FlagEnum.FlagValue.toInt((FlagEnum.FlagValue)s); 
			}
			@Override
			public boolean isFlags() {
				return false;
			}
			public static FlagEnum.FlagValue underlyingOf(FlagEnum from) {
				return from.mUnderlyingValue;
			}
			public static FlagEnum.FlagValue fromFlags(EnumSet<FlagEnum> set) {
				int value = 0;
				for(FlagEnum item : set)
					value |= item.mUnderlyingValue.mValue;
				return new FlagEnum.FlagValue(value);
			}
			public static FlagEnum toEnum(FlagEnum.FlagValue from) {
				for(FlagEnum value : FlagEnum.values())
					if(value.mUnderlyingValue.mValue == from.mValue)
						return value;
				throw new IllegalArgumentException();
			}
			/**
			 * Adds each constant whose bits are all present in the value; with no constants the
			 * loop body never runs and the set stays empty.
			 */
			public static EnumSet<FlagEnum> toFlags(FlagEnum.FlagValue from) {
				FlagEnum[] list = FlagEnum.values();
				Arrays.sort(list);
				EnumSet<FlagEnum> result = EnumSet.noneOf(FlagEnum.class);
				int value = from.mValue;
				for(FlagEnum current : list) {
					int up = value & current.mUnderlyingValue.mValue;
					if(up == current.mUnderlyingValue.mValue) {
						value -= up;
						result.add(current);
					}
				}
				return result;
			}
			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override public Enum<?> getEnumConstant() {
				return toEnum(this);
			}
			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public EnumSet<?> getFlags() {
				return toFlags(this);
			}
		
			@Override
			protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
				if(obj == null) {
					return false;
				}
				// Exact class match, so subclass instances never compare equal even with the same
				// value.
				if(!obj.getClass().equals(FlagEnum.FlagValue.class)) {
					return false;
				}
				return this.mValue == ((FlagEnum.FlagValue)obj).mValue;
			}
			@Override
			protected int computeHashCode() { 
				// Equal values give equal hashes, consistent with equalsValue.
				return FlagEnum.FlagValue.class.hashCode() + this.mValue;
			}

    public static Assembly GetAssembly()
    {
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

}
