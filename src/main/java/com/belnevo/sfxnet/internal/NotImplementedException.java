/*
 * SystemException subtype; the no-argument constructor wraps a plain Exception that carries a
 * fixed text, while the string constructor hands the message straight to the parent.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class NotImplementedException
    extends SystemException
{
    private static final long serialVersionUID = 7892933882725672951L;

    public NotImplementedException()
    {
        super(new Exception("Something not implemented!"));
    }

    public NotImplementedException(String message)
    {
        super(message);
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
