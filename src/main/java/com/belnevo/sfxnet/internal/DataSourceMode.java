/*
 * Models a two-valued enumeration as a Java enum whose constants each hold a DataSourceModeValue
 * carrying the integer 0 or 1. The nested value class is the mutable form passed around the
 * framework: ofValue and toInt convert between ints and values, fromValue and getEnumConstant map
 * a value back to its constant, and combine and flagsOf treat values as bit masks. Copying goes
 * through _shallowCopyFrom, which assignFrom and the constructor taking a constant both use.
 */
package com.belnevo.sfxnet.internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataSourceMode
{
	//#region ------------------dotnet enum implementation details----------------
	//implementation details
	DataReader(DataSourceModeValue.DataReader),
	DataSet(DataSourceModeValue.DataSet);

	/**
	 * Each constant owns a separate value object; writing its public mValue changes what fromValue
	 * matches for that constant.
	 */
	DataSourceMode(int value) {
		mUnderlyingValue = new DataSourceModeValue(value);
	}

	public final DataSourceModeValue mUnderlyingValue;

	public static class DataSourceModeValue extends com.belnevo.sfxnet.System.Enum {
		//public interface
		public static final int DataReader = 0;
		public static final int DataSet = 1;

		//implementation details
		public DataSourceModeValue(int value)
		{
			mValue = value;
		}

		/**
		 * Copies the constant's integer rather than sharing its value object.
		 */
		public DataSourceModeValue(DataSourceMode value)
		{
			assignFrom(value.mUnderlyingValue);
		}

		//java-specific
		public DataSourceModeValue()
		{
			this(0);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other) { 
			super._shallowCopyFrom(_other);
			this.mValue = ((DataSourceModeValue) _other).mValue;
			return this;
		}
		public DataSourceModeValue assignFrom(DataSourceModeValue _other) {
			return (DataSourceModeValue) _shallowCopyFrom(_other);
		}
		public DataSourceModeValue cloneValue() { return (DataSourceModeValue) super._memberwiseClone(); }
		public static DataSourceModeValue ofValue(int _value) { return new DataSourceModeValue(_value); }
		public static int toInt(DataSourceModeValue _value) { return _value.mValue; }
		public static int intFromEnum(com.belnevo.sfxnet.System.Enum _value) { return toInt((DataSourceModeValue) _value); }
		public static int intFromObject(com.belnevo.sfxnet.System.Object _value) { return toInt((DataSourceModeValue) _value); }
		@Override
		public boolean isFlags() { return false; }
		public static DataSourceModeValue underlyingOf(DataSourceMode _value) { return _value.mUnderlyingValue; }
		/**
		 * ORs the integers of the given constants; {DataReader, DataSet} gives 0 | 1 = 1, the same
		 * as DataSet alone.
		 */
		public static DataSourceModeValue combine(EnumSet<DataSourceMode> _values) {
			int _mask = 0;
			for (DataSourceMode _entry : _values)
				_mask |= _entry.mUnderlyingValue.mValue;
			return new DataSourceModeValue(_mask);
		}
		/**
		 * Scans constants in declaration order and throws IllegalArgumentException when none has
		 * the integer, for example 2.
		 */
		public static DataSourceMode fromValue(DataSourceModeValue _value) {
			for (DataSourceMode _entry : DataSourceMode.values())
				if (_entry.mUnderlyingValue.mValue == _value.mValue)
					return _entry;
			throw new IllegalArgumentException();
		}
		/**
		 * Walks constants in ordinal order, adding each whose bits are all present in the
		 * remaining mask and subtracting them. DataReader's 0 passes the test for any input, so
		 * flagsOf(1) yields {DataReader, DataSet} and flagsOf(0) yields {DataReader}.
		 */
		public static EnumSet<DataSourceMode> flagsOf(DataSourceModeValue _value) {
			DataSourceMode[] _constants = DataSourceMode.values();
			Arrays.sort(_constants);
			EnumSet<DataSourceMode> _flags = EnumSet.noneOf(DataSourceMode.class);
			int _remaining = _value.mValue;
			for (DataSourceMode _entry : _constants) {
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
			// The exact class must match, so a subclass instance holding the same integer is
			// unequal.
			if (!(_other.getClass().equals(DataSourceModeValue.class)))
				return false;
			return mValue == ((DataSourceModeValue) _other).mValue;
		}
		public int mValue;
		/**
		 * Class hash plus the integer, consistent with equalsValue comparing only mValue.
		 */
		@Override
		protected int computeHashCode() { return DataSourceModeValue.class.hashCode() + this.mValue; }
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
