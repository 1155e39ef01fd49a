/*
 * Single-method contract that maps a name to a ChildCollectionBase.
 */
package com.belnevo.sfxnet.internal;

public interface ContainerLookup
{
	ChildCollectionBase findByName(String name);
}
