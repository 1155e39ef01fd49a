/*
 * Event arguments passed to the begin-print and end-print handlers.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PrintEventArgs extends DefaultEventArgs
{
	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}
}
