/*
 * Input control rendered with type button by default, or with any type passed in, that receives
 * post-back events and does nothing with them.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class HtmlButton extends HtmlInputControl implements PostBackEventHandler
{
	public HtmlButton()
	{
		super("button");
	}
	
	public HtmlButton(String type)
	{
		super(type);
	}

	// Post-back events are ignored
	public void raisePostBackEvent(String eventArgument)
	{
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
