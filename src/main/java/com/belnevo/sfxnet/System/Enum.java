/*
 * Bridges Java enums to numeric enum values by reflection. The static methods expect each wrapper
 * subclass to be nested inside a Java enum. Each constant of that enum holds a public
 * mUnderlyingValue field of the wrapper type. The wrapper returned by getUnderlyingEnum keeps the
 * number in a public mValue field of type short, int or long. Parsing, listing and conversion step
 * from a wrapper Type out to its enclosing Java enum, read mValue through getConstantValue and
 * getEnumObject, and build new wrappers through a reflective one-primitive constructor in
 * createEnum. Instance conversions and compareTo2 read mValue with Field's widening getters, so
 * which of them succeed depends on the backing primitive.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ValueConverter;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.CastException;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public abstract class Enum extends ValueType implements IComparable, IConvertible, Serializable  {
	private static final long serialVersionUID = 3183720872472296499L;
	private static final java.lang.String valueFieldName = "mValue";
	private static final java.lang.String underlyingValueFieldName = "mUnderlyingValue";

	/**
	 * getEnumObject and copyValue hand out this result, so it must expose a public mValue field
	 * for parsing, listing and conversion to work.
	 */
	public abstract Enum getUnderlyingEnum();

	/**
	 * The runtime class of value must be exactly enumType, not a subclass. The result is the
	 * declared name of the Java constant, unaffected by any toString override.
	 */
	public static java.lang.String getName2(Type enumType, Object value) {
		if ((enumType == null) || (value == null))
			throw new NullArgumentException();
		if (!Type.fromClass(Enum.class).isAssignableFrom2(enumType))
			throw new InvalidArgumentException();
		if (!enumType.sameClass(Type.fromClass(value.getClass())))
			throw new InvalidArgumentException();
		return ((Enum) value).getEnumConstant().name();
	}

	/**
	 * Takes the wrapper type, steps out to its enclosing Java enum and returns the names of its
	 * enum-constant fields. getDeclaredFields promises no order, so the result promises none
	 * either.
	 */
	public static java.lang.String[] getNames(Type enumType) {
		if (enumType == null)
			throw new NullArgumentException();
		if (!Type.fromClass(Enum.class).isAssignableFrom2(enumType))
			throw new NullArgumentException();
		
		Class<?> enumClass = enumType.getJavaClass().getEnclosingClass();
		if (enumClass == null)
			throw new NullArgumentException();
		
		Field[] fields = getEnumConstantFields(enumClass);
		List<java.lang.String> list = new ArrayList<>();
		for (int i = 0; i < fields.length; i++) {
			list.add(fields[i].getName());
		}
		return list.toArray(new java.lang.String[list.size()]);
	}

	public abstract java.lang.Enum<?> getEnumConstant();

	/**
	 * Looks up the public mValue field directly on the wrapper's Java class and returns its type,
	 * for example int for an int-backed wrapper. Returns null when there is no such public field.
	 */
	public static Type getUnderlyingType(Type enumType) {
		Class<?> clz = getUnderlyingTypeOf(enumType.getJavaClass());
		if (clz == null)
			return null;
		return Type.fromClass(clz);
	}

	/**
	 * Returns the values of all constants in declaration order as a primitive array of the backing
	 * type. For example, constants worth 1, 2 and 4 over int give int[]{1, 2, 4}. Backing types
	 * other than short, int or long end in null.
	 */
	public static Array getValues(Type enumType) {
		if (enumType == null)
			throw new NullArgumentException("enumType is a null reference.");
		Class<?> enumClass = enumType.getJavaClass();
		if (enumClass == null)
			throw new NullArgumentException("enumType is a null reference.");
		if (enumClass.isMemberClass() && enumClass.getEnclosingClass().isEnum()) {
			java.lang.Object[] enums = enumClass.getEnclosingClass().getEnumConstants();
			Class<?> backingType = getUnderlyingType(enumType).getMappedClass();
			if (backingType.equals(short.class)) {
				short[] shorts = new short[enums.length];
				for (int x = 0; x < shorts.length; x++) {
					// getConstantValue returns mValue in its own box, so this cast must match the
					// backing primitive exactly.
					shorts[x] = ((Short)getConstantValue(enums[x])).shortValue();
				}
				return Array.wrap(shorts);
			}
			if (backingType.equals(int.class)) {
				int[] ints = new int[enums.length];
				for (int x = 0; x < ints.length; x++) {
					ints[x] = ((Integer)getConstantValue(enums[x])).intValue();
				}
				return Array.wrap(ints);
			}
			if (backingType.equals(long.class)) {
				long[] longs = new long[enums.length];
				for (int x = 0; x < longs.length; x++) {
					longs[x] = ((Long)getConstantValue(enums[x])).longValue();
				}
				return Array.wrap(longs);
			}
		}
		else
			throw new InvalidArgumentException("enumType is not an Enum.");
		return null;
	}

	public static Object parseEnum(Type enumType, java.lang.String value) {
		return parseEnumIgnoreCase(enumType, value, false);
	}

	/**
	 * Trims the text and routes it. Any comma sends it to parseFlags; otherwise a single name or
	 * number goes to parseSingleValue. For example, " Red " matches constant Red, while "red"
	 * matches only when ignoreCase is true.
	 */
	public static Object parseEnumIgnoreCase(Type enumType, java.lang.String value, boolean ignoreCase) {
		if (enumType == null)
			throw new NullArgumentException("enumType is a null reference.");
		Class<?> enumClass = enumType.getJavaClass();
		if (enumClass == null)
			throw new NullArgumentException("enumType is a null reference.");
		if (enumClass.isMemberClass() && enumClass.getEnclosingClass().isEnum()) {
			// From here enumClass is the Java enum, whose declared constant fields supply the
			// names to match.
			enumClass = enumClass.getEnclosingClass();
			if (value == null)
				throw new NullArgumentException("value is a null reference.");
			java.lang.String enumValue = value.trim();
			if (enumValue.contains(","))
				return parseFlags(enumClass, enumValue, ignoreCase);
			return parseSingleValue(enumClass, enumValue, ignoreCase, getEnumConstantFields(enumClass));
		}
		throw new InvalidArgumentException("enumType is not an Enum.");
	}

	/**
	 * Boxes the long as a library UInt64, so convertValue takes its library-object branch and
	 * reads the number through asLong.
	 */
	public static Object fromLong(Type enumType, long value) {
		return convertToEnum(enumType, UInt64.fromLong(value));
	}

	/**
	 * Returns null for a null type or value, or when the wrapper has no public mValue field.
	 * Otherwise it converts value to mValue's primitive and builds a new wrapper, so value 3 with
	 * an int mValue calls the wrapper's (int) constructor.
	 */
	public static Object convertToEnum(Type enumType, Object value) {
		if ((enumType == null) || (value == null))
			return null;
		Class<?> enumClass = enumType.getJavaClass();
		if (enumClass.isMemberClass() && enumClass.getEnclosingClass().isEnum()) {
			Field field = getValueFieldOf(enumType);
			if (field != null)
				return createEnum(enumClass, convertValue(field.getType(), value));
		}
		else
			throw new InvalidArgumentException("enumType is not an Enum.");
		return null;
	}

	/**
	 * Orders two wrappers of the same runtime class by mValue read as long, so short and int
	 * backings compare by their widened value; 3 against 7 gives -1. A null argument ranks below
	 * any instance.
	 */
	public int compareTo2(Object obj) {
		if (obj == null)
			return 1;
		if (!getClass().equals(obj.getClass()))
			throw new InvalidArgumentException("Object must be the same type as the Enum. The type passed in was '"
					+ obj.GetType().ToString() + "'; the enum type was '" + GetType().ToString() + "'");
		Field field1 = getValueField(this);
		Field field2 = getValueField(obj);
		
		long val1 = 1;
		long val2 = 0;
		try {
			val1 = field1.getLong(this);
			val2 = field2.getLong(obj);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		if (val1 == val2)
			return 0;
		
		return (val1 > val2 ? 1 : -1);
	}
	
	public abstract boolean isFlags();
	
	public abstract EnumSet<?> getFlags();
	
	@Override
	public java.lang.String toString() {
		return this.ToString();
	}
	
	/**
	 * An empty flag set prints its number, for example 0. A non-empty set prints EnumSet's list
	 * without brackets, as in "Read, Write", which parseEnumIgnoreCase can split on commas when
	 * constants print their names. Wrappers that are not flags print their Java constant.
	 */
	@Override
	public java.lang.String ToString() {
		if (this.isFlags()) {
			EnumSet<?> set = this.getFlags();
			if (set.isEmpty()) {
				// toInt64 does not read its resolver, so null is enough here.
				return java.lang.String.valueOf(toInt64(null));
			}
			java.lang.String str = set.toString();
			if (str.startsWith("["))
				str = str.substring(1, str.length()-1);
			return str;
		}
		return this.getEnumConstant().toString();
	}
	
	public java.lang.String toStringWithProvider(TypeResolver3 resolver) {
		return this.ToString();
	}
	
	/**
	 * Field.getShort accepts only short or byte fields, so an int- or long-backed wrapper reaches
	 * the RuntimeException below. getInt in toInt32 also widens short, and getLong in toInt64
	 * widens short and int.
	 */
	public short toInt16(TypeResolver3 resolver) {
		Field field = getValueField(this);
		if (field != null) {
			try {
				return field.getShort(this);
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
		throw new RuntimeException();
	}
	
	public int toInt32(TypeResolver3 resolver) {
		Field field = getValueField(this);
		if (field != null) {
			try {
				return field.getInt(this);
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
		throw new RuntimeException();
	}
	
	public long toInt64(TypeResolver3 resolver) {
		Field field = getValueField(this);
		if (field != null) {
			try {
				return field.getLong(this);
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
		throw new RuntimeException();
	}
	
	/**
	 * Reads the same signed long as toInt64. Unlike the other getters, a missing or unreadable
	 * field yields 0 instead of an exception.
	 */
	public long toUInt64(TypeResolver3 resolver) {
		Field field = getValueField(this);
		if (field != null) {
			try {
				return field.getLong(this);
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
		return 0;
	}
	
	/**
	 * getFloat and getDouble widen any integral mValue, so an int 5 gives 5.0. A missing field
	 * ends in CastException.
	 */
	public float toSingle(TypeResolver3 resolver) {
		Field field = getValueField(this);
		if (field != null) {
			try {
				return field.getFloat(this);
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
		throw new CastException();
	}
	
	public double toDouble(TypeResolver3 resolver) {
		Field field = getValueField(this);
		if (field != null) {
			try {
				return field.getDouble(this);
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
		throw new CastException();
	}
	
	/**
	 * Boxes the signed value as Int64 and leaves the boolean rule to ValueConverter.
	 */
	public boolean toBoolean(TypeResolver3 resolver) {
		return ValueConverter.toBoolean(Int64.fromLong(toInt64(resolver)), resolver);
	}
	
	private static Field getUnderlyingValueField(java.lang.Object obj) {
		return findFieldOf(obj, underlyingValueFieldName);
	}
	
	private static Field getValueField(java.lang.Object obj) {
		return findFieldOf(obj, valueFieldName);
	}
	
	private static Field getValueFieldOf(Type enumType) {
		return findFieldOfType(enumType, valueFieldName);
	}

	/**
	 * Looks on the runtime class of obj, so the wrapper subclass must declare or inherit the
	 * public field, not this base.
	 */
	private static Field findFieldOf(java.lang.Object obj, java.lang.String name) {
		if (obj == null)
			return null;
		return getField(obj.getClass(), name);
	}
	
	private static Field findFieldOfType(Type type, java.lang.String name) {
		if (type == null)
			return null;
		return getField(type.getJavaClass(), name);
	}
	
	/**
	 * Class.getField finds public fields only, inherited ones included. Any lookup failure becomes
	 * null, which each caller turns into its own result or exception.
	 */
	@SuppressWarnings("rawtypes")
	private static Field getField(Class clz, java.lang.String name) {
		try {
			Field field = clz.getField(name);
			field.setAccessible(true);
			return field;
		} catch (SecurityException e) {
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		}
		return null;
	}
	
	/**
	 * Widens each of the eight library integer wrappers to long; any other type, floating ones
	 * included, is rejected.
	 */
	private static long asLong(Object obj) {
		if (obj instanceof Int16) {
			return Int16.toShortFromObject(obj);
		}
		if (obj instanceof Int32) {
			return Int32.toIntFromObject(obj);
		}
		if (obj instanceof Int64) {
			return Int64.toLongFromObject(obj);
		}
		if (obj instanceof UInt64) {
			return UInt64.convertToLong(obj);
		}
		if (obj instanceof SByte) {
			return SByte.toByte((SByte) obj);
		}
		if (obj instanceof Byte) {
			return Byte.unwrapByte((Byte) obj);
		}
		if (obj instanceof UInt16) {
			return UInt16.toInt((UInt16) obj);
		}
		if (obj instanceof UInt32) {
			return UInt32.toLong((UInt32) obj);
		}
		
		// A type that is not handled is rejected.
		throw new InvalidArgumentException("value is not of a supported numeric type.");
	}
	
	// Converts a boxed value to the primitive type backing the enum.
	private static java.lang.Object convertValue(Class<?> backingType, java.lang.Object value) {
		// Library numeric objects go through asLong and are then narrowed by a Java cast that
		// keeps the low bits, so 70000 into a short backing becomes 4464. An unrecognized backing
		// type receives the full long.
		if (Object.class.isAssignableFrom(value.getClass())) {
			if (backingType.equals(short.class))
				return (short) asLong((Object) value);
			if (backingType.equals(int.class))
				return (int) asLong((Object) value);
			if (backingType.equals(long.class))
				return asLong((Object) value);
			return asLong((Object) value);
		}
		else {
			// Plain Java boxes convert through their own Number methods, which truncate the same
			// way: Long 300 into short stays 300.
			Class<?> valueClass = value.getClass();
			if (backingType.equals(short.class)) {
				if (valueClass.equals(short.class) || valueClass.equals(Short.class))
					return ((Short)value).shortValue();
				if (valueClass.equals(int.class) || valueClass.equals(Integer.class))
					return ((Integer)value).shortValue();
				if (valueClass.equals(long.class) || valueClass.equals(Long.class))
					return ((Long)value).shortValue();
			} else if (backingType.equals(int.class)) {
				if (valueClass.equals(short.class) || valueClass.equals(Short.class))
					return ((Short)value).intValue();
				if (valueClass.equals(int.class) || valueClass.equals(Integer.class))
					return ((Integer)value).intValue();
				if (valueClass.equals(long.class) || valueClass.equals(Long.class))
					return ((Long)value).intValue();
			} else if (backingType.equals(long.class)) {
				if (valueClass.equals(short.class) || valueClass.equals(Short.class))
					return ((Short)value).longValue();
				if (valueClass.equals(int.class) || valueClass.equals(Integer.class))
					return ((Integer)value).longValue();
				if (valueClass.equals(long.class) || valueClass.equals(Long.class))
					return ((Long)value).longValue();
			}
			return ((Long)value).longValue();
		}
	}
	
	private static Object wrap(java.lang.Object obj) {
		return ObjectBoxer.box(obj);
	}
	
	/**
	 * From a Java enum constant, reads its mUnderlyingValue wrapper, calls getUnderlyingEnum on it
	 * and returns that object's mValue boxed as Short, Integer or Long. getValues and
	 * parseSingleValue depend on that box type.
	 */
	@SuppressWarnings("rawtypes")
	private static java.lang.Object getConstantValue(java.lang.Object enm) {
		Object obj = getEnumObject(enm);
		Field field = getValueField(obj);
		if (field != null) {
			try {
				return field.get(obj);
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
		throw new InvalidArgumentException();
	}
	/**
	 * Returns the wrapper that a Java enum constant exposes through mUnderlyingValue and
	 * getUnderlyingEnum. A missing field or a reflection failure becomes InvalidArgumentException.
	 */
	@SuppressWarnings("rawtypes")
	private static Object getEnumObject(java.lang.Object enm) {
		Field field = getUnderlyingValueField(enm);
		if (field != null) {
			try {
				return ((Enum)field.get(enm)).getUnderlyingEnum();
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
		throw new InvalidArgumentException();
	}
	
	/**
	 * Picks the public constructor whose single parameter is the primitive matching the value's
	 * box, so Integer selects (int), and invokes it. Every reflection failure is rethrown as
	 * InvalidArgumentException wrapping the cause, including an exception thrown by the
	 * constructor itself.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static Enum createEnum(Class<?> enumClass, java.lang.Object value) {
		try {
			Class<?> primitiveType = toPrimitiveClass(value.getClass());
			Constructor<?> ctor = enumClass.getConstructor(primitiveType);
			return (Enum) ctor.newInstance(value);
		} catch (SecurityException e) {
			throw new InvalidArgumentException(e);
		} catch (NoSuchMethodException e) {
			throw new InvalidArgumentException(e);
		} catch (IllegalArgumentException e) {
			throw new InvalidArgumentException(e);
		} catch (InstantiationException e) {
			throw new InvalidArgumentException(e);
		} catch (IllegalAccessException e) {
			throw new InvalidArgumentException(e);
		} catch (InvocationTargetException e) {
			throw new InvalidArgumentException(e);
		}
	}
	
	/**
	 * Maps only the three boxes that convertValue produces; any other class gives null.
	 */
	private static Class<?> toPrimitiveClass(Class<?> cls) {
		if (cls.equals(Short.class))
			return short.class;
		if (cls.equals(Integer.class))
			return int.class;
		if (cls.equals(Long.class))
			return long.class;
		return null;
	}
	
	/**
	 * Text accepted by Long.parseLong is compared with each constant's boxed value; other text is
	 * compared with the constant field names. Both paths return the wrapper from getEnumObject,
	 * and a miss throws InvalidArgumentException.
	 */
	private static Object parseSingleValue(Class<?> enumClass, java.lang.String value, boolean ignoreCase, Field[] fields) {
		// Trimmed again because parseFlags passes raw comma-split items such as " Write".
		java.lang.String field = value.trim();
		if (field.length() == 0)
			throw new InvalidArgumentException("value is either an empty string (\"\") or only contains white space.");
		
		java.lang.Object[] enums = enumClass.getEnumConstants();
		
		long longVal = -1;
		boolean valIsNum = false;
		
		try {
			// Text that parses as a long is matched by value, never by name.
			longVal = Long.parseLong(field);
			valIsNum = true;
		} catch (NumberFormatException e) {
			valIsNum = false;
		}
		
		if (valIsNum) {
			for (int i = 0; i < enums.length; i++) {
				java.lang.Object enumValue = getConstantValue(enums[i]);
				// Compares against the box actually stored, so a short-backed constant of 5
				// matches "5", but text outside the short range can never match it.
				if (enumValue instanceof Long && (longVal == ((Long)enumValue).longValue()))
					return getEnumObject(enums[i]);
				if (enumValue instanceof Integer && (longVal == ((Integer)enumValue).intValue()))
					return getEnumObject(enums[i]);
				if (enumValue instanceof Short && (longVal == ((Short)enumValue).shortValue()))
					return getEnumObject(enums[i]);
			}
			throw new InvalidArgumentException("value is not a valid value of this enum.");
		}
		
		boolean isName = false;
		for (int i = 0; i < fields.length; i++) {
			if (ignoreCase)
				isName = fields[i].getName().equalsIgnoreCase(field);
			else
				isName = fields[i].getName().equals(field);
			if (isName) {
				try {
					// Enum constant fields are static, so get(null) returns the Java constant
					// itself, which getEnumObject turns into its wrapper.
					fields[i].setAccessible(true);
					return getEnumObject(fields[i].get(null));
				} catch (IllegalArgumentException e) {
					throw new InvalidArgumentException(e);
				} catch (IllegalAccessException e) {
					throw new InvalidArgumentException(e);
				}
			}
		}
		throw new InvalidArgumentException("value is a name, but not one of the named constants defined for the enumeration.");
	}
	
	// Parses each comma-separated item and ORs their values together.
	@SuppressWarnings("rawtypes")
	private static Object parseFlags(Class<?> enumClass, java.lang.String enumValue, boolean ignoreCase) {
		// String.split drops trailing empty items, so "A," parses as A alone. An empty item in the
		// middle, as in "A,,B", reaches parseSingleValue and is rejected as empty.
		java.lang.String[] items = enumValue.split(",");
		
		Object result = null;
		
		// The Java enum's backing primitive, reached through the declared type of its
		// mUnderlyingValue field.
		Class<?> backingType = getUnderlyingTypeOf(enumClass);
		Field[] fields = getEnumConstantFields(enumClass);
		long resultValue = 0;
		
		for (int i = 0; i < items.length; i++) {
			result = parseSingleValue(enumClass, items[i], ignoreCase, fields);
			Field valueField = getValueField(result);
			if (valueField == null)
				throw new InvalidArgumentException();
			try {
				// getLong widens short and int backings; items worth 1 and 4 accumulate to 5.
				resultValue = resultValue | valueField.getLong(result);
			} catch (IllegalArgumentException e) {
				throw new InvalidArgumentException(e);
			} catch (IllegalAccessException e) {
				throw new InvalidArgumentException(e);
			}
		}
		
		// The combined value need not equal any declared constant. It is narrowed to the backing
		// primitive and built into a new wrapper of the last item's class.
		java.lang.Object valueResult = convertValue(backingType, Long.valueOf(resultValue));
		return createEnum(result.getClass(), valueResult);
	}
	@SuppressWarnings("rawtypes")
	private static Field[] getDeclaredFieldsOf(Class<?> clz) {
		return clz.getDeclaredFields();
	}
	
	/**
	 * Keeps only fields the JVM marks as enum constants, dropping ordinary and synthetic fields.
	 */
	@SuppressWarnings("rawtypes")
	private static Field[] getEnumConstantFields(Class<?> clz) {
		Field[] fields = getDeclaredFieldsOf(clz);
		List<Field> list = new ArrayList<Field>();
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].isEnumConstant())
				list.add(fields[i]);
		}
		return list.toArray(new Field[list.size()]);
	}

	/**
	 * Accepts a Java enum, stepping through its mUnderlyingValue field's type to the wrapper
	 * class, or a wrapper class directly. Returns mValue's type, or null when the wrapper has no
	 * public mValue.
	 */
	@SuppressWarnings("rawtypes")
	private static Class<?> getUnderlyingTypeOf(Class<?> enumClass) {
		Class<?> type = enumClass;
		if (enumClass.isEnum()) {
			Field field = getField(enumClass, underlyingValueFieldName);
			type = field.getType();
		}
		Field field = getField(type, valueFieldName);
		if (field == null)
			return null;
		return field.getType();
	}
	
	/**
	 * The copy is whatever getUnderlyingEnum returns, not an instance built here.
	 */
	@Override
	public ValueType copyValue() {
		return getUnderlyingEnum();
	}

	/**
	 * Writes only a one-byte marker for this class level, which readObject reads back.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException {
		stream.writeByte(1);
	}
	
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		int version = stream.readByte();
	}

	/**
	 * Each call returns a new mscorlib assembly object.
	 */
	public static Assembly GetAssembly() {
		return new mscorlib();
	}

}
