/*
 * Abstract ServerControl that implements DescriptorHolder with a getter that always returns null
 * and a setter that keeps nothing, so a descriptor set here is not read back.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class ControlStateBase
	extends ServerControl
	implements DescriptorHolder, Disposable
{
	@Override
	public NamedItem getDescriptor()
	{
		return null;
	}

	@Override
	public void setDescriptor(NamedItem mediator)
	{
	}
	
	@Override
	public void dispose()
	{
	}
	
	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
