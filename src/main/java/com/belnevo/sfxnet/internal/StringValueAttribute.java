/*
 * Final Attribute subtype that holds one string given at construction and returns it unchanged
 * from getValue, null included; GetAssembly returns a new mscorlib object on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StringValueAttribute
    extends Attribute
{
    private String value = null;

    private static final long serialVersionUID = -339567261L;

    public StringValueAttribute(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
