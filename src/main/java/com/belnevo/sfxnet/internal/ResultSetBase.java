/*
 * Abstract base for commands. It links to a row set as its connection and to records as its
 * readers. The accessors return null and the setters store nothing unless a subclass overrides
 * them. Command text and timeout are left to subclasses.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Reflection.Assembly;

abstract public class ResultSetBase  extends DesignComponent implements Layoutable, DbCommand, Disposable {
    public RowSetBase getRowSet() {
        return null;
    }
    public void setRowSet(RowSetBase value) {

    }

    public DbConnection getConnection() {
        // Forwards to getRowSet, so a subclass that overrides getRowSet changes the connection
        // too.
        return getRowSet();
    }

    public ColumnBase getSchema2() {
        return null;
    }

    public void setSchema(ColumnBase value) {

    }

    abstract public String getCommandText();
    abstract public void setCommandText(String value);

    abstract public int getTimeout();

    public DataRecordBase getRecord(int index) {
        return null;
    }

    public DataReader getReaderAt(int index) {
        // Forwards to getRecord, so overriding getRecord is enough to supply readers.
        return getRecord(index);
    }

    public static Assembly GetAssembly() {
        return new System_Data();
    }

}
