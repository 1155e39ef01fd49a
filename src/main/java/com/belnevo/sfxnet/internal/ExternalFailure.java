/*
 * SystemException subtype with only the implicit constructor; GetAssembly reports mscorlib by
 * building a new mscorlib instance on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ExternalFailure extends SystemException {

    private static final long serialVersionUID = 3807412276406743281L;

    public static Assembly GetAssembly() {
        mscorlib assmRef = new mscorlib();
        return assmRef;
    }

}
