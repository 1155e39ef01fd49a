/*
 * A CommandCollection whose eight accessors, count and Clone all throw
 * UnsupportedOperationException. It satisfies the CommandCollection, TableVisitor and Copyable
 * types but holds no commands, and any call on it fails.
 */
package com.belnevo.sfxnet.internal;

public final class UnsupportedCommandCollection extends ContextBase implements TableVisitor, CommandCollection, Copyable
{

    public DbCommand getInsertCommand()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setInsertCommand(DbCommand value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public DbCommand getUpdateCommand()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setUpdateCommand(DbCommand value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public DbCommand getDeleteCommand()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setDeleteCommand(DbCommand value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public DbCommand getSelectCommand()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setSelectCommand(DbCommand value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int count(DataSetHolder dsh)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Copying fails as well, so code that clones Copyable objects in general must not be handed
     * this one.
     */
    @Override
    public com.belnevo.sfxnet.System.Object Clone()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
