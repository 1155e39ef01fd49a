/*
 * IEnumerable keyed by String over com.belnevo.sfxnet.System.Object values; as written, getItem
 * and getEnumerator return null, and setItem and addItem, which also takes a ScopedResource, store
 * nothing. GetAssembly returns a new System_Web.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ItemCollection extends com.belnevo.sfxnet.System.Object implements IEnumerable {
	public com.belnevo.sfxnet.System.Object getItem(String key) {
		return null;
	}
	public void setItem(String key, com.belnevo.sfxnet.System.Object value) {		
	}
	public IEnumerator getEnumerator() {
		return null;
	}
	public void addItem(String key, com.belnevo.sfxnet.System.Object value, ScopedResource scope) {		
	}
	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
