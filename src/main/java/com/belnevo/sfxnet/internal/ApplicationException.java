/*
 * Declares a SystemException subtype whose only addition is a static GetAssembly, which builds a
 * new mscorlib object on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ApplicationException
    extends SystemException
{
    private static final long serialVersionUID = -8950766619867792918L;

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
