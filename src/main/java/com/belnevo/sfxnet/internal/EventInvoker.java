/*
 * Delegate over a handler that takes a framework Object and AssemblyLoadEventArgs; Invoke forwards
 * the arguments to the base's void invocation.
 */
package com.belnevo.sfxnet.internal;

public class EventInvoker extends MulticastDelegate
{
	protected EventInvoker(EventInvoker target)
	{
		super(target);
	}

	public EventInvoker(Object target, String methodName)
	{
		// Parameter types handed to the base: framework Object, then AssemblyLoadEventArgs.
		super(target, methodName, new Class[]
				{ com.belnevo.sfxnet.System.Object.class, AssemblyLoadEventArgs.class });
	}

	public EventInvoker(String className, String methodName)
	{
		super(className, methodName, new Class[]
				{ com.belnevo.sfxnet.System.Object.class, AssemblyLoadEventArgs.class });
	}

	public void Invoke(Object... args) throws SfxRuntimeException
	{
		// Failures in the handler come back as SfxRuntimeException.
		invokeVoid(args);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new EventInvoker(this);
	}
}
