/*
 * Delegate for print-page events whose target method takes a System.Object sender and a
 * PrintPageEventArgs. It binds either to an instance or to a type name, plus a method name. Invoke
 * forwards its arguments to invokeVoid, and Clone uses the copy constructor.
 */
package com.belnevo.sfxnet.internal;

public class PrintPageHandler extends MulticastDelegate
{
	protected PrintPageHandler(PrintPageHandler rhs)
	{
		super(rhs);

	}

	public PrintPageHandler(Object handlerInstance, String handlerMethodName)
	{
		super(handlerInstance, handlerMethodName, new Class[] { com.belnevo.sfxnet.System.Object.class, PrintPageEventArgs.class });

	}

	public PrintPageHandler(String handlerTypeName, String handlerMethodName)
	{
		super(handlerTypeName, handlerMethodName, new Class[] { com.belnevo.sfxnet.System.Object.class, PrintPageEventArgs.class });

	}

	public void Invoke(Object... argList) throws SfxRuntimeException
	{
		this.invokeVoid(argList);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new PrintPageHandler(this);
	}
}
