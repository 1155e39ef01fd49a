/*
 * Disposable created from a String key that it does not keep; dispose does nothing, and
 * ItemCollection.addItem takes one as its scope.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ScopedResource extends com.belnevo.sfxnet.System.Object implements Disposable {
	public ScopedResource(String key) {
	}	
	public void dispose() {
		
	}	
	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
