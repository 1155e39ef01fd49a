/*
 * Attribute whose constructor discards its string argument, so instances hold no data; GetAssembly
 * returns a new System assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class StringAttribute extends Attribute
{
    private static final long serialVersionUID = 1909996153L;

    public StringAttribute(final String value)
    {
    }
    public static Assembly GetAssembly()
    {
		return new com.belnevo.sfxnet.Assemblies.System();
    }
}
