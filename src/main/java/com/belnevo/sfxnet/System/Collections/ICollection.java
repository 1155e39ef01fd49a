/*
 * Declares the count, synchronization, sync-root and copy-to-array members shared by the
 * collection types, on top of IEnumerable's enumeration. The nested Resolver converts between Java
 * and framework objects by passing every call on to IEnumerable.Resolver.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface ICollection extends IEnumerable
{

	//Properties
	int getCount( );
	boolean isSynchronized( );
	com.belnevo.sfxnet.System.Object getSyncRoot( );

	//Methods
	void copyTo( Array array, int nIndex );

	class AssemblyAccess {
		public static Assembly GetAssembly() {
			return new mscorlib();
		}
	}

	class Resolver {

		public static Object getNETObject(Object obj) {
			return IEnumerable.Resolver.getNETObject(obj);
		}

		public static Object getAPIObject(Object obj) {
			return IEnumerable.Resolver.getAPIObject(obj);
		}

		public static ObjectResolver getResolver() {
			return IEnumerable.Resolver.getResolver();
		}
	}
}
