package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Application-wide data cache shared by every request; there is one instance per class loader.
 */
public final class ObjectCache extends com.belnevo.sfxnet.System.Object {

	/**
	 * Created eagerly during class initialization, so getInstance needs no locking and never
	 * returns null.
	 */
	private static final ObjectCache instance = new ObjectCache();

	private ObjectCache() {
	}

	public static ObjectCache getInstance() {
		return instance;
	}

	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
