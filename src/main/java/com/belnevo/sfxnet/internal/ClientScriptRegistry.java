/*
 * Contract for an object that accepts named script text; its nested helper returns a new
 * System_Web as the assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ClientScriptRegistry {
	public void registerScript(String name, String script);
	
	public class ClientScriptRegistryHelper {
		public static Assembly GetAssembly() {
			return new System_Web();
		}
	}
}
