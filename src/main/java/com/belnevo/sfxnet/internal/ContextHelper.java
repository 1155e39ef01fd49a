/*
 * Static helper whose getDefaultPage always returns null and whose GetAssembly reports a new
 * System_Web assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ContextHelper extends com.belnevo.sfxnet.System.Object {

	/**
	 * Constructor for class ContextHelper.
	 * 
	 */
	public ContextHelper() {
		super();
	}
	
	public static ItemCollection getDefaultPage() {
		return null;
	}

	public static Assembly GetAssembly() {
        return new System_Web();
    }
}
