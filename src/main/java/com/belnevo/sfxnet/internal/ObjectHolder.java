/*
 * Wraps a value in name only: the constructor ignores both arguments, getValue always returns
 * null, setValue discards its input, and GetAssembly returns a new System_Web.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ObjectHolder extends com.belnevo.sfxnet.System.Object {
	public ObjectHolder(com.belnevo.sfxnet.System.Object value, int gcHandle) {}
	
	public com.belnevo.sfxnet.System.Object getValue() { return null; }
	
	public void setValue(com.belnevo.sfxnet.System.Object value) {}

	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
