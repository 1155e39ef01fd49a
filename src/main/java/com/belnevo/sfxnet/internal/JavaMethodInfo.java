/*
 * Adapts a java.lang.reflect.Method to the framework's MethodBase view. A call enters through
 * invoke, which unboxes the framework arguments, calls the Java method reflectively and boxes the
 * result. Reflection failures become InvalidArgumentException or ReflectionException. Annotations
 * on the method appear as custom attributes, each wrapped in an AnnotationAttribute. Parameter and
 * return types are turned into framework Types through Type.fromClass.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaMethodInfo extends MethodBase
{

	Method method;

	public JavaMethodInfo(Method method)
	{
		this.method = method;
	}

	@Override
	public int getMemberType()
	{
		return 8;
	}

	@Override
	public com.belnevo.sfxnet.System.Object invoke(com.belnevo.sfxnet.System.Object obj,
			com.belnevo.sfxnet.System.Object[] args)
	{
		// Short form: invoke attributes 0, no binder and no culture; the full overload does not
		// read any of the three.
		return invoke(obj, 0, null, args, null);
	}

	@Override
	public com.belnevo.sfxnet.System.Object invoke(com.belnevo.sfxnet.System.Object obj, int invokeAttr,
			Binder binder, com.belnevo.sfxnet.System.Object[] parameters, CultureInfo culture)
	{
		// obj reaches the Java method as given and only the parameters are unboxed; the raw return
		// value, which is null for a void method, is boxed.
		return ObjectBoxer.box(invokeRaw(obj, ObjectBoxer.unboxArray(parameters)));
	}

	private Object invokeRaw(Object obj, Object[] parameters)
	{
		try
		{
			// setAccessible(true) runs on every call, so non-public methods can be invoked as
			// well.
			method.setAccessible(true);
			return method.invoke(obj, parameters);
		}
		catch (IllegalArgumentException x)
		{
			// Wrong argument count or types surface as InvalidArgumentException without the
			// original exception. An exception thrown by the method itself arrives wrapped in
			// InvocationTargetException and becomes ReflectionException.
			throw new InvalidArgumentException();
		}
		catch (IllegalAccessException x)
		{
			throw new ReflectionException(x);
		}
		catch (InvocationTargetException x)
		{
			throw new ReflectionException(x);
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object[] getCustomAttributes(boolean inherit)
	{
		Annotation[] annotations;

		// inherit selects getAnnotations; otherwise getDeclaredAnnotations is used. Results are
		// wrapped one to one, so an unannotated method yields an empty array.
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
	public com.belnevo.sfxnet.System.Object[] getCustomAttributes(Type attributeType, boolean inherit)
	{
		Class cls = attributeType.getJavaClass();
		if (cls == null)
			return new AnnotationAttribute[0];
		Annotation annotation = null;
		// Without inherit, the declared annotations are scanned for an exact annotation-type match
		// and the first match wins, so the result holds at most one attribute.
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
		return Type.fromClass(method.getDeclaringClass());
	}

	@Override
	public String getName()
	{
		return method.getName();
	}

	@Override
	public ParamInfo[] getParameters()
	{
		Class[] args = method.getParameterTypes();
		ParamInfo[] paramInfos = new ParamInfo[args.length];
		for (int i = 0; i < args.length; ++i)
			paramInfos[i] = new ParamInfo(Type.fromClass(args[i]));
		return paramInfos;
	}

	@Override
	public boolean isStatic()
	{
		return Modifier.isStatic(method.getModifiers());
	}

	@Override
	public boolean isPublic()
	{
		return Modifier.isPublic(method.getModifiers());
	}

	@Override
	public boolean isDefined(Type attributeType, boolean inherit)
	{
		if (attributeType == null)
			throw new NullArgumentException();
		// Only annotation types are accepted; any other Java class throws
		// InvalidArgumentException.
		if (!Annotation.class.isAssignableFrom(attributeType.getJavaClass()))
			throw new InvalidArgumentException();
		Class javaClass = attributeType.getJavaClass();
		if (inherit)
			return method.getAnnotation(javaClass) != null;
		else
			return TypeResolver.getDeclaredAnnotation(method, javaClass) != null;
	}

	public Type getReturnType()
	{
		return Type.fromClass(method.getReturnType());
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
