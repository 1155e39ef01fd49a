package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Base of a page: a server control that is a naming container, so the IDs of the controls under
 * it are unique within it and findControl looks them up there.
 */
public class ContextMenuRendererBase extends ServerControl implements NamingContainer {

	/**
	 * Being a NamingContainer is what keeps child control IDs unique within this page.
	 */
	public ContextMenuRendererBase() {
		super();
	}

	/**
	 * Called first when the page processes a request; a converted page overrides it to build its
	 * control tree. The base adds nothing.
	 */
	protected void FrameworkInitialize() {
	}

	public static Assembly GetAssembly() {
		// Reports System.Web as the assembly.
		return new System_Web();
	}
}
