/*
 * Every LockGuard shares one static ReentrantLock. acquire blocks until the lock is held and
 * returns true. dispose releases one hold and throws IllegalMonitorStateException on a thread that
 * does not own the lock, while unlockIfHeld and unlockIfLocked release only when the calling
 * thread owns it. Holds nest, so each acquire needs its own release.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.concurrent.locks.ReentrantLock;

public final class LockGuard extends BaseLock implements Disposable {
	private static final long serialVersionUID = 533892660L;
	
	private static ReentrantLock lock = new ReentrantLock();

	public LockGuard() {
		super();
	}
	public LockGuard(boolean throwOnFailure, String text) {
		super();
	}

	@Override
	public void dispose() {
		lock.unlock();
	}
	public void unlockIfHeld() {
		if (lock.isHeldByCurrentThread()) {
			lock.unlock();
		}
	}

	@Override
	public boolean acquire() {
		lock.lock();
		return true;
	}
	
	public static Assembly GetAssembly() {
		return new mscorlib();
	}

	public void unlockIfLocked() {
		// Only the owning thread may unlock, so this does nothing when another thread owns the
		// lock.
		if (lock.isHeldByCurrentThread()) {
			lock.unlock();
		}
	}
}
