/*
 * Final SystemException subtype whose only addition is a static GetAssembly that returns a new
 * mscorlib object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ExecutionEngineException
    extends SystemException
{
    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
