/*
 * A SystemException that prefixes messages with "Invalid format ", so FormatException("x") carries
 * "Invalid format x", while the message-and-inner constructor passes its message unchanged.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class FormatException
	extends SystemException {

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.mscorlib();
	}

	public FormatException() {
        super("Invalid format ");
    }

	public FormatException(java.lang.String message) {
		super("Invalid format " + message);
	}

	public FormatException(Exception inner) {
        super(inner);
    }

	public FormatException(java.lang.String message, ManagedException inner) {
        super(message, inner);
    }

	private static final long serialVersionUID = 7775171770611536717L;
}
