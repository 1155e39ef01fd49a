/*
 * Base component on DesignBase whose accessors give fixed results: no designer, parent control or
 * text (null), and a new default Rectangle from getBounds on each call. The setters, event
 * handler, setFlag and dispose have empty bodies, so nothing passed to them is stored.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ComponentBase
	extends DesignBase 
	implements Disposable
{
	public ComponentDesigner getDesigner()
	{
		return null;
	}

	public ServerControl getParentControl()
	{
		return (ServerControl)null;
	}

	public void setParentControl(ServerControl control)
	{
	}
	
	@Override
	public void dispose()
	{
	}

	public Rectangle getBounds()
	{
		return new Rectangle();
	}

	public String getText()
	{
		return null;
	}

	public void onEvent(com.belnevo.sfxnet.System.Object sender, EmptyContextEventArgs args)
	{
	}
	
	protected void setFlag(int index, boolean value)
	{
	}

	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
