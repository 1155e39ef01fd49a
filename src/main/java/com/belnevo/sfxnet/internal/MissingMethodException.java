/*
 * Subtype of MissingMemberException; the no-argument form passes its own fixed text, the string
 * form forwards the caller's message, and GetAssembly returns a new mscorlib object on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class MissingMethodException
    extends MissingMemberException
{
    private static final long serialVersionUID = -2814969483917477297L;

    public MissingMethodException()
    {
        super("Missing Method Exception!"); //$NON-NLS-1$
    }
    
    public MissingMethodException(String message)
    {
        super(message);
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
