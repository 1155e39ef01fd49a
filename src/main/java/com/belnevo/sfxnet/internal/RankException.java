/*
 * SystemException subtype with four constructors, a fixed default message, a caller's message, a
 * message with an inner ManagedException, or a wrapped Exception, each passed on to the parent.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class RankException
    extends SystemException
{
    public RankException()
    {
        super("Rank exception");
    }

    public RankException(String message)
    {
        super(message);
    }

    public RankException(String message, ManagedException innerException)
    {
        super(message, innerException);
    }

    public RankException(Exception innerException)
    {
        super(innerException);
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
