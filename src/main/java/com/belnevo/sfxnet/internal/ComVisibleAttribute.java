/*
 * Final Attribute subtype whose getTypeName always returns null; the static GetAssembly hands back
 * a newly created mscorlib object on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ComVisibleAttribute
    extends Attribute
{
    private static final long serialVersionUID = 787514479L;

    public String getTypeName()
    {
        return null;
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
