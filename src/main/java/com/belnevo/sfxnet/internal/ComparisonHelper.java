/*
 * areEqual returns false for any pair, even the same instance or two nulls; GetAssembly returns a
 * new System_Web.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ComparisonHelper {
	public static boolean areEqual(ComparisonHelper compared, ComparisonHelper comparer) { return false; }
	
	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
