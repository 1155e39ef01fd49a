/*
 * Extends the configuration element base with name, enabled and type accessors that return fixed
 * values and keep nothing they are given. GetAssembly returns a new System_Web object as this
 * type's assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AssemblyReference extends ConfigurationElementBase {

	public AssemblyReference(String name) {
		
	}
	
	public String getName() {
		return null;
	}
	
	public void setName(String value) {
		
	}

	public boolean isEnabled() {
		return false;
	}
	
	public void setEnabled(boolean value) {
		
	}

	public String getType() {
		return null;
	}
	
	public void setType(String value) {
		
	}

	public static Assembly GetAssembly() {
		return new System_Web();
	}

}
