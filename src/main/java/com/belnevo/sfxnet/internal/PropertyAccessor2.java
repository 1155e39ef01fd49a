/*
 * Static property lookup that throws UnsupportedOperationException for every target and
 * expression.
 */
package com.belnevo.sfxnet.internal;

public class PropertyAccessor2 extends com.belnevo.sfxnet.System.Object
{
	static public com.belnevo.sfxnet.System.Object getProperty(com.belnevo.sfxnet.System.Object target, String expression)
	{
		throw new UnsupportedOperationException();
	}
}
