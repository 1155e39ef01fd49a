/*
 * A MemberAccessFault subclass that adds only an mscorlib assembly lookup and a serial version
 * number.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ManagedApplicationException extends MemberAccessFault {
    public static Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.mscorlib();
    }

    private static final long serialVersionUID = -7221512218686378353L;
}
