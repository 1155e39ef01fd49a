/*
 * Signals a null argument as an InvalidArgumentException by wrapping an IllegalArgumentException
 * that carries the message.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;

public class NullArgumentException extends InvalidArgumentException
{
    private static final long serialVersionUID = 447596243483248727L;

    public NullArgumentException()
    {
        super(new IllegalArgumentException("Argument is null."));
    }


    public NullArgumentException(Exception argumentNullException)
    {
        super(argumentNullException);
    }

    public NullArgumentException(String paramName)
    {
        this(new IllegalArgumentException(paramName));
    }

    public NullArgumentException(String paramName, String message)
    {
        // paramName "sep" with message "Value is null." gives "Value is null. Parameter name:sep".
        this(new IllegalArgumentException(message + " Parameter name:" + paramName));
    }
    
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new mscorlib(); }
    
}
