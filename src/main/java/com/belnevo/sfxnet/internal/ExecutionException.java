/*
 * Exception derived from MissingElementException; its one constructor passes the message unchanged
 * to the parent, and GetAssembly returns a new mscorlib object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ExecutionException
    extends MissingElementException
{
    private static final long serialVersionUID = 9125974768007865079L;

    public ExecutionException(String message)
    {
        super(message);
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
