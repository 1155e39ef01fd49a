/*
 * Delegate type whose targets take a System.Object sender and a MouseEventArgs. A target is named
 * by an instance and method name, or by a type name and method name. Invoke passes its arguments
 * to invokeVoid, and Clone copies through the protected copy constructor. The nested Resolver
 * hands every conversion to MouseListener.Resolver unchanged.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.MouseListener;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.SfxRuntimeException;
import com.belnevo.sfxnet.internal.MulticastDelegate;

public class MouseEventHandler extends MulticastDelegate
{
	protected MouseEventHandler(MouseEventHandler delegate)
	{
		super(delegate);
	}

	public MouseEventHandler(Object obj, String methodName)
	{
		// Both public constructors pass the base class the same two-element parameter type array:
		// System.Object, then MouseEventArgs.
		super(obj, methodName, new Class<?>[] { com.belnevo.sfxnet.System.Object.class, MouseEventArgs.class });
	}

	public MouseEventHandler(String typeName, String methodName)
	{
		super(typeName, methodName, new Class<?>[] { com.belnevo.sfxnet.System.Object.class, MouseEventArgs.class });
	}

	public void Invoke(Object... args) throws SfxRuntimeException
	{
		invokeVoid(args);
	}

	/**
	 * Builds the copy through the protected constructor, so it keeps this handler's runtime type.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new MouseEventHandler(this);
	}

	// =================================================================================
	// Resolver class
	public static class Resolver
	{
		public static Object getNETObject(Object apiObject)
		{
			return MouseListener.Resolver.getNETObject(apiObject);
		}

		public static Object getNETObject(Object owner, Object apiObject)
		{
			return MouseListener.Resolver.getNETObject(owner, apiObject);
		}

		public static Object getAPIObject(Object clrObject)
		{
			return MouseListener.Resolver.getAPIObject(clrObject);
		}

		public static ObjectResolver getResolver()
		{
			return MouseListener.Resolver.getResolver();
		}
	}
}
