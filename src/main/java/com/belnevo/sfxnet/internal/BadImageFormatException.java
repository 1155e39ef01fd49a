package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Raised when an assembly image or a resource file is not in the expected format.
 */
public class BadImageFormatException extends SystemException
{
    public BadImageFormatException()
    {
        // The message is always the same fixed text, with no cause attached.
        super("Bad image format.");
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }

    private static final long serialVersionUID = -2863385412069547413L;
}
