/*
 * Empty interface with no members; implementing it adds no methods or behaviour to a class.
 */
package com.belnevo.sfxnet.internal;

public interface Marker
{
}
