/*
 * Command contract that ties command text to a DbConnection and a DbTransaction. It exposes
 * parameters and a column schema, and returns results as DataReader objects, either directly or
 * through getReaderAt with an int pageCount.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Data.IDataParameterCollection;

public interface DbCommand extends Disposable {

    public DbConnection getConnection();
    public void setConnection(DbConnection conn);

    public ColumnSchema getSchema();
    public IDataParameterCollection getParameters();

    public String getCommandText();
    public void setCommandText(String value);

    public DataReader getDataReader();
    public DataReader getReaderAt(int pageCount);

    public int getTimeout();

    public void setTransaction(DbTransaction tran);

}
