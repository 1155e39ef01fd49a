/*
 * Argument-error exception that wraps a java IllegalArgumentException when it is built with no
 * arguments or from a plain message. The two-string forms place the parameter name and the message
 * into the text "Invalid argument {0}: {1}", name first.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class InvalidArgumentException extends SystemException
{
	public InvalidArgumentException()
	{
		this(new IllegalArgumentException());
	}

	public InvalidArgumentException(String message)
	{
		this(new IllegalArgumentException(message));
	}

	public InvalidArgumentException(Exception exception)
	{
		super(exception);
	}

	public InvalidArgumentException(String message, String paramName)
	{
		this(com.belnevo.sfxnet.System.String.format("Invalid argument {0}: {1}", new Object[] { paramName, message }));
	}

	/**
	 * Unlike the two-string form, this passes the formatted text and the inner exception straight
	 * to the base class rather than wrapping an IllegalArgumentException.
	 */
	public InvalidArgumentException(String message, String paramName, ManagedException exception)
	{
		super(com.belnevo.sfxnet.System.String.format("Invalid argument {0}: {1}", new Object[] { paramName, message }), exception);
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

	private static final long serialVersionUID = -217442762256110403L;
}
