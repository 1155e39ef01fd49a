/*
 * Abstract base for transaction objects: subclasses supply commit and rollback, dispose does
 * nothing, and GetAssembly names the System_Data assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class ColumnBase extends AbstractObject implements DbTransaction, Disposable {
    public abstract void commit();
    public abstract void rollback();

    public void dispose() {

    }

    public static Assembly GetAssembly() {
        return new System_Data();
    }
}
