/*
 * Attribute whose constructor ignores its boolean argument, so every instance carries the same
 * empty state; falseInstance is a shared one created when the class loads.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class FalseAttribute extends Attribute
{
    public static final FalseAttribute falseInstance = new FalseAttribute(false);
    public FalseAttribute(final boolean isValue)
    {
    }
    public static Assembly GetAssembly()
    {
		return new com.belnevo.sfxnet.Assemblies.System();
    }
}
