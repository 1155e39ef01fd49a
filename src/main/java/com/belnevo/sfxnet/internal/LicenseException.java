/*
 * License failure exception; only the message reaches the base class, and the type and instance
 * are not kept.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public class LicenseException extends SystemException
{
	public LicenseException(Type type, com.belnevo.sfxnet.System.Object instance, String message)
	{
		super(message);
	}
}
