package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.SByte;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;

import java.util.Calendar;
import java.util.Locale;

public class ObjectBoxer {

	/**
	 * Boxed primitives and String are matched by exact class, Calendar by assignability, and Date
	 * by exact class. A subclass of Date such as java.sql.Timestamp therefore falls through to
	 * JavaObjectWrapper.
	 */
	public static com.belnevo.sfxnet.System.Object box(Object object) {
		if (object == null) return null;

		// Values that are already System objects pass through, so boxing twice gives the same
		// object.
		if (object instanceof com.belnevo.sfxnet.System.Object) return (com.belnevo.sfxnet.System.Object) object;

        Class boxedClass = object.getClass();
        //object is boxed Java primitive
        if (boxedClass.equals(Boolean.class))		return com.belnevo.sfxnet.System.Boolean.box((Boolean) object);
        else if (boxedClass.equals(Byte.class))		return SByte.fromByteObject((Byte) object);	// N.B. SByte, not Byte
        else if (boxedClass.equals(Character.class))return Char.valueOf((Character) object);
        else if (boxedClass.equals(Short.class))	return Int16.fromBoxedShort((Short) object);
        else if (boxedClass.equals(Integer.class))	return Int32.fromBoxedInt((Integer) object);
        else if (boxedClass.equals(Long.class))		return Int64.fromBoxedLong((Long) object);
        else if (boxedClass.equals(Float.class))	return Single.fromBoxed((Float) object);
        else if (boxedClass.equals(Double.class))	return com.belnevo.sfxnet.System.Double.fromBoxedDouble((Double) object);
        else if (boxedClass.equals(String.class))	return com.belnevo.sfxnet.System.String.wrap((String) object);
        else if (Calendar.class.isAssignableFrom(boxedClass)) return DateTime.Resolver.getNETObject((java.util.Calendar) object);
        else if (boxedClass.equals(java.util.Date.class))	  return DateTime.Resolver.getNETObject((java.util.Date) object);
        else if (boxedClass.equals(Locale.class))			  return CultureInfo.Resolver.getNETObject((java.util.Locale) object);

        else if (boxedClass.isArray()) {
        	// Arrays are checked before List, and arrays of any component type go to
        	// boxPrimitiveArray.
        	return boxPrimitiveArray(object);
        } else if (java.util.List.class.isAssignableFrom(boxedClass)) {
        	// Any List implementation is handed to the Generic.List constructor.
        	return boxList((java.util.List) object);
        }else if (boxedClass.equals(java.math.BigDecimal.class)) {
        	return Decimal.fromBigDecimal((java.math.BigDecimal)object);
        }

        // The last resort keeps the Java object reachable through JavaObjectWrapper.unwrap.
        return JavaObjectWrapper.wrap(object);
	}

