/*
 * Same shape as DelegateInvoker2: built from a target object or class name plus a method name,
 * with one com.belnevo.sfxnet.System.Object parameter type. ThreadContext stores one as
 * threadStart and calls Invoke with the start argument, which reaches invokeVoid; Clone uses the
 * protected copy constructor.
 */
package com.belnevo.sfxnet.internal;

public class MemberInvoker extends MulticastDelegate {
	
	protected MemberInvoker(MemberInvoker origin) {
		super(origin);
	}

	@SuppressWarnings("unchecked")
	public MemberInvoker(Object target, String methodName) {
		super(target, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class });
	}
	@SuppressWarnings("unchecked")
	public MemberInvoker(String targetClass, String methodName) {
		super(targetClass, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class });
	}
	
	public void Invoke(Object... arguments) throws SfxRuntimeException {
		invokeVoid(arguments);
	}

	
	@Override
	public com.belnevo.sfxnet.System.Object Clone() {
		return new MemberInvoker(this);
	}
}
