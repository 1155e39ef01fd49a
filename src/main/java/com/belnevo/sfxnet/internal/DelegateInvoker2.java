/*
 * Delegate built from a target object or class name, a method name, and a parameter list of one
 * com.belnevo.sfxnet.System.Object. Invoke passes its arguments to invokeVoid, Clone copies
 * through the protected constructor, and AsyncExecutor runs these on its pool.
 */
package com.belnevo.sfxnet.internal;

public class DelegateInvoker2 extends MulticastDelegate {
	
	protected DelegateInvoker2(DelegateInvoker2 origin) {
		super(origin);
	}

	@SuppressWarnings("unchecked")
	public DelegateInvoker2(Object target, String methodName) {
		super(target, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class });
	}
	@SuppressWarnings("unchecked")
	public DelegateInvoker2(String targetClass, String methodName) {
		super(targetClass, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class });
	}
	
	public void Invoke(Object... args) throws SfxRuntimeException {
		invokeVoid(args);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone() {
		return new DelegateInvoker2(this);
	}
}
