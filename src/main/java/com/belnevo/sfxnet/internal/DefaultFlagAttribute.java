/*
 * Attribute marker whose isEnabled returns false on every instance. defaultInstance is a shared
 * instance created when the class loads, and GetAssembly builds a new System assembly object on
 * each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DefaultFlagAttribute extends Attribute
{
private static final long serialVersionUID = -91249804L;
    public static final DefaultFlagAttribute defaultInstance = new DefaultFlagAttribute();
	public boolean isEnabled()
	{
		return false;
	}
    public static Assembly GetAssembly()
    {
		return new com.belnevo.sfxnet.Assemblies.System();
    }
}
