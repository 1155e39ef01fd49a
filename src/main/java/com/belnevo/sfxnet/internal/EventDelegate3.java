/*
 * Delegate binding a method, named on a target or a type, whose parameters are a framework Object
 * and HostEventArgs; Invoke forwards to invokeVoid and Clone copies via the protected constructor.
 */
package com.belnevo.sfxnet.internal;

public class EventDelegate3 extends MulticastDelegate {

	protected EventDelegate3(EventDelegate3 item) {
		super(item);
	}

	public EventDelegate3(Object target, String functionName) {
		super(target, functionName, new Class[] { com.belnevo.sfxnet.System.Object.class, HostEventArgs.class });
	}
	public EventDelegate3(String typeName, String functionName) {
		super(typeName, functionName, new Class[] { com.belnevo.sfxnet.System.Object.class, HostEventArgs.class });
	}
	public void Invoke(Object... args) throws SfxRuntimeException {
		invokeVoid(args);
	}
	@Override
	public com.belnevo.sfxnet.System.Object Clone() {
		return new EventDelegate3(this);
	}
}
