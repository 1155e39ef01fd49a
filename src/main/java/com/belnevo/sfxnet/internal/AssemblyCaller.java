/*
 * Wraps a delegate whose target method takes a framework Object and an AssemblyEventArgs, and
 * calls that method reflectively to get an Assembly back. invokeAssembly passes its arguments
 * unchanged through invokeInternal to invokeMethod. invokeMethod uses the target and method
 * inherited from the MulticastDelegate base.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.lang.reflect.Method;

public class AssemblyCaller extends MulticastDelegate
{

	protected AssemblyCaller(AssemblyCaller target)
	{
		super(target);
	}

	public AssemblyCaller(Object target, String methodName)
	{
		// The base receives the expected parameter types with the method name: framework Object,
		// then AssemblyEventArgs.
		super(target, methodName, new Class[]
				{ com.belnevo.sfxnet.System.Object.class, AssemblyEventArgs.class });
	}

	public AssemblyCaller(String className, String methodName)
	{
		super(className, methodName, new Class[]
				{ com.belnevo.sfxnet.System.Object.class, AssemblyEventArgs.class });
	}

	public Assembly invokeAssembly(Object... args) throws SfxRuntimeException
	{
		return invokeInternal(args);
	}

	private Assembly invokeInternal(Object[] args) throws SfxRuntimeException
	{
		return invokeMethod(target, method, args);
	}

	private Assembly invokeMethod(Object target, Method method, Object[] args)
			throws SfxRuntimeException
	{
		// A null method is reported early, with the target named in the message.
		if (method == null)
			throw new SfxRuntimeException(
					"Trying to call non-existant method on " + target);
		try
		{
			// Any failure, including a result that is not an Assembly, comes back as
			// SfxRuntimeException.
			return (Assembly) method.invoke(target, args);
		}
		catch (Exception e)
		{
			throw new SfxRuntimeException(e);
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		// The copy is built through the protected copy constructor, which hands this caller to the
		// base.
		return new AssemblyCaller(this);
	}
}
