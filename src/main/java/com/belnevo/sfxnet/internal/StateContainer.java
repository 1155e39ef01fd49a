/*
 * Adds only a static GetAssembly, returning a new System_Web, to ControlStateBase.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class StateContainer extends ControlStateBase {
	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
