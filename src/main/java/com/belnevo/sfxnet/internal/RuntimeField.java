package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.lang.reflect.Field;

/**
 * Presents a java.lang.reflect.Field as a FieldInfo. Values are boxed when read and unboxed when
 * the field holds a plain Java type.
 */
public class RuntimeField extends FieldInfo
{

	Field field;

	public RuntimeField(Field field)
	{
		this.field = field;
	}

	@Override
	public String getName()
	{
		return field.getName();
	}

	@Override
	public Type getDeclaringType()
	{
		return Type.fromClass(field.getDeclaringClass());
	}

	@Override
	public Type getFieldType()
	{
		return Type.fromClass(field.getType());
	}

	@Override
	public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object obj)
	{
		try
		{
			// Lets private fields be read as well; it is set again on every call.
			field.setAccessible(true);
			// obj may be null only for a static field; for an instance field, Field.get throws
			// NullPointerException.
			return ObjectBoxer.box(field.get(obj));
		}
		catch (IllegalArgumentException x)
		{
			throw new InvalidArgumentException(x);
		}
		catch (IllegalAccessException x)
		{
			throw new MemberAccessFault();
		}
	}

	/**
	 * A framework value is unboxed when the field cannot hold it as it is, for example an Int32
	 * for an int field.
	 */
	@Override
	public void setValue(com.belnevo.sfxnet.System.Object obj, Object value)
	{
		// A value the field type already accepts, or any plain Java value, is passed through
		// unchanged.
		if (value instanceof com.belnevo.sfxnet.System.Object && !field.getType().isInstance(value))
		{
			value = ObjectBoxer.unbox((com.belnevo.sfxnet.System.Object) value);
		}
		try
		{
			field.setAccessible(true);
			// A value that still does not match after unboxing ends up as
			// InvalidArgumentException.
			field.set(obj, value);
		}
		catch (IllegalArgumentException x)
		{
			throw new InvalidArgumentException(x);
		}
		catch (IllegalAccessException x)
		{
			throw new MemberAccessFault();
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object[] getCustomAttributes(boolean inherit)
	{
		return getDeclaredAttributes(field);
	}

	@Override
	public com.belnevo.sfxnet.System.Object[] getCustomAttributes(Type attributeType, boolean inherit)
	{
		return getDeclaredAttributes(field, attributeType);
	}

	@Override
	public boolean isDefined(Type attributeType, boolean inherit)
	{
		return isDeclared(field, attributeType);
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
