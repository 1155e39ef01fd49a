package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The IO error: wraps a java.io.IOException, or one made from the message.
 */
public class ImageIOException extends SystemException
{
    public ImageIOException(String message)
    {
        // The message becomes a java.io.IOException, which is wrapped like any other exception.
        super(new java.io.IOException(message));
    }

    public ImageIOException(Exception exception)
    {
        // Subclasses such as FileNotFoundIOException pass their own exception through here.
        super(exception);
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }

    private static final long serialVersionUID = -4735329152810425916L;
}
