/*
 * Holds the insert, update, delete and select commands as read-write properties. Through
 * TableVisitor it also requires a count over a DataSetHolder.
 */
package com.belnevo.sfxnet.internal;

public interface CommandCollection extends TableVisitor
{
    public DbCommand getInsertCommand();
    public void setInsertCommand(DbCommand value);

    public DbCommand getUpdateCommand();
    public void setUpdateCommand(DbCommand value);

    public DbCommand getDeleteCommand();
    public void setDeleteCommand(DbCommand value);

    public DbCommand getSelectCommand();
    public void setSelectCommand(DbCommand value);
}
