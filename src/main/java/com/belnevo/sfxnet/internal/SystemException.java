/*
 * Base exception for the framework's system errors, adding nothing beyond ManagedException. Each
 * constructor hands its arguments unchanged to the matching super constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Base of the framework's system errors; unchecked, as ManagedException is.
 */
public class SystemException extends ManagedException
{
    public SystemException()
    {
        super();
    }

    public SystemException(String message)
    {
        super(message);
    }

    public SystemException(Exception exception)
    {
        super(exception);
    }

    public SystemException(String message, ManagedException exception)
    {
        super(message, exception);
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }

    /**
     * The fixed serialization id keeps serialized instances compatible across builds.
     */
    private static final long serialVersionUID = 3528706127327409414L;
}
