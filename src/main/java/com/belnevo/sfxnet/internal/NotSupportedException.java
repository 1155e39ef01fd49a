/*
 * Each constructor wraps a new UnsupportedOperationException and passes it to SystemException, so
 * the message and any inner ManagedException are held by that wrapped exception rather than given
 * to the parent directly; GetAssembly returns a new mscorlib object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class NotSupportedException
    extends SystemException
{
    private static final long serialVersionUID = 9191142955520743752L;

    public NotSupportedException()
    {
        super(new UnsupportedOperationException());
    }

    public NotSupportedException(String message)
    {
        super(new UnsupportedOperationException(message));
    }

    public NotSupportedException(String message, ManagedException inner)
    {
        super(new UnsupportedOperationException(message, inner));
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
