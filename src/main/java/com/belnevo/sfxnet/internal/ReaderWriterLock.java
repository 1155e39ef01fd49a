/*
 * Wraps a non-fair ReentrantReadWriteLock and reports its failures as WrappedException: releasing
 * a lock the thread does not hold, an interrupted wait, or a timeout. A timeout is the only case
 * with no ManagedException cause. Each acquire needs a matching release of the same kind on the
 * same thread.
 */
package com.belnevo.sfxnet.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ReaderWriterLock extends BaseObject2 {
	ReentrantReadWriteLock rwLock = null;

	public ReaderWriterLock() {
		rwLock = new ReentrantReadWriteLock();
	}

	public void releaseReadLock() {
		try {
			rwLock.readLock().unlock();
		} 
		catch (IllegalMonitorStateException ex) {
			throw new WrappedException("The thread does not have any reader or writer locks.", new ManagedException(ex));
		}
	}

	public void releaseWriteLock() {
		try {
			rwLock.writeLock().unlock();
		} 
		catch (IllegalMonitorStateException ex) {
			throw new WrappedException("The thread does not have the writer lock.", new ManagedException(ex));
		}
	}
	
	/**
	 * A timeout of zero or less does not wait; it succeeds only if the read lock can be taken at
	 * once.
	 */
	public void acquireReadLock(int millisecondsTimeout) {
		try {
			// A timeout is reported with the same exception as an interrupt, so the caller never
			// goes on without the lock.
			if (!rwLock.readLock().tryLock(millisecondsTimeout, TimeUnit.MILLISECONDS))
				throw new WrappedException("timeout expires before the lock request is granted.", null);
		}
		catch (InterruptedException ex) {
			throw new WrappedException("timeout expires before the lock request is granted.", new ManagedException(ex));
		}
	}

	public void acquireWriteLock(int millisecondsTimeout) {
		try {
			// Exclusive: it waits out all readers and any other writer. A thread holding only the
			// read lock cannot upgrade, so this times out for it.
			if (!rwLock.writeLock().tryLock(millisecondsTimeout, TimeUnit.MILLISECONDS))
				throw new WrappedException("timeout expires before the lock request is granted.", null);
		}
		catch (InterruptedException ex) {
			throw new WrappedException("timeout expires before the lock request is granted.", new ManagedException(ex));
		}
	}
}
