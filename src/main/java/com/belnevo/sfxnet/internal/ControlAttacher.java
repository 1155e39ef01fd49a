/*
 * Contract for attaching a child ServerControl to the implementor, plus a helper that returns a
 * new System_Web as its assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ControlAttacher {
	
	public void attachControl(ServerControl childControl);
	
	public class ControlAttacherHelper {
		public static Assembly GetAssembly() {
			return new System_Web();
		}
	}
}
