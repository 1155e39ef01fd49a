/*
 * Describes one property by its name, its type and whether it is read-only.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public interface PropertyInfo
{
	Type getPropertyType();
	
	String getName();
	
	boolean isReadOnly();
}
