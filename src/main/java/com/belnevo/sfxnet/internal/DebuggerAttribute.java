/*
 * Final Attribute subtype whose getMemberName always returns null; the static GetAssembly hands
 * back a newly created mscorlib object on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DebuggerAttribute
    extends Attribute
{
    private static final long serialVersionUID = -1989316371L;

    public String getMemberName()
    {
        return null;
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
