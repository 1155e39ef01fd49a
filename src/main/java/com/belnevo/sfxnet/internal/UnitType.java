/*
 * Models a three-valued enumeration whose constants Pixel, Percentage and Point carry the integers
 * 1, 7 and 2 through a UnitTypeValue. The nested value class converts between ints, values and
 * constants with ofValue, toInt, fromValue and getEnumConstant, and treats values as bit masks in
 * combine and flagsOf. Copies are made through _shallowCopyFrom, which assignFrom and the
 * constant-taking constructor use.
 */
package com.belnevo.sfxnet.internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum UnitType
{
	//#region ------------------dotnet enum implementation details----------------
	//implementation details
	Pixel(UnitTypeValue.Pixel),
	Percentage(UnitTypeValue.Percentage),
	Point(UnitTypeValue.Point);

	UnitType(int value) {
		mUnderlyingValue = new UnitTypeValue(value);
	}

	public final UnitTypeValue mUnderlyingValue;

	public static class UnitTypeValue extends com.belnevo.sfxnet.System.Enum {
		//public interface
		public static final int Pixel = 1;
		public static final int Percentage = 7;
		public static final int Point = 2;

		//implementation details
		public UnitTypeValue(int value)
		{
			mValue = value;
		}

		public UnitTypeValue(UnitType value)
		{
			assignFrom(value.mUnderlyingValue);
		}

		//java-specific
		public UnitTypeValue()
		{
			this(0);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other) { 
			super._shallowCopyFrom(_other);
			this.mValue = ((UnitTypeValue) _other).mValue;
			return this;
		}
		public UnitTypeValue assignFrom(UnitTypeValue _other) {
			return (UnitTypeValue) _shallowCopyFrom(_other);
		}
		public UnitTypeValue cloneValue() { return (UnitTypeValue) super._memberwiseClone(); }
		public static UnitTypeValue ofValue(int _value) { return new UnitTypeValue(_value); }
		public static int toInt(UnitTypeValue _value) { return _value.mValue; }
		public static int intFromEnum(com.belnevo.sfxnet.System.Enum _value) { return toInt((UnitTypeValue) _value); }
		public static int intFromObject(com.belnevo.sfxnet.System.Object _value) { return toInt((UnitTypeValue) _value); }
		@Override
		public boolean isFlags() { return false; }
		public static UnitTypeValue underlyingOf(UnitType _value) { return _value.mUnderlyingValue; }
		/**
		 * ORs the constants' integers; {Pixel, Point} gives 1 | 2 = 3, which fromValue then
		 * rejects because no constant has 3.
		 */
		public static UnitTypeValue combine(EnumSet<UnitType> _values) {
			int _mask = 0;
			for (UnitType _entry : _values)
				_mask |= _entry.mUnderlyingValue.mValue;
			return new UnitTypeValue(_mask);
		}
		/**
		 * Linear scan in declaration order; 7 maps to Percentage, while 0, the no-argument
		 * constructor's value, throws IllegalArgumentException.
		 */
		public static UnitType fromValue(UnitTypeValue _value) {
			for (UnitType _entry : UnitType.values())
				if (_entry.mUnderlyingValue.mValue == _value.mValue)
					return _entry;
			throw new IllegalArgumentException();
		}
		/**
		 * Greedy decomposition in ordinal order: for 7, Pixel (1) matches and leaves 6, Percentage
		 * (7) fails since 6 & 7 is 6, and Point (2) matches and leaves 4, giving {Pixel, Point}
		 * with 4 unaccounted. An input of 3 gives the same set.
		 */
		public static EnumSet<UnitType> flagsOf(UnitTypeValue _value) {
			UnitType[] _constants = UnitType.values();
			Arrays.sort(_constants);
			EnumSet<UnitType> _flags = EnumSet.noneOf(UnitType.class);
			int _remaining = _value.mValue;
			for (UnitType _entry : _constants) {
				if ((_entry.mUnderlyingValue.mValue & _remaining) == _entry.mUnderlyingValue.mValue) {
					_remaining -= _entry.mUnderlyingValue.mValue;
					_flags.add(_entry);
				}
			}
			return _flags;
		}
		@Override
		public Enum<?> getEnumConstant() { return fromValue(this); }
		@Override
		public EnumSet<?> getFlags() { return flagsOf(this); }

		//object members
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object _other) {
			if (_other == null)
				return false;
			// Exact class comparison, so only another UnitTypeValue with the same integer is
			// equal.
			if (!(_other.getClass().equals(UnitTypeValue.class)))
				return false;
			return mValue == ((UnitTypeValue) _other).mValue;
		}
		public int mValue;
		/**
		 * Class hash plus the integer, consistent with equalsValue comparing only mValue.
		 */
		@Override
		protected int computeHashCode() { return UnitTypeValue.class.hashCode() + this.mValue; }
		//#region ---------------dotnet framework support----------------------------
	public static	com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.System_Web();
	}

		@Override
		public com.belnevo.sfxnet
				.System.Enum getUnderlyingEnum() {
			return cloneValue();
		}

		@Override
		public ValueType copyValue() {
			return cloneValue();
		}
		//#endregion dotnet framework support
	}
	//#endregion dotnet enum implementation details

}
