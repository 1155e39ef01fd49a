/*
 * Enumerates type codes, each constant holding its code in a TypeCodeValue, a mutable integer
 * wrapper extending com.belnevo.sfxnet.System.Enum. TypeCodeValue maps both ways: underlying
 * returns a constant's own wrapper, fromValue searches the constants for a code, and combine and
 * toFlags convert between constant sets and one OR-ed integer. Wrappers compare and hash by exact
 * class and code.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum TypeCode {
	Empty(0),
	Object(1),
	DBNull(2),
	Boolean(3),
	Char(4),
	SByte(5),
	Byte(6),
	Int16(7),
	UInt16(8),
	Int32(9),
	UInt32(10),
	Int64(11),
	UInt64(12),
	Single(13),
	Double(14),
	Decimal(15),
	DateTime(16),
	String(18);

	/**
	 * Shared: underlying hands out this same object, and fromValue, combine and toFlags read its
	 * mValue.
	 */
	public final TypeCode.TypeCodeValue mUnderlyingValue;

	TypeCode(int __enumValue) {
		this.mUnderlyingValue = new TypeCodeValue(__enumValue);
	}
	public static class TypeCodeValue extends com.belnevo.sfxnet.System.Enum {
		public final static int Empty = 0;
		public final static int Object = 1;
		public final static int DBNull = 2;
		public final static int Boolean = 3;
		public final static int Char = 4;
		public final static int SByte = 5;
		public final static int Byte = 6;
		public final static int Int16 = 7;
		public final static int UInt16 = 8;
		public final static int Int32 = 9;
		public final static int UInt32 = 10;
		public final static int Int64 = 11;
		public final static int UInt64 = 12;
		public final static int Single = 13;
		public final static int Double = 14;
		public final static int Decimal = 15;
		public final static int DateTime = 16;
		public final static int String = 18;

		public int mValue;
		public TypeCodeValue() {
			this(0);
		}
		public TypeCodeValue(int value) {
			this.mValue = value;
		}
		/**
		 * copyFrom sets the code, so the new wrapper is a separate object from the constant's.
		 */
		public TypeCodeValue(TypeCode flags) {
			copyFrom(flags.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
			super._shallowCopyFrom(other);
			this.mValue = ((TypeCodeValue)other).mValue;
			return this;
		}
		public TypeCodeValue copyFrom(TypeCodeValue other) {
			return (TypeCodeValue)_shallowCopyFrom(other);
		}
		public TypeCodeValue copy() {
			return new TypeCodeValue(this.mValue);
		}
		public static TypeCodeValue ofValue(int value) {
			return new TypeCodeValue(value);
		}
		public static int getValue(TypeCodeValue typeCodeValue) {
			return typeCodeValue.mValue;
		}
		public static int getValue(com.belnevo.sfxnet.System.Enum enumValue) {
			return getValue((TypeCodeValue)enumValue);
		}
		public static int getValue(com.belnevo.sfxnet.System.Object object) {
			return getValue((TypeCodeValue)object);
		}

		@Override public boolean isFlags() {
			return false;
		}
		public static TypeCodeValue underlying(TypeCode typeCode) {
			return typeCode.mUnderlyingValue;
		}
		/**
		 * Example: Boolean (3) and Char (4) OR to 7, which is the code of Int16, so the result
		 * need not name the set.
		 */
		public static TypeCodeValue combine(EnumSet<TypeCode> set) {
			int result = 0;
			for (TypeCode t : set) {
				result |= t.mUnderlyingValue.mValue;
			}
			return new TypeCodeValue(result);
		}
		/**
		 * A code that no constant has, such as 17, throws IllegalArgumentException;
		 * getEnumConstant passes this through.
		 */
		public static TypeCode fromValue(TypeCodeValue typeCodeValue) {
			for (TypeCode t : TypeCode.values()) {
				if (t.mUnderlyingValue.mValue == typeCodeValue.mValue) {
					return t;
				}
			}
			throw new IllegalArgumentException();
		}
		public static EnumSet<TypeCode> toFlags(TypeCodeValue typeCodeValue) {
			int value = typeCodeValue.mValue;
			TypeCode[] values = TypeCode.values();
			// values returns a fresh array, and sorting by ordinal keeps declaration order, which
			// is ascending code order.
			Arrays.sort(values);

			EnumSet<TypeCode> s = EnumSet.noneOf(TypeCode.class);
			for (TypeCode t : values) {
				// A constant is taken when all its bits remain in value, which then loses them;
				// Empty (0) always matches. Example: 3 takes Empty, then Object (1) leaving 2,
				// then DBNull (2) leaving 0, so Boolean (3) is not taken.
				if ((t.mUnderlyingValue.mValue & value) == t.mUnderlyingValue.mValue) {
					value -= t.mUnderlyingValue.mValue;
					s.add(t);
				}
			}
			return s;
		}

		/**
		 * Returns a copy, unlike underlying, so changes to the result leave this value untouched.
		 */
		@Override public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return this.copy();
		}
		@Override public ValueType copyValue() {
			return this.copy();
		}

		@Override public java.lang.Enum<?> getEnumConstant() {
			return fromValue(this);
		}
		@Override public EnumSet<?> getFlags() {
			return toFlags(this);
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
			if (other == null) return false;
			if (!other.getClass().equals(TypeCodeValue.class)) return false;
			return this.mValue == ((TypeCodeValue)other).mValue;
		}
		@Override
		protected int computeHashCode() {
			return TypeCodeValue.class.hashCode() + this.mValue;
		}
		public static Assembly GetAssembly() {
			return new mscorlib();
		}
	}
}
