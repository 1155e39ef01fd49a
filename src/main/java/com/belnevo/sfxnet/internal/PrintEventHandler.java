/*
 * Delegate for begin-print and end-print events whose target method takes a System.Object sender
 * and a PrintEventArgs. It binds either to an instance or to a type name, plus a method name.
 * Invoke forwards its arguments to invokeVoid, and Clone uses the copy constructor.
 */
package com.belnevo.sfxnet.internal;

public class PrintEventHandler extends MulticastDelegate
{
	protected PrintEventHandler(PrintEventHandler rhs)
	{
		super(rhs);

	}

	public PrintEventHandler(Object handlerInstance, String handlerMethodName)
	{
		super(handlerInstance, handlerMethodName, new Class[] { com.belnevo.sfxnet.System.Object.class, PrintEventArgs.class });

	}

	public PrintEventHandler(String handlerTypeName, String handlerMethodName)
	{
		super(handlerTypeName, handlerMethodName, new Class[] { com.belnevo.sfxnet.System.Object.class, PrintEventArgs.class });

	}

	public void Invoke(Object... argList) throws SfxRuntimeException
	{
		this.invokeVoid(argList);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new PrintEventHandler(this);
	}
}
