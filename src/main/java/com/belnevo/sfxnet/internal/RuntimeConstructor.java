/*
 * Wraps a Java constructor so reflection callers can treat it as a method base. Every invoke
 * overload funnels into createInstance, which unboxes the framework arguments, calls the
 * constructor with access checks suppressed, and boxes the new object. Java reflection failures
 * are turned into the framework's own exceptions. Name, declaring type, parameters and attribute
 * queries are read straight from the wrapped constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

/**
 * Presents a java.lang.reflect.Constructor as a reflected constructor (member-type code 1). The
 * arguments are unboxed before the call, as in JavaMethodInfo.
 */
public class RuntimeConstructor extends MethodBase
{

	Constructor<?> constructor;

	public RuntimeConstructor(Constructor<?> constructor)
	{
		this.constructor = constructor;
	}

	@Override
	public int getMemberType()
	{
		return 1;
	}

	public com.belnevo.sfxnet.System.Object invoke(com.belnevo.sfxnet.System.Object[] parameters)
	{
		return createInstance(parameters);
	}

	/**
	 * The flags, binder and culture do not affect the call.
	 */
	public com.belnevo.sfxnet.System.Object invoke(int invokeAttr, Binder binder,
			com.belnevo.sfxnet.System.Object[] parameters, CultureInfo culture)
	{
		return createInstance(parameters);
	}

	/**
	 * A constructor always makes a new object, so obj is not used.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object invoke(com.belnevo.sfxnet.System.Object obj, int invokeAttr,
			Binder binder, com.belnevo.sfxnet.System.Object[] parameters, CultureInfo culture)
	{
		return createInstance(parameters);
	}

	public com.belnevo.sfxnet.System.Object createInstance(com.belnevo.sfxnet.System.Object[] parameters)
	{
		try
		{
			// setAccessible lets non-public constructors run as well; without it, a private
			// constructor would raise IllegalAccessException and surface as MemberAccessFault.
			constructor.setAccessible(true);
			// unboxArray turns framework values such as an Int32 into plain Java values that match
			// the parameter types, and the new instance is boxed back for the caller.
			return ObjectBoxer.box(constructor.newInstance(ObjectBoxer.unboxArray(parameters)));
		}
		catch (IllegalArgumentException x)
		{
			// Raised for a wrong argument count or an argument that cannot be converted to its
			// parameter type.
			throw new InvalidArgumentException(x);
		}
		catch (InstantiationException x)
		{
			// InstantiationException comes from constructing an abstract class.
			throw new TypeLoadException();
		}
		catch (IllegalAccessException x)
		{
			throw new MemberAccessFault();
		}
		catch (InvocationTargetException x)
		{
			// The constructor's own exception is kept as the cause.
			throw new ReflectionException(x);
		}
	}

	@Override
	public String getName()
	{
		// the framework's name for every instance constructor
		return ".ctor";
	}

	@Override
	public Type getDeclaringType()
	{
		return Type.fromClass(constructor.getDeclaringClass());
	}

	@Override
	public ParamInfo[] getParameters()
	{
		// Each Java parameter class is mapped through Type.fromClass; a parameterless constructor
		// gives an empty array.
		Class<?>[] args = constructor.getParameterTypes();
		ParamInfo[] paramInfos = new ParamInfo[args.length];
		for (int i = 0; i < args.length; ++i)
			paramInfos[i] = new ParamInfo(Type.fromClass(args[i]));
		return paramInfos;
	}

	@Override
	public boolean isStatic()
	{
		// A constructor builds an instance, so it is reported as non-static.
		return false;
	}

	@Override
	public boolean isPublic()
	{
		return Modifier.isPublic(constructor.getModifiers());
	}

	@Override
	public com.belnevo.sfxnet.System.Object[] getCustomAttributes(boolean inherit)
	{
		// The inherit flag is not passed on to the lookup.
		return getDeclaredAttributes(constructor);
	}

	@Override
	public com.belnevo.sfxnet.System.Object[] getCustomAttributes(Type attributeType, boolean inherit)
	{
		return getDeclaredAttributes(constructor, attributeType);
	}

	@Override
	public boolean isDefined(Type attributeType, boolean inherit)
	{
		return isDeclared(constructor, attributeType);
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}
