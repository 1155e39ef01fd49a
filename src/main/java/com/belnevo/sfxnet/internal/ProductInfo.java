/*
 * Both product getters always return null, so callers get no name or version; GetAssembly returns
 * a new System_Windows_Forms.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ProductInfo extends com.belnevo.sfxnet.System.Object {
	public static String getProductName() {return null;}
	
	public static String getProductVersion() {return null;}
	
	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}    	
}
