/*
 * Marker interface with no methods; its nested helper returns a new System_Web assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface NamingContainer {
	public class NamingContainerHelper {
		public static Assembly GetAssembly() {
			return new System_Web();
		}
	}
}
