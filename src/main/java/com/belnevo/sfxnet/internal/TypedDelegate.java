/*
 * Generic MulticastDelegate whose invoke2 forwards its arguments to invokeBoolean and returns that
 * result.
 */
package com.belnevo.sfxnet.internal;

public class TypedDelegate<T>
    extends MulticastDelegate
{
    protected TypedDelegate(TypedDelegate<T> src)
    {
        super(src);
    }

    public TypedDelegate(Object target, String methodName)
    {
        super(target, methodName);
    }

    public TypedDelegate(String className, String methodName)
    {
        super(className, methodName);
    }

    public boolean invoke2(Object... args) throws SfxRuntimeException
    {
        return invokeBoolean(args);
    }

    @Override
    public com.belnevo.sfxnet.System.Object Clone()
    {
        // Builds the copy through the copy constructor, which shares the next chain;
        // MulticastDelegate's combineWith and removeFrom then relink only these copies.
        return new TypedDelegate<T>(this);
    }
}
