/*
 * Abstract designer whose subclasses must supply a type formatter and a per-control formatValue;
 * dispose does nothing here and getActionList returns null unless a subclass overrides it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class ComponentDesigner extends com.belnevo.sfxnet.System.Object implements Disposable
{
	public abstract ValueFormatter getTypeFormatter();

	public abstract String formatValue(ServerControl control, ServerControl parent, int index);

	public void dispose()
	{
	}

	public DescriptorHolder getActionList()
	{
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
