/*
 * Base converter that turns any value into the library String type and accepts only
 * DelegateInvoker values to convert from, running their target to get the result. The overloads
 * taking Java strings wrap the value and reach the Object overload; a wrapped string is no
 * DelegateInvoker, so that ends in NotSupportedException. convertTo handles only a String
 * destination and maps null to an empty string, and the convertToString helpers unwrap that result
 * into a Java string. The remaining members report no support and return null or false.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.DelegateInvoker;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.PropertyAccessor;

public class TypeConverter extends Object {
	private static final long serialVersionUID = -4304912969793853289L;

	public boolean canConvertFrom(Type sourceType) {
		return canConvertFrom(null, sourceType);
	}

	/**
	 * accessor is ignored. The result is true only when sourceType is the same class as
	 * DelegateInvoker, as judged by sameClass.
	 */
	public boolean canConvertFrom(PropertyAccessor accessor, Type sourceType) {
		Type baseType = Type
				.fromClass(com.belnevo.sfxnet.internal.DelegateInvoker.class);
		if (baseType.sameClass(sourceType)) {
			return true;
		}
		return false;
	}

	/**
	 * accessor is ignored, and only a String destination is accepted, matching what convertTo
	 * handles.
	 */
	public boolean canConvertTo(PropertyAccessor accessor, Type destinationType) {
		Type t = Type.fromClass(String.class);
		if (t.sameClass(destinationType)) {
			return true;
		}
		return false;
	}

	public Object convertFrom(Object value) {
		return convertFrom((PropertyAccessor) null,
				CultureInfo.getCurrentCulture(), value);
	}

	public Object convertFrom(PropertyAccessor accessor, CultureInfo culture,
			Object value) {
		// Tested before the null check; instanceof is false for null, so a null value falls
		// through to the next branch.
		if (value instanceof DelegateInvoker) {
			return (Object) ((DelegateInvoker) value).invokeTarget();
		}
		if (value == null) {
			throw new NotSupportedException("Cannot convert from null");
		}
		// The message names this converter and the runtime type of the value it was given.
		throw new NotSupportedException(this.ToString() + " cannot be created from '" + value.GetType().ToString() + "'");
	}

	public Object convertFrom(java.lang.String value) {
		return this.convertFrom(String.wrap(value));
	}

	public Object convertFrom(PropertyAccessor accessor, CultureInfo culture,
			java.lang.String value) {
		return this.convertFrom(accessor, culture, String.wrap(value));
	}

	public Object convertFrom2(java.lang.String value) {
		// Differs from convertFrom(String) only in passing the invariant culture, which the Object
		// overload does not consult.
		return this.convertFrom(null, CultureInfo.getInvariantCulture(), value);
	}

	public Object convertTo(Object value, Type destinationType) {
		return convertTo(null, null, value, destinationType);
	}

	public Object convertTo(PropertyAccessor accessor, CultureInfo culture,
			Object value, Type destinationType) {
		// Validated first, so a null destination throws even when value is null.
		if (destinationType == null) {
			throw new NullArgumentException("destinationType");
		}
		Type t = Type.fromClass(String.class);
		if (t.sameClass(destinationType)) {
			// Example: a null value gives a wrapped empty string; a non-null value gives its
			// ToString text, wrapped.
			if (value != null) {
				return String.wrap(value.ToString());
			}
			return String.wrap("");
		}
		// Any destination other than String is rejected.
		throw new NotSupportedException("Conversion not supported");
	}

	public java.lang.String convertToString(CultureInfo culture, Object value) {
		// Unwraps the String produced by convertTo; the base convertTo does not use culture.
		return String.fromObject(convertTo(null, culture, value, Type.fromClass(String.class)));
	}

	public java.lang.String convertToString(Object value) {
		// Passes the invariant culture instead of taking one from the caller.
		return String.fromObject(convertTo(null, CultureInfo.getInvariantCulture(), value,
				Type.fromClass(String.class)));
	}

	public Object createInstance(PropertyAccessor propertyAccesor,
			IDictionary propertyValues) {
		return (Object) null;
	}

	public boolean getCreateInstanceSupported(PropertyAccessor accessor) {
		return false;
	}

	public PropertyDescriptorCollection getProperties(
			PropertyAccessor accessor, Object value, Attribute[] filter) {
		return (PropertyDescriptorCollection) null;
	}

	public boolean getStandardValuesSupported(PropertyAccessor accessor) {
		return false;
	}

	public StandardValuesCollection getStandardValues(PropertyAccessor accessor) {
		return (StandardValuesCollection) null;
	}

	public boolean getStandardValuesExclusive(PropertyAccessor accessor) {
		return false;
	}

	public boolean getPropertiesSupported(PropertyAccessor accessor) {
		return false;
	}

	public boolean isValid(PropertyAccessor accessor, Object value) {
		return false;
	}

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.System();
	}

	public static class StandardValuesCollection extends Object implements
			ICollection, IEnumerable {

		/**
		 * The argument is not stored; the collection always reports zero items and a null
		 * enumerator.
		 */
		public StandardValuesCollection(ICollection collection) {

		}

		public int getCount() {
			return 0;
		}

		public boolean isSynchronized() {
			return false;
		}

		public Object getSyncRoot() {
			return this;
		}

		/**
		 * Copies nothing, which is consistent with a count of zero.
		 */
		public void copyTo(Array array, int index) {

		}

		public IEnumerator getEnumerator() {
			return (IEnumerator) null;
		}

	}

}
