package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * A handler that answers a whole request by itself, such as the web resource handler.
 */
public interface ContextCallback {
	/**
	 * Writes the answer to the request of the given context.
	 */
	public void handle(WebContext context);

	/**
	 * Reports whether one instance may serve several requests.
	 */
	public boolean isCacheable();

	/**
	 * Reports System.Web as the assembly of this interface.
	 */
	public class ContextCallbackHelper {
		public static Assembly GetAssembly() {
			return new System_Web();
		}
	}
}
