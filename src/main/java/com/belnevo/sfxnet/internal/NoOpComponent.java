/*
 * Disposable component whose container is always null and whose disposal and change callback do
 * nothing. GetAssembly returns a new System_Design assembly object rather than the System one.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class NoOpComponent extends com.belnevo.sfxnet.System.Object implements Disposable
{
	public DescriptorHolder getContainer()
	{
		return (DescriptorHolder)null;
	}
	public void dispose()
	{
	}
	protected void onComponentChanged(final MemberDescriptor context, final com.belnevo.sfxnet.System.Object oldValue, final com.belnevo.sfxnet.System.Object newValue)
	{
	}
	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
