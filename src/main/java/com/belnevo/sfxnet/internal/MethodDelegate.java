package com.belnevo.sfxnet.internal;

/**
 * Comparison delegate: the target method takes two values of T and returns an int ordering them.
 * The parameter types are taken from the first call's arguments.
 */
public class MethodDelegate<T> extends MulticastDelegate
{

	/**
	 * The class is serializable through MulticastDelegate, so this id must stay fixed while old
	 * forms are read.
	 */
	private static final long serialVersionUID = 2871634519270483377L;

	/**
	 * Copy constructor, used by Clone.
	 */
	protected MethodDelegate(MethodDelegate<T> target)
	{
		super(target);
	}

	public MethodDelegate(Object target, String methodName)
	{
		super(target, methodName);
	}

	public MethodDelegate(String className, String methodName)
	{
		super(className, methodName);
	}

	public int Invoke(T x, T y) throws SfxRuntimeException
	{
		// The two values are passed in order, and the target's int result is returned as the
		// ordering.
		return invokeInt(new Object[] { x, y });
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		// The clone keeps the same target and method as this delegate.
		return new MethodDelegate<T>(this);
	}
}
