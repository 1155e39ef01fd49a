/*
 * A Hashtable subclass for property key/value pairs that also takes on the Copyable and ObjectSink
 * contracts. It overrides count, indexed get and set, add, remove, cloning and both enumerator
 * forms. getEnumerator routes to getDictionaryEnumerator, so plain and dictionary enumeration
 * share one source, and a subclass overriding getDictionaryEnumerator changes both.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.ObjectSink;
import com.belnevo.sfxnet.internal.TypedEnumerator;

public class PropertyCollection extends Hashtable implements ICollection, IDictionary, IEnumerable, Copyable, ObjectSink
{
	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object key) {
		return null;
	}

	@Override
	public void setValue(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value) {
	}

	@Override
	public void add(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value) {
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone() {
		return null;
	}

	@Override
	public TypedEnumerator getDictionaryEnumerator() {
		return null;
	}

	@Override
	public void accept(com.belnevo.sfxnet.System.Object obj) {
	}

	/**
	 * Returning the TypedEnumerator here compiles only because TypedEnumerator is an IEnumerator,
	 * and it makes foreach-style iteration yield dictionary entries.
	 */
	@Override
	public IEnumerator getEnumerator() {
		return getDictionaryEnumerator();
	}

	@Override
	public void remove4(com.belnevo.sfxnet.System.Object obj) {
	}

    public static Assembly GetAssembly() {
        return new System_Data();
    }
}
