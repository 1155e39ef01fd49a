package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public interface ComponentHost extends TypeConverter2
{

	ComponentContainer getComponents();

	DescriptorHolder resolve(Type type);

	/**
	 * Returns a tag for the given holder.
	 */
	HandlerTag wrap(DescriptorHolder handler);

}
