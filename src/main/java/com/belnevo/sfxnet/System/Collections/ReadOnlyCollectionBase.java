/*
 * Abstract collection base in which subclasses supply the count and the enumerator. A static
 * GetAssembly returns a new mscorlib assembly object.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.System.Array;

abstract public class ReadOnlyCollectionBase extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable {
	abstract public int getCount();
	abstract public IEnumerator getEnumerator();

	public void copyTo(Array array, int index) {
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()	{
		return (new com.belnevo.sfxnet.Assemblies.mscorlib());
	}
}
