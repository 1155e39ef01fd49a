/*
 * Defines the abstract member contract and three static helpers that turn a field's or
 * constructor's Java annotations into AnnotationAttribute values. The helpers read only declared
 * annotations, and they look up a single type through TypeResolver.getDeclaredAnnotation.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

/**
 * Base of every reflected member: types, constructors, fields, methods and properties.
 * getMemberType tells them apart: 1 constructor, 4 field, 8 method, 16 property, 32 type.
 */
public abstract class MemberInfo extends com.belnevo.sfxnet.System.Object
{

	protected MemberInfo()
	{
		super();
	}

	public abstract int getMemberType();

	public abstract String getName();

	public abstract Type getDeclaringType();

	public abstract com.belnevo.sfxnet.System.Object[] getCustomAttributes(boolean inherit);

	public abstract com.belnevo.sfxnet.System.Object[] getCustomAttributes(Type attributeType, boolean inherit);

	public abstract boolean isDefined(Type attributeType, boolean inherit);

	/**
	 * The annotations of a field or constructor; these are not inherited, so both settings of
	 * inherit read the declared ones.
	 */
	protected static com.belnevo.sfxnet.System.Object[] getDeclaredAttributes(AnnotatedElement element)
	{
		Annotation[] annotations = element.getDeclaredAnnotations();
		// There is one attribute per declared annotation, in the same order; an element with no
		// annotations gives an empty array.
		AnnotationAttribute[] attributes = new AnnotationAttribute[annotations.length];
		for (int i = 0; i < attributes.length; ++i)
		{
			attributes[i] = new AnnotationAttribute(annotations[i]);
		}
		return attributes;
	}

	protected static com.belnevo.sfxnet.System.Object[] getDeclaredAttributes(AnnotatedElement element, Type attributeType)
	{
		Class cls = attributeType.getJavaClass();
		// A type with no Java class, or one that is not an annotation, gives an empty array rather
		// than an error.
		if (cls == null || !Annotation.class.isAssignableFrom(cls))
			return new AnnotationAttribute[0];
		// Only one annotation of the type is looked up, so the result holds zero or one attribute.
		Annotation annotation = TypeResolver.getDeclaredAnnotation(element, cls);
		if (annotation == null)
			return new AnnotationAttribute[0];
		return new AnnotationAttribute[] { new AnnotationAttribute(annotation) };
	}

	protected static boolean isDeclared(AnnotatedElement element, Type attributeType)
	{
		// Unlike getDeclaredAttributes, this method throws on a null type or a non-annotation type
		// instead of returning a negative answer.
		if (attributeType == null)
			throw new NullArgumentException();
		if (!Annotation.class.isAssignableFrom(attributeType.getJavaClass()))
			throw new InvalidArgumentException();
		Class cls = attributeType.getJavaClass();
		return TypeResolver.getDeclaredAnnotation(element, cls) != null;
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
