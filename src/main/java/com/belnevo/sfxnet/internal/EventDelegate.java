/*
 * Multicast delegate bound to a method taking a framework Object sender and PlainEventArgs, found
 * either on a target instance or by type name. Invoke forwards its arguments to invokeVoid, so any
 * return value is discarded, and Clone builds a new delegate through the copy constructor.
 */
package com.belnevo.sfxnet.internal;

public class EventDelegate extends MulticastDelegate
{
    protected EventDelegate(EventDelegate d)
    {
        super(d);
    }
    public EventDelegate(final Object target, final String methodName)
    {
        super(target, methodName, new Class<?>[] {com.belnevo.sfxnet.System.Object.class, PlainEventArgs.class});
    }
    public EventDelegate(final String typeName, final String methodName)
    {
        super(typeName, methodName, new Class<?>[] {com.belnevo.sfxnet.System.Object.class, PlainEventArgs.class});
    }

    public void Invoke(Object ... p) throws SfxRuntimeException
    {
        invokeVoid(p);
    }
    @Override
    public com.belnevo.sfxnet.System.Object Clone()
    {
        return new EventDelegate(this);
    }
}
