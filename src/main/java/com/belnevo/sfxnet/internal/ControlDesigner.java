/*
 * DesignComponent2 subtype whose findControl returns null for any name and whose setVisible
 * ignores its argument; GetAssembly yields a new System_Design.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ControlDesigner extends DesignComponent2
	implements HandlerTag, Disposable

{
	public ChildCollectionBase findControl(String name)
	{
		return null;
	}

	public void setVisible(boolean visible)
	{
	}
	
	
	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