	/**
	 * The order of the checks decides the result type. For example, UInt32 comes back through
	 * UInt32.toLong and UInt16 through UInt16.toInt.
	 */
	public static Object unbox (com.belnevo.sfxnet.System.Object object) {
		if (object == null) return null;

        if (object instanceof com.belnevo.sfxnet.System.Boolean) return com.belnevo.sfxnet.System.Boolean.unwrapBoolean((com.belnevo.sfxnet.System.Boolean)object);
		else if (object instanceof com.belnevo.sfxnet.System.Byte) return com.belnevo.sfxnet.System.Byte.unwrapByte((com.belnevo.sfxnet.System.Byte) object);
		else if (object instanceof com.belnevo.sfxnet.System.String) return com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String)object);
		
		else if (object instanceof Int32) return Int32.unwrapInt((Int32)object);
		else if (object instanceof SByte) return SByte.toByte((SByte)object);
		else if (object instanceof Char) return Char.toChar((Char)object);

		else if (object instanceof Int16) return Int16.unwrapShort((Int16) object);
		else if (object instanceof UInt16) return UInt16.toInt((UInt16) object);
		else if (object instanceof UInt32) return UInt32.toLong((UInt32) object);
		else if (object instanceof Int64) return Int64.unwrapLong((Int64) object);
		else if (object instanceof UInt64) return UInt64.toLong((UInt64) object);
		
		else if (object instanceof Single) return Single.getValue((Single) object);
		else if (object instanceof com.belnevo.sfxnet.System.Double) return com.belnevo.sfxnet.System.Double.toPrimitive((com.belnevo.sfxnet.System.Double) object);
		
		else if (object instanceof Decimal) return Decimal.toDouble((Decimal) object);
		
		else if (object instanceof CultureInfo) return CultureInfo.Resolver.getAPIObject((CultureInfo) object);

		else if (object instanceof Array) return Array.toApiArray((Array) object);
		else if (object instanceof Nullable) {
			// A Nullable without a value unboxes to null.
			return (((Nullable)object).hasValue()) ? Nullable.unwrap((Nullable)object) : null;
		}
		else if (object instanceof JavaObjectWrapper) return JavaObjectWrapper.unwrap(object);
		
		// Types with no branch above, such as the DateTime made by box from a Calendar, are
		// returned as the System object itself.
		return object;
	}

	/**
	 * When an array is wanted and the value is an ArrayList, the list is first turned into an
	 * array of that type. The result is then unboxed as an array, not as the list object.
	 */
	public static Object unboxTyped(Type type, com.belnevo.sfxnet.System.Object systemObject) {
		if (type.isArrayType() && systemObject instanceof com.belnevo.sfxnet.System.Collections.ArrayList) {
			ArrayList arrayList = (ArrayList) systemObject;
			return unbox(arrayList.toArray(type));
		}
		return unbox(systemObject);
	}
	
	/**
	 * A null array gives null. Each element goes through unbox, so null elements stay null and the
	 * length is kept.
	 */
	public static Object[] unboxArray(com.belnevo.sfxnet.System.Object[] array) {
		if (array == null) return null;

		int length = array.length;
		Object[] returnArray = new Object[length];
		for (int i = 0; i < length; i++) {
			returnArray[i] = unbox(array[i]);
		}
		return returnArray;		
	}

	/**
	 * Mirror of unboxArray: a null array gives null, and each element is boxed on its own.
	 */
	public static com.belnevo.sfxnet.System.Object[] boxArray(Object[] array) {
		if (array == null) return null;

		int length = array.length;
		com.belnevo.sfxnet.System.Object[] returnArray = new com.belnevo.sfxnet.System.Object[length];
		for (int i = 0; i < length; i++) {
			returnArray[i] = box(array[i]);
		}
		return returnArray;		
	}
	
    /**
     * Callers must pass an array, since getComponentType is null for anything else. Any reference
     * array, String[] included, is wrapped as Object[]; primitive arrays use the matching
     * Array.wrap overload.
     */
    public static Array boxPrimitiveArray(Object object) {
    	//object is Java array, box into System array
    	Class unboxedClass = object.getClass().getComponentType();
    	if(!unboxedClass.isPrimitive()) {
    		return Array.wrap((Object[])object);
    	} else{
    		//object is Java array of unboxed primitive, box into System array
    		if (unboxedClass.equals(int.class))			return Array.wrap((int[]) object);
            else if (unboxedClass.equals(short.class))	return Array.wrap((short[]) object);
            else if (unboxedClass.equals(byte.class))	return Array.wrap((byte[]) object);
            else if (unboxedClass.equals(long.class))	return Array.wrap((long[]) object);
            else if (unboxedClass.equals(float.class))	return Array.wrap((float[]) object);
            else if (unboxedClass.equals(double.class))	return Array.wrap((double[]) object);
            else if (unboxedClass.equals(char.class))	return Array.wrap((char[]) object);
            else if (unboxedClass.equals(boolean.class))return Array.wrap((boolean[]) object);
    		else throw new ManagedException("ObjectBoxer.op_box() trying to box an array of unknown type " + unboxedClass);
    	}
		
	}

	public static com.belnevo.sfxnet.System.Object boxList(java.util.List object) {
		return new com.belnevo.sfxnet.System.Collections.Generic.List<Object>(object);
	}
	
	/**wraps a plain Java object as a System object
	 * 
	 *
	 */
	public static class JavaObjectWrapper extends com.belnevo.sfxnet.System.Object {
		/**
		 * The held Java object, fixed at construction. GetType, Equals and unwrap all read it.
		 */
		private final Object wrapped;
		
		private JavaObjectWrapper(Object object) {
			this.wrapped = object;
		}
		
		@Override
		public com.belnevo.sfxnet.System.Type GetType() {
			// The type reported is that of the wrapped object's runtime class, not of the wrapper.
			return Type.fromClass(wrapped.getClass());
		}
		
		@Override
		public boolean Equals(com.belnevo.sfxnet.System.Object o) {
			// Returns false when o is not a JavaObjectWrapper, including when o is null.
			return o instanceof JavaObjectWrapper && wrapped.equals(((JavaObjectWrapper)o).wrapped);
		}
		
		/**
		 * Already-boxed values are returned unchanged instead of being wrapped a second time.
		 */
		public static com.belnevo.sfxnet.System.Object wrap(Object object) {
			if (object instanceof com.belnevo.sfxnet.System.Object) return (com.belnevo.sfxnet.System.Object) object;
			return new JavaObjectWrapper(object);
		}
		public static Object unwrap(Object object) {
			// Any value that is not a JavaObjectWrapper throws ClassCastException instead of being
			// returned as it is.
			if (object instanceof JavaObjectWrapper) return ((JavaObjectWrapper)object).wrapped;
			throw new ClassCastException();
		}
	}
}
