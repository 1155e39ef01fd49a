/*
 * SystemException whose cause is a ClassNotFoundException carrying the given type name as its
 * message; GetAssembly returns a new mscorlib.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ClassLoadException extends SystemException {
	private static final long serialVersionUID = -3827702350464669416L;

	public ClassLoadException(String typeName) {
		super(new ClassNotFoundException(typeName));
	}

	public static Assembly GetAssembly() {
		return new mscorlib();
	}
}
