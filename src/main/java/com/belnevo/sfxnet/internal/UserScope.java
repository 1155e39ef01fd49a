/*
 * Pairs the one-constant enum UserScope, whose value is 0, with UserScopeFlags, a mutable int
 * holder that lets the value pass as a com.belnevo.sfxnet.System.Enum. Each constant builds its
 * own holder when the enum is initialised. The static helpers convert between constant, holder,
 * int and EnumSet by reading that holder's mValue. Equality and hashing use only mValue and the
 * exact class.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum UserScope
{
	User(0);

	public static class UserScopeFlags extends com.belnevo.sfxnet.System.Enum {
		// Fields
		public int mValue;

		public static final int User = 0;

		// Constructors
		public UserScopeFlags() {
			// The no-argument form wraps 0, the same value as User, so toEnum on it returns User.
			this(0);
		}


		public UserScopeFlags(int value) {
			mValue = value;
		}

		public UserScopeFlags(UserScope e) {
			copyFrom(e.mUnderlyingValue);	
		}

		// Shallow copy helper
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			super._shallowCopyFrom(other);
			mValue = ((UserScopeFlags)other).mValue;
			return this;
		}

		// Copy methods
		public UserScopeFlags copyFrom(UserScopeFlags other) { return (UserScopeFlags)_shallowCopyFrom(other); }
		public UserScopeFlags copy() { return (UserScopeFlags)_memberwiseClone(); }

		// Value constructor
		public static UserScopeFlags fromValue(int value) {
			return new UserScopeFlags(value);
		}

		// Conversion to int
		public static int toInt(UserScopeFlags t) {
			return t.mValue;
		}
		public static int toInt(com.belnevo.sfxnet.System.Enum e) {
			return toInt((UserScopeFlags)e);
		}
		public static int toInt(com.belnevo.sfxnet.System.Object o) {
			return toInt((UserScopeFlags)o);
		}

		@Override
		public boolean isFlags() {
			return false;
		}

		public static UserScopeFlags fromUserScope(UserScope e) {
			// Returns the instance the constant holds, not a new one, so it is shared with the
			// constant.
			return e.mUnderlyingValue;
		}

		public static UserScopeFlags combine(EnumSet<UserScope> eset)
		{
			// Every constant contributes 0, so both an empty set and {User} yield 0.
			int mValue = 0;
			for (UserScope e : eset)
			{
				mValue |= e.mUnderlyingValue.mValue;
			}
			return new UserScopeFlags(mValue);
		}

		public static UserScope toEnum(UserScopeFlags val)
		{
			for (UserScope i : UserScope.values())
			{
				if (i.mUnderlyingValue.mValue == val.mValue) return i;
			}
			// Reached for any value other than 0, e.g. fromValue(1).
			throw new IllegalArgumentException();
		}
		public static EnumSet<UserScope> toEnumSet(UserScopeFlags val)
		{
			UserScope[] eArray= UserScope.values();
			// values() returns a fresh array, so sorting it by ordinal leaves the enum untouched.
			Arrays.sort(eArray);
			EnumSet<UserScope> result = EnumSet.noneOf(UserScope.class);
			int mask = val.mValue;
			for (UserScope e : eArray)
			{
				// With User at 0, 0 & mask is 0 for every mask, so User is in every result, e.g.
				// for 0 and for 5 alike.
				if ((e.mUnderlyingValue.mValue & mask) == e.mUnderlyingValue.mValue)
				{
					mask -= e.mUnderlyingValue.mValue;
					result.add(e);
				}
			}
			return result;
		}

		@Override
		public Enum<?> getEnumConstant() {
			return toEnum(this);
		}

		@Override
		public EnumSet<?> getFlags() {
			return toEnumSet(this);
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object object)
		{
			if (object == null) return false;
			// Exact class match, so a subclass with the same value is never equal.
			if (!object.getClass().equals(UserScopeFlags.class)) return false;
			return mValue == ((UserScopeFlags)object).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			// Two objects are equal only when their values are equal, and equal values give the
			// same hash code, so this stays consistent with equalsValue.
			return UserScopeFlags.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly() {
			return new System_Web();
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

	public final UserScopeFlags mUnderlyingValue;

	private UserScope(int value) {
		mUnderlyingValue = new UserScopeFlags(value);
	}
}
