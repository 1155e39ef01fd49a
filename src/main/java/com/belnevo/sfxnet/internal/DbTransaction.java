/*
 * Transaction contract that can be committed or rolled back and is Disposable.
 */
package com.belnevo.sfxnet.internal;

public interface DbTransaction extends Disposable {
    public void commit();
    public void rollback();
}
