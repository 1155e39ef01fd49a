/*
 * Exception type whose GetAssembly reports the mscorlib assembly, building a new instance on each
 * call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class BaseObject extends SystemException {

    private static final long serialVersionUID = 9183137354166102170L;

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }

}
