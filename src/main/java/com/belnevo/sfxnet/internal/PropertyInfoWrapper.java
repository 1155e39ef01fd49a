/*
 * Presents a getter and setter pair of JavaMethodInfo objects as one framework property. getValue
 * uses only the getter and setValue only the setter. Both unwrap a JavaObjectWrapper target, call
 * the Java method reflectively and box or unbox values through ObjectBoxer. The name, the
 * declaring type and the annotations come from the getter when there is one, and otherwise from
 * the setter.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PropertyInfoWrapper extends MemberInfo
{

	private Type propertyType;
	/**
	 * Either accessor may be null; with both null, getName, getDeclaringType and the type-less
	 * getCustomAttributes return null.
	 */
	private JavaMethodInfo setter, getter;

	public PropertyInfoWrapper(Type propertyType, JavaMethodInfo getter,
			JavaMethodInfo setter)
	{
		this.propertyType = propertyType;
		this.getter = getter;
		this.setter = setter;
	}

	public Type getPropertyType()
	{
		return propertyType;
	}

	@Override
	public int getMemberType()
	{
		return 16;
	}

	public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object obj,
			com.belnevo.sfxnet.System.Object[] index)
	{
		Object result = null;
		try
		{
			// index is passed to the getter as its whole argument list, so a plain getter needs a
			// null or empty index.
			return ObjectBoxer
					.box(getter.method.invoke(unwrap(obj), (Object[]) index));
		}
		catch (IllegalArgumentException x)
		{
			// Bad arguments become InvalidArgumentException, access failures SystemException, and
			// exceptions thrown inside the getter ReflectionException, each keeping the cause.
			throw new InvalidArgumentException(x);
		}
		catch (IllegalAccessException x)
		{
			throw new SystemException(x);
		}
		catch (InvocationTargetException x)
		{
			throw new ReflectionException(x);
		}
	}

	private Object unwrap(com.belnevo.sfxnet.System.Object obj)
	{
		// Only JavaObjectWrapper instances are unwrapped; any other framework object goes to the
		// method as it is.
		if (obj instanceof ObjectBoxer.JavaObjectWrapper)
			return ObjectBoxer.JavaObjectWrapper.unwrap(obj);
		else
			return obj;
	}

	public void setValue(com.belnevo.sfxnet.System.Object obj, com.belnevo.sfxnet.System.Object value,
			com.belnevo.sfxnet.System.Object[] index)
	{
		try
		{
			// The value is unboxed into a one-element argument array, which fits a setter with a
			// single parameter.
			Object[] params = new Object[1];
			params[0] = ObjectBoxer.unbox(value);
			// Only the value is passed to the setter; the index argument is ignored and obj is
			// unwrapped first.
			setter.method.invoke(unwrap(obj), params);
		}
		catch (IllegalArgumentException x)
		{
			throw new InvalidArgumentException(x);
		}
		catch (IllegalAccessException x)
		{
			throw new SystemException(x);
		}
		catch (InvocationTargetException x)
		{
			throw new ReflectionException(x);
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object[] getCustomAttributes(boolean inherit)
	{
		// Annotations come from the getter's method if there is one, else from the setter's; the
		// two sets are never merged.
		Method method = getter != null ? getter.method : null;
		if (method == null)
			method = setter != null ? setter.method : null;
		if (method == null)
			return null;
		Annotation[] annotations;
		if (inherit)
		{
			annotations = method.getAnnotations();
		}
		else
		{
			annotations = method.getDeclaredAnnotations();
		}
		AnnotationAttribute[] attributes = new AnnotationAttribute[annotations.length];
		for (int i = 0; i < attributes.length; ++i)
		{
			attributes[i] = new AnnotationAttribute(annotations[i]);
		}
		return attributes;
	}

	@Override
	public com.belnevo.sfxnet.System.Object[] getCustomAttributes(Type attrType, boolean inherit)
	{
		Class cls = attrType.getJavaClass();
		// A type with no Java class yields an empty array before the accessors are checked, while
		// a property with no accessors yields null.
		if (cls == null)
			return new AnnotationAttribute[0];
		Method method = getter != null ? getter.method : null;
		if (method == null)
			method = setter != null ? setter.method : null;
		if (method == null)
			return null;
		Annotation annotation = null;
		if (!inherit)
		{
			Annotation[] annotations = method.getDeclaredAnnotations();
			for (int i = 0; i < annotations.length; ++i)
			{
				if (cls.equals(annotations[i].annotationType()))
				{
					annotation = annotations[i];
					break;
				}
			}
		}
		else
		{
			annotation = method.getAnnotation(cls);
		}
		if (annotation == null)
			return new AnnotationAttribute[0];
		AnnotationAttribute[] attributes = new AnnotationAttribute[1];
		attributes[0] = new AnnotationAttribute(annotation);
		return attributes;
	}

	@Override
	public Type getDeclaringType()
	{
		if (getter != null)
			return Type.fromClass(getter.method.getDeclaringClass());
		if (setter != null)
			return Type.fromClass(setter.method.getDeclaringClass());
		return null;
	}

	public boolean hasGetter()
	{
		return getGetter() != null;
	}

	public boolean hasSetter()
	{
		return getSetter() != null;
	}

	public JavaMethodInfo getGetter()
	{
		return getter;
	}

	public JavaMethodInfo getSetter()
	{
		return setter;
	}

	@Override
	public String getName()
	{
		if (getter != null)
		{
			// The first three characters of the accessor name are dropped, so getWidth or setWidth
			// gives Width.
			return getter.getName().substring(3);
		}
		else if (setter != null)
		{
			return setter.getName().substring(3);
		}

		return null;
	}

	@Override
	public boolean isDefined(Type attributeType, boolean inherit)
	{

		if (attributeType == null)
		{
			throw new NullArgumentException();
		}
		// Framework Attribute classes answer false at once; any other class that is not an
		// annotation throws InvalidArgumentException.
		if (Attribute.class.isAssignableFrom(attributeType.getJavaClass()))
		{
			return false;
		}
		if (!Annotation.class.isAssignableFrom(attributeType.getJavaClass()))
		{
			throw new InvalidArgumentException();
		}
		return (getter != null && getter.isDefined(attributeType, inherit))
				|| (setter != null && setter.isDefined(attributeType, inherit));
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
