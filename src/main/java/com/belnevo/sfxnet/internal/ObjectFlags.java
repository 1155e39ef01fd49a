/*
 * Static-only utility exposing configure for Configurable objects with a boolean flag, plus a
 * GetAssembly that returns a new mscorlib reference.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ObjectFlags extends com.belnevo.sfxnet.System.Object {
	public static void configure(Configurable value, boolean flag){
		
	}
	
	public static Assembly GetAssembly() {
		mscorlib assmRef = new mscorlib();
		return assmRef;
	}
}
