/*
 * SystemException whose cause is a new AccessControlException with a fixed message; it has only a
 * no-argument constructor, and GetAssembly returns a new mscorlib.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.security.AccessControlException;

public class UnauthorizedAccessException extends SystemException {
	private static final long serialVersionUID = -6174527443489813540L;

	public static Assembly GetAssembly() {
		return new mscorlib();
	}
	public UnauthorizedAccessException() {
		super(new AccessControlException("Unauthorized access! "));
	}
	
}
