/*
 * Abstract base class whose constructor only forwards to the shared Object root; its static
 * GetAssembly builds a new mscorlib reference on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class BaseObject2  extends com.belnevo.sfxnet.System.Object {

    private static final long serialVersionUID = -562907553L;

    protected BaseObject2() {
        super();
    }

    public static Assembly GetAssembly() {
        mscorlib assmRef = new mscorlib();
        return assmRef;
    }

}
