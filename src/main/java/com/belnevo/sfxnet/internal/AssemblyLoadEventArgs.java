/*
 * Event-argument type with an empty constructor; get_LoadedAssembly always returns null, so
 * callers must handle a null Assembly, and GetAssembly builds a new mscorlib on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AssemblyLoadEventArgs
    extends EventArgs
{
    public AssemblyLoadEventArgs()
    {

    }

    @SuppressWarnings("static-method")
    public Assembly get_LoadedAssembly()
    {
        return (Assembly)null;
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
