/*
 * Declares loading a type by name, optionally throwing on failure, and registering assembly name
 * mappings.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public interface TypeResolver2
{

	Type loadType(String typeName, boolean throwException);

	void addMapping(AssemblyName mapped);

}
