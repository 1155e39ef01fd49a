/*
 * Wraps a multicast delegate bound to a method shaped like an event handler, taking a
 * System.Object and an EventArgsImpl. The delegate is invoked with no return value and cloned
 * through the copy constructor.
 */
package com.belnevo.sfxnet.internal;

public class BoundMethod extends MulticastDelegate
{

	protected BoundMethod(BoundMethod scope)
	{
		super(scope);
	}

	public BoundMethod(Object instance, String methodName)
	{
		// The parameter types fixed here limit binding to methods whose signature is
		// (System.Object, EventArgsImpl).
		super(instance, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, EventArgsImpl.class});
	}

	public BoundMethod(String typeName, String methodName)
	{
		super(typeName, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, EventArgsImpl.class});
	}

	public void Invoke(Object... params) throws SfxRuntimeException
	{
		invokeVoid(params);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new BoundMethod(this);
	}
}
