/*
 * Abstract ComponentBase subtype adding change and reset hooks; onChange, onReset and dispose have
 * empty bodies, so subclasses supply any behaviour.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Reflection.Assembly;

abstract public class DesignerBase extends ComponentBase implements Disposable
{
	@Override
	public void dispose()
	{
		
	}
	
	public void onChange(DescriptorHolder sender)
	{
	}
	
	protected void onReset()
	{
	}

	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
