/*
 * Member-less marker type; ObjectFlags.configure takes an instance of it.
 */
package com.belnevo.sfxnet.internal;

public interface Configurable{
}
