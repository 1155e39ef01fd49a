/*
 * Event arguments type whose host accessor always returns null, with a GetAssembly returning a new
 * System assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class EventArgsImpl extends EventArgs
{

	public DescriptorHolder getHost()
	{
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}

}
