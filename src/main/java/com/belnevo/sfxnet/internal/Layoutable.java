package com.belnevo.sfxnet.internal;

/**
 * Marker for components that take part in a container's layout; it has no members.
 */
public interface Layoutable
{
}
