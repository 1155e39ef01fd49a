/*
 * Delegate type for handlers that take an Object sender and SizeEventArgs. A handler is bound
 * either to a target object or to a class name, plus a method name, with the parameter types fixed
 * in both constructors. Invoke passes its arguments to invokeVoid, and Clone builds a new handler
 * through the copy constructor.
 */
package com.belnevo.sfxnet.internal;

public class SizeHandler extends MulticastDelegate {
    protected SizeHandler(SizeHandler other) {
        super(other);
    }

    public SizeHandler(Object target, String methodName) {
        super(target, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, SizeEventArgs.class});
    }

    public SizeHandler(String className, String methodName) {
        super(className, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, SizeEventArgs.class});
    }

    public void Invoke(Object... args) throws SfxRuntimeException {
        this.invokeVoid(args);
    }

    @Override
    public com.belnevo.sfxnet.System.Object Clone() {
        return new SizeHandler(this);
    }
}
