package com.belnevo;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Anchor class of the web resources: the scripts and images that the pages ask for lie in this
 * class's package folder, com/belnevo/, and are named by this type.
 */
public final class Dummy {

	/**
	 * Private because the class only serves as an anchor and through GetAssembly.
	 */
	private Dummy() {
	}

	/**
	 * The resources named by this type belong to the System.Web assembly.
	 */
	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
