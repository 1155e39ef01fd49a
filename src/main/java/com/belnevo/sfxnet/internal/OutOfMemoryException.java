/*
 * The no-argument constructor nests a newly created OutOfMemoryError inside a Throwable inside an
 * Exception and hands that chain to SystemException; GetAssembly returns a new mscorlib object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class OutOfMemoryException
    extends SystemException
{
    private static final long serialVersionUID = 4339694313330514573L;

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }

    public OutOfMemoryException()
    {
        super(new Exception(new Throwable(new OutOfMemoryError())));
    }
}
