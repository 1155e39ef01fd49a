/*
 * Final Attribute subtype whose getDescription always returns null; the static GetAssembly hands
 * back a newly created mscorlib object on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DescriptionAttribute2
    extends Attribute
{
    private static final long serialVersionUID = 1444689234L;

    public String getDescription()
    {
        return null;
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
