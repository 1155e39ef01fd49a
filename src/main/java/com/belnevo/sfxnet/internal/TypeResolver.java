package com.belnevo.sfxnet.internal;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;

/**
 * Static helpers that find classes, methods and annotations by name. Each lookup gives null when
 * nothing is found instead of throwing.
 */
public class TypeResolver
{

	/**
	 * Loads the class through the thread's context class loader first, then through this
	 * library's own loader.
	 */
	public static Class<?> getClass(String className)
	{
		if (className == null)
			return null;
		// The context loader is tried first; when it is null or cannot find the name, this
		// library's loader is used.
		ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
		if (contextLoader != null)
		{
			Class<?> c = load(className, contextLoader);
			if (c != null)
				return c;
		}
		return load(className, TypeResolver.class.getClassLoader());
	}

	private static Class<?> load(String className, ClassLoader loader)
	{
		try
		{
			// true runs the class's static initializer as it is loaded.
			return Class.forName(className, true, loader);
		}
		catch (ClassNotFoundException e)
		{
			// Only ClassNotFoundException becomes null; linkage and initializer errors still
			// propagate.
			return null;
		}
	}

	/**
	 * The class of that name, when the object is an instance of it (or the object is null).
	 */
	public static Class<?> findType(String typeName, Object o)
	{
		Class<?> c = getClass(typeName);
		if (c == null)
			return null;
		if (o != null && !c.isInstance(o))
			return null;
		return c;
	}

	/**
	 * The nested class named suffix (for example X$Resolver) of the class, or else of the class
	 * that TypeMapper pairs with it.
	 */
	public static Class<?> findRelatedClass(Class<?> c, String suffix)
	{
		if (c == null)
			return null;
		Class<?> related = getClass(c.getName() + "$" + suffix);
		if (related != null)
			return related;
		Class<?> mapped = TypeMapper.toNetType(c);
		// When TypeMapper maps the class to itself there is no second place to look.
		if (mapped != c)
			return getClass(mapped.getName() + "$" + suffix);
		return null;
	}

	/**
	 * The public method with that name taking one argument of exactly argType, or null.
	 */
	public static Method getMethod(Class<?> c, String name, Class<?> argType)
	{
		try
		{
			// Parameter types must match exactly: a method declared with a supertype of argType is
			// not found.
			return c.getMethod(name, argType);
		}
		catch (NoSuchMethodException e)
		{
			return null;
		}
	}

	/**
	 * The annotation of that type declared directly on the element, not inherited; null if
	 * absent.
	 */
	public static <A extends Annotation> A getDeclaredAnnotation(AnnotatedElement element, Class<A> annotationClass)
	{
		return element.getDeclaredAnnotation(annotationClass);
	}

}
