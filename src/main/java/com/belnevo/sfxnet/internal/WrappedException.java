/*
 * Declares a ManagedException subtype that only forwards its two constructors, one with no
 * arguments and one taking a message and a ManagedException cause. Its assembly lookup gives
 * mscorlib rather than System_Drawing.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class WrappedException extends ManagedException
{
    private static final long serialVersionUID = 1712898853833842031L;

    public WrappedException()
    {
        super();
    }

    public WrappedException(String message, ManagedException cause)
    {
        super(message, cause);
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
