package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Per-request helper that WebContext creates on demand; it only keeps the context it belongs to.
 */
public final class ExtensionHelper extends com.belnevo.sfxnet.System.Object {

	private WebContext context;

	/**
	 * The context is stored without a null check and is not replaced later in this class.
	 */
	public ExtensionHelper(WebContext context) {
		this.context = context;
	}

	public static Assembly GetAssembly() {
		// Reports the System_Web assembly; a new object is made on every call.
		return new System_Web();
	}
}
