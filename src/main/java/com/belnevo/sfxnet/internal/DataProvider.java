/*
 * Base for providers whose source, result-set and row-set accessors return null unless a subclass
 * overrides them.
 */
package com.belnevo.sfxnet.internal;

public abstract class DataProvider {
    public ContextBase getSource() {
        return null;
    }

    public ResultSetBase getResultSet() {
        return null;
    }

    public RowSetBase getRowSet() {
        return null;
    }
}
