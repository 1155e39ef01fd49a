/*
 * Contract for loading a previously saved state object into the implementor; its helper returns a
 * new System_Web assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ViewStateHandler {
	public void loadViewState3(com.belnevo.sfxnet.System.Object savedState);
	
	public class ViewStateHandlerHelper {
		public static Assembly GetAssembly() {
			return new System_Web();
		}
	}
}
