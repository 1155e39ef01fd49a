/*
 * Declares one ordering method, compareTo2. Resolver bridges it to java.lang.Comparable by
 * delegating each conversion to NumberCompare, and AssemblyProvider returns a new mscorlib per
 * call.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NumberCompare;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IComparable {
	int compareTo2(Object obj);

	public static class AssemblyProvider {
		public static Assembly GetAssembly() {
			return new mscorlib();
		}
	}

	public static class Resolver {
		public static IComparable getNETObject(Comparable<?> apiObject) {
			return NumberCompare.getNETObject(apiObject);
		}

		public static Comparable<?> getAPIObject(IComparable netObject) {
			return NumberCompare.getAPIObject(netObject);
		}

		public static ObjectResolver getResolver() {
			return NumberCompare.getResolver();
		}

	}

}
