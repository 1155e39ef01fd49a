/*
 * Exception for invalid argument values, built from an empty wrapped IllegalArgumentException, a
 * plain message, or a message composed from a field name, an integer value and a type.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class InvalidValueException extends InvalidArgumentException {

	private static final long serialVersionUID = 622400502976217728L;

	public InvalidValueException() {
		super(new IllegalArgumentException());
	}

	public InvalidValueException(String msg) {
		super(msg);
	}

	public InvalidValueException(String fieldName, int value, Type clazz) {
		// For example, field "Size", value -1 and a type named Foo give "Size in Foo has invalid
		// value -1".
		super(fieldName + " in " + clazz.getName() + " has invalid value " + value);
	}

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
