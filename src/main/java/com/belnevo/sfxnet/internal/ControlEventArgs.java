/*
 * Event data carrying one Control, set once by the constructor and returned by getControl; nothing
 * is checked, so a null control is stored and handed back as null.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

/**
 * @exclude
 */
public class ControlEventArgs extends EventArgs
{
	private Control control;

	public ControlEventArgs(Control control)
	{
		this.control = control;
	}

	public Control getControl()
	{
		return this.control;
	}

	public static Assembly GetAssembly()
	{
	  return new System_Windows_Forms();
	}
}
