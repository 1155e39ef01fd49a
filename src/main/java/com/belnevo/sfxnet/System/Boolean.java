/*
 * Wraps a Java boolean as a boxed value type with text parsing and formatting, numeric
 * conversions, ordering and value equality. Resolver maps it to and from java.lang.Boolean,
 * reusing one resolver instance created on first request. Instances are mutable only through
 * _shallowCopyFrom, and copyValue gives an independent instance.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * Boxed wrapper around a Java boolean. Its text forms are "True" and "False".
 */
public final class Boolean extends ValueType implements IComparable, IConvertible, Serializable {
	/**
	 * These two constants serve both parse, which matches them ignoring case, and ToString, so
	 * changing one changes text in both directions.
	 */
	private static final java.lang.String TrueString = "True";
	private static final java.lang.String FalseString = "False";

	private boolean mValue;
	private static final long serialVersionUID = 3526213389532377461L;

	private Boolean(boolean value) {
		mValue = value;
	}

	public static Boolean box(boolean value) {
		return new Boolean(value);
	}

	public static boolean unwrapBoolean(Boolean value) {
		return value.mValue;
	}

	/**
	 * Accepts "True" or "False" in any case, with white space around it. Null throws
	 * NullArgumentException, any other text FormatException.
	 */
	public static boolean parse(java.lang.String value) {
		if (value == null) {
			throw new NullArgumentException("value");
		}
		// Trimming first lets text such as " true\n" parse as true.
		java.lang.String text = value.trim();
		if (text.equalsIgnoreCase(TrueString)) {
			return true;
		}
		if (text.equalsIgnoreCase(FalseString)) {
			return false;
		}
		throw new FormatException("String was not recognized as a valid Boolean.");
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static Boolean getNETObject(java.lang.Boolean arg) {
			if (arg == null) {
				return null;
			}
			// Builds a new wrapper on every call rather than sharing instances.
			return new Boolean(arg.booleanValue());
		}

		/**
		 * A null Boolean maps to false.
		 */
		public static boolean getAPIObject(Boolean arg) {
			if (arg == null) {
				return false;
			}
			return arg.mValue;
		}

		public java.lang.Object getNetObject(java.lang.Object arg) {
			return getNETObject((java.lang.Boolean) arg);
		}

		public java.lang.Object getApiObject(java.lang.Object arg) {
			return getAPIObject((Boolean) arg);
		}

		public static ObjectResolver getResolver() {
			// The instance is made on the first call and the same one is returned afterwards.
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}
	}

	/**
	 * false sorts before true; null sorts before every Boolean. Another type throws
	 * InvalidArgumentException.
	 */
	public int compareTo2(Object obj) {
		if (obj == null) {
			return 1;
		}
		if (!(obj instanceof Boolean)) {
			throw new InvalidArgumentException("Object must be of type Boolean.");
		}
		// Boolean.compare gives a negative result when this is false and the other true, for
		// example false against true gives -1.
		return java.lang.Boolean.compare(mValue, ((Boolean) obj).mValue);
	}

	public short toInt16(TypeResolver3 provider) {
		// Every numeric conversion maps true to 1 and false to 0 and ignores the provider.
		return (short) (mValue ? 1 : 0);
	}

	public int toInt32(TypeResolver3 provider) {
		return mValue ? 1 : 0;
	}

	public long toInt64(TypeResolver3 provider) {
		return mValue ? 1 : 0;
	}

	public long toUInt64(TypeResolver3 provider) {
		return mValue ? 1 : 0;
	}

	public float toSingle(TypeResolver3 provider) {
		return mValue ? 1 : 0;
	}

	public double toDouble(TypeResolver3 provider) {
		return mValue ? 1 : 0;
	}

	public boolean toBoolean(TypeResolver3 provider) {
		return mValue;
	}

	@Override
	public java.lang.String ToString() {
		return mValue ? TrueString : FalseString;
	}

	/**
	 * The provider is not used.
	 */
	public java.lang.String toStringWithProvider(TypeResolver3 provider) {
		return ToString();
	}

	@Override
	protected boolean equalsValue(Object obj) {
		if (!(obj instanceof Boolean)) {
			return false;
		}
		return mValue == ((Boolean) obj).mValue;
	}

	@Override
	protected int computeHashCode() {
		// The hash depends only on mValue, matching equalsValue, so equal values always share a
		// hash.
		return mValue ? 1 : 0;
	}

	@Override
	public Object _shallowCopyFrom(Object value) {
		// Overwrites this object's value in place, so every holder of this reference sees the
		// change; a non-Boolean argument fails the cast with ClassCastException.
		mValue = ((Boolean) value).mValue;
		return this;
	}

	@Override
	public ValueType copyValue() {
		// A separate instance, so a later _shallowCopyFrom on either copy leaves the other
		// unchanged.
		return new Boolean(mValue);
	}

	public static Assembly GetAssembly() {
		return new mscorlib();
	}
}
