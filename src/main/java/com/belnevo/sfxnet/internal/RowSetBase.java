/*
 * Abstract base for connections. The command comes from getResultSet and the transactions come
 * from getColumn, and both return null unless overridden. Subclasses must supply open.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Reflection.Assembly;

abstract public class RowSetBase extends DesignComponent implements Layoutable, DbConnection, Disposable {
    protected RowSetBase() {
    }

    abstract public void open();

    public ResultSetBase getResultSet() {
        return null;
    }

    public DbCommand getCommand() {
        // Forwards to getResultSet, so overriding that one method supplies the command as well.
        return getResultSet();
    }

    public ColumnBase getColumn(int index) {
        return null;
    }

    public DbTransaction getTransaction(int index) {
        // Forwards to getColumn(index), so the index has the same meaning in both calls.
        return getColumn(index);
    }

    public static Assembly GetAssembly() {
        return new System_Data();
    }
}
