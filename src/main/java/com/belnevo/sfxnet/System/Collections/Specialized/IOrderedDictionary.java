/*
 * Declares a non-generic dictionary contract with a count, enumeration, and key-based get, set and
 * add. The nested SystemAssemblyProvider returns a new System assembly object, in the same way as
 * the GetAssembly methods of the classes in this package.
 */
package com.belnevo.sfxnet.System.Collections.Specialized;

import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IOrderedDictionary extends ICollection, IDictionary, IEnumerable {

    int getCount();

    com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object key);

    void setValue(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value);

    void add(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value);

    IEnumerator getEnumerator();

	public static class SystemAssemblyProvider {
	    public static Assembly GetAssembly() {
	        return new com.belnevo.sfxnet.Assemblies.System();
	    }
	}
}
