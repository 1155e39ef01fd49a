/*
 * Input control with type fixed to hidden; value storage and rendering come from the input base.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class HtmlInputHidden extends HtmlInputControl
{
	public HtmlInputHidden()
	{
		super("hidden");
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
