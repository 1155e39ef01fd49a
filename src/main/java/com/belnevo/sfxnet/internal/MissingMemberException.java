/*
 * Exception built on MemberAccessFault; the no-argument form supplies a fixed text, the other
 * passes the caller's message to the parent, and GetAssembly returns a new mscorlib object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class MissingMemberException
    extends MemberAccessFault
{
    private static final long serialVersionUID = -7881512218686378353L;
    
    public MissingMemberException()
    {
        super("Missing Member Exception!");
    }    

    public MissingMemberException(String message)
    {
        super(message);
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
