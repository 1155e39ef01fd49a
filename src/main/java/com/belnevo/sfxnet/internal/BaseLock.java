/*
 * Abstract lock base whose dispose does nothing and acquire returns false; LockGuard overrides
 * both around a shared ReentrantLock.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class BaseLock extends AbstractObject implements Disposable {

	protected BaseLock() {
		super();
	}

	public void dispose() {
		
	}
	public boolean acquire() {
		return false;
	}
	public static Assembly GetAssembly() {
		return new mscorlib();
	}
}
