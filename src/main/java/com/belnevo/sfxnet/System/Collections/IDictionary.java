/*
 * Declares keyed access for dictionary types: reading and writing values by key, adding, removing,
 * clearing, testing with contains3 and listing the keys as a collection.
 */
package com.belnevo.sfxnet.System.Collections;

public interface IDictionary extends ICollection, IEnumerable
{
	//Properties
	com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object key);
	void setValue(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value);
	//Methods
	void add(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value);
	void remove4(com.belnevo.sfxnet.System.Object key);
	void Clear();
	boolean contains3(com.belnevo.sfxnet.System.Object value);


	ICollection getKeys();
}
