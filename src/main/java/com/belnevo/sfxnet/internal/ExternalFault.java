/*
 * Specialises ExternalException through its no-argument constructor only, so the message is always
 * "External exception"; GetAssembly returns a new mscorlib reference.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ExternalFault extends ExternalException {

    private static final long serialVersionUID = -606370447913272950L;

    public static Assembly GetAssembly() {
        mscorlib assmRef = new mscorlib();
        return assmRef;
    }

}
