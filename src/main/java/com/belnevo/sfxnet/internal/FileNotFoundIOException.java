/*
 * Gives the file-not-found error its own type under ImageIOException, so a catch of that IO error
 * also catches this one.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The file-not-found error: wraps a java.io.FileNotFoundException, or one made from the message.
 */
public class FileNotFoundIOException extends ImageIOException
{
    public FileNotFoundIOException(String message)
    {
        // A message alone still yields a FileNotFoundException cause, keeping the wrapped type
        // specific.
        super(new java.io.FileNotFoundException(message));
    }

    public FileNotFoundIOException(Exception exception)
    {
        super(exception);
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }

    private static final long serialVersionUID = 2270845407302542452L;
}
