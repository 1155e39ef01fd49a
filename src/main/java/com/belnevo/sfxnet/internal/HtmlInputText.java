/*
 * Input control with type fixed to text, everything else inherited from the input base.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class HtmlInputText extends HtmlInputControl
{
	public HtmlInputText()
	{
		super("text");
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
