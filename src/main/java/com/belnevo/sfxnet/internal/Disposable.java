/*
 * Declares dispose; BinaryReader uses it to close and drop its stream.
 */
package com.belnevo.sfxnet.internal;

public interface Disposable {
	void dispose();
}
