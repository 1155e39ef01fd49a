package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.ListEnumerator;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ObjectBoxer;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework's array, standing over a Java array. Java arrays of primitives stay as they are
 * (the framework's byte[] is a short[] here); elements are boxed when read through the
 * collection interface and unboxed when stored into such an array.
 */
public abstract class Array extends Object implements ICollection {

	protected Array() {
	}

	/**
	 * The wrap methods give null for a null array.
	 */
	private static ArrayT wrapArray(java.lang.Object array) {
		return array == null ? null : new ArrayT(array);
	}

	public static ArrayT wrap(java.lang.Object[] array) {
		return wrapArray(array);
	}

	public static ArrayT wrap(int[] array) {
		return wrapArray(array);
	}

	public static ArrayT wrap(short[] array) {
		return wrapArray(array);
	}

	public static ArrayT wrap(byte[] array) {
		return wrapArray(array);
	}

	public static ArrayT wrap(long[] array) {
		return wrapArray(array);
	}

	public static ArrayT wrap(float[] array) {
		return wrapArray(array);
	}

	public static ArrayT wrap(double[] array) {
		return wrapArray(array);
	}

	public static ArrayT wrap(char[] array) {
		return wrapArray(array);
	}

	public static ArrayT wrap(boolean[] array) {
		return wrapArray(array);
	}

	/**
	 * The Java array behind the given Array, itself and not a copy; null gives null.
	 */
	public static java.lang.Object toApiArray(Array array) {
		if (array == null) {
			return null;
		}
		// The array is shared with the wrapper, so writes to it show through the Array and the
		// other way round.
		return array.getJavaArray();
	}

	/**
	 * A new array of the element type's Java class, filled with that class's default values.
	 */
	public static Array newInstance(Type elementType, int length) {
		if (elementType == null) {
			throw new NullArgumentException("elementType");
		}
		if (length < 0) {
			throw new ArgumentOutOfRangeException("length");
		}
		// A length of 0 gives an empty array. A primitive element class gives a primitive array,
		// for example an int[] of zeros.
		return new ArrayT(java.lang.reflect.Array.newInstance(elementType.getJavaClass(), length));
	}

	protected abstract java.lang.Object getJavaArray();

	public int getLength() {
		return java.lang.reflect.Array.getLength(getJavaArray());
	}

	/**
	 * Java arrays have one dimension; an array of arrays is jagged, so the rank is always 1.
	 */
	public int getRank() {
		return 1;
	}

	/**
	 * The element at index, boxed into a framework object.
	 */
	private Object getValue(int index) {
		// An index outside 0 to length - 1 throws ArrayIndexOutOfBoundsException from
		// java.lang.reflect.Array.
		return ObjectBoxer.box(java.lang.reflect.Array.get(getJavaArray(), index));
	}

	/**
	 * Stores value at index. A framework value that the element type cannot hold is unboxed
	 * first (Int32 into an int[], String into a java.lang.String[]), and a Java value is boxed for
	 * an array of framework objects. A null stored into a primitive array sets the default value.
	 */
	public void setElement(java.lang.Object value, int index) {
		java.lang.Object array = getJavaArray();
		Class<?> elementClass = array.getClass().getComponentType();
		java.lang.Object element = value;
		// A value the element class already accepts is stored as given; conversion happens only
		// when it does not fit.
		if (element != null && !elementClass.isInstance(element)) {
			if (element instanceof Object) {
				// If the unboxed value still does not fit, Array.set below throws
				// IllegalArgumentException.
				element = ObjectBoxer.unbox((Object) element);
			} else if (Object.class.isAssignableFrom(elementClass)) {
				element = ObjectBoxer.box(element);
			}
		}
		if (element == null && elementClass.isPrimitive()) {
			// The default is read from a fresh one-element array: 0 for int, false for boolean.
			element = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(elementClass, 1), 0);
		}
		// Array.set also widens primitives, so an Integer can be stored into a long[].
		java.lang.reflect.Array.set(array, index, element);
	}

	public int getCount() {
		return getLength();
	}

	/**
	 * Access is not synchronized; callers lock getSyncRoot, which is this wrapper.
	 */
	public boolean isSynchronized() {
		return false;
	}

	public Object getSyncRoot() {
		return this;
	}

	/**
	 * Copies every element into array, starting at index.
	 */
	public void copyTo(Array array, int index) {
		if (array == null) {
			throw new NullArgumentException("array");
		}
		if (index < 0) {
			throw new ArgumentOutOfRangeException("index");
		}
		int length = getLength();
		// For example, 3 elements copied at index 2 need a destination of length 5, so a
		// destination of length 4 throws.
		if (index + length > array.getLength()) {
			throw new InvalidArgumentException("Destination array was not long enough.");
		}
		// The length check runs before any write, but a type mismatch in setElement stops the copy
		// with the earlier elements already written.
		for (int i = 0; i < length; i++) {
			array.setElement(java.lang.reflect.Array.get(getJavaArray(), i), index + i);
		}
	}

	/**
	 * Enumerates a snapshot of the elements, boxed.
	 */
	public IEnumerator getEnumerator() {
		// The elements are boxed into a list now, so changes made to the array afterwards are not
		// seen by the enumerator.
		int length = getLength();
		List<Object> items = new ArrayList<Object>(length);
		for (int i = 0; i < length; i++) {
			items.add(getValue(i));
		}
		return new ListEnumerator<>(items);
	}

	/**
	 * The Type of the Java array, for example String[] for a java.lang.String[].
	 */
	@Override
	public Type GetType() {
		return Type.fromClass(getJavaArray().getClass());
	}

	public static Assembly GetAssembly() {
		return new mscorlib();
	}

	/**
	 * An Array over one Java array of any element type.
	 */
	public static class ArrayT extends Array {
		/**
		 * The Java array itself, not a copy.
		 */
		private final java.lang.Object array;

		/**
		 * A null or non-array argument throws InvalidArgumentException.
		 */
		ArrayT(java.lang.Object array) {
			if (array == null || !array.getClass().isArray()) {
				throw new InvalidArgumentException("Not an array.");
			}
			this.array = array;
		}

		@Override
		protected java.lang.Object getJavaArray() {
			return array;
		}
	}
}
