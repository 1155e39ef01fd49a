/*
 * Extends ConfigurationSectionBase; isSecure always returns false, and GetAssembly returns a new
 * System_Web on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AccessPolicy extends ConfigurationSectionBase {
	public boolean isSecure() {
		return false;
	}
	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
