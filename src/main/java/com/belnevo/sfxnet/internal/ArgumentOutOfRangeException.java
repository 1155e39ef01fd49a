/*
 * Exception for an out-of-range argument, built either with a fixed default message or with a
 * caller's message.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * An argument outside its allowed range; wraps an IllegalArgumentException as its base does.
 */
public class ArgumentOutOfRangeException extends InvalidArgumentException
{
    public ArgumentOutOfRangeException()
    {
        super(new IllegalArgumentException("Specified argument was out of the range of valid values."));
    }

    public ArgumentOutOfRangeException(String message)
    {
        // Passes the message straight to the base constructor.
        super(message);
    }

    public static Assembly GetAssembly()
    {
        // Reports mscorlib as the owning assembly, a new object per call.
        return new mscorlib();
    }

    private static final long serialVersionUID = 8126509461543186935L;
}
