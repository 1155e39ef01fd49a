/*
 * Declares Clone, which returns a copy as a System.Object.
 */
package com.belnevo.sfxnet.internal;

public interface Copyable {
	com.belnevo.sfxnet.System.Object Clone();
}
