/*
 * Declares access to a property's value, descriptor and component container, with a reset and a
 * read-only query.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;

public interface PropertyAccessor extends TypeConverter2
{

	com.belnevo.sfxnet.System.Object getValue();
	
	ComponentContainer getComponents();

	PropertyDescriptor getDescriptor();

	void reset();

	boolean isReadOnly();

}
