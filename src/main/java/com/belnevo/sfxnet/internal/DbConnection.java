/*
 * Connection contract for setting a connection string, opening, reading an int state, and getting
 * a transaction for an int level or a DbCommand.
 */
package com.belnevo.sfxnet.internal;

public interface DbConnection extends Disposable {

    public void setConnectionString(String value);
    public void open();
    public int getState();
    public DbTransaction getTransaction(int level);
    public DbCommand getCommand();
}
