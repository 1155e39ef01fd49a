/*
 * SystemException subtype; the no-argument constructor supplies a fixed message about an
 * unexpected null, the string form forwards the caller's message, and GetAssembly returns a new
 * mscorlib object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class NullReferenceException
    extends SystemException
{
    private static final long serialVersionUID = -5670667104873518141L;

    public NullReferenceException()
    {
        super("The value 'null' was found where an instance of an object was required.");
    }

    public NullReferenceException(String message)
    {
        super(message);
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
