/*
 * Marker interface that extends NamingContainer and adds no methods; its helper returns a new
 * System_Web assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface CompositeNamingContainer extends NamingContainer {
	
	public class CompositeNamingContainerHelper {
		public static Assembly GetAssembly() {
			return new System_Web();
		}
	}
}
