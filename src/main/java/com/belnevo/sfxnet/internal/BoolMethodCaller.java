/*
 * Delegate over a method that takes a Type and a framework Object; evaluate forwards its arguments
 * to the base's boolean invocation and returns the result.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public class BoolMethodCaller extends MulticastDelegate
{

	private static final long serialVersionUID = -5388880602761933476L;

	protected BoolMethodCaller(BoolMethodCaller target)
	{
		super(target);
	}

	public BoolMethodCaller(Object target, String methodName)
	{
		// The Class array gives the parameter types expected for methodName: Type, then framework
		// Object.
		super(target, methodName, new Class[]
				{ Type.class, com.belnevo.sfxnet.System.Object.class });
	}

	public BoolMethodCaller(String className, String methodName)
	{
		super(className, methodName, new Class[]
				{ Type.class, com.belnevo.sfxnet.System.Object.class });
	}

	public boolean evaluate(Object... args) throws SfxRuntimeException
	{
		return invokeBoolean(args);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new BoolMethodCaller(this);
	}
}
