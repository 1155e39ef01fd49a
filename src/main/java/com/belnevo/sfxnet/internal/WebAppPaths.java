/*
 * Resolves the file-system path of the web application root through the current context's servlet
 * context, and gives null when no context is current.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class WebAppPaths extends AbstractObject {

	public static String getRealPath2() {
		WebContext context = WebContext.current();
		if (context == null) {
			return null;
		}
		// The empty path maps to the root; the servlet API returns null when it cannot translate
		// the path.
		return context.getServletContext().getRealPath("");
	}
	
	public static Assembly GetAssembly() {
		return new System_Web();
	}	
}
