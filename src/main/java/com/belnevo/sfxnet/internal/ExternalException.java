/*
 * Exception type deriving from SystemException whose constructors pass a message, a
 * ManagedException cause, or a plain Exception cause straight to the superclass.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ExternalException extends SystemException {

    private static final long serialVersionUID = 421806368297931544L;

    public ExternalException() {
        super("External exception");
    }

    public ExternalException(String message) {
        super(message);
    }

    public ExternalException(
            String message,
            ManagedException inner) {
        super(message, inner);
    }

    public ExternalException(Exception inner) {
        super(inner);
    }

    /**
     * Each call returns a new mscorlib object as the owning assembly.
     */
    public static Assembly GetAssembly() {
        mscorlib assmRef = new mscorlib();
        return assmRef;
    }

}
