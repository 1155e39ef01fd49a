/*
 * Event arguments whose getContext returns null on every call, so handlers get no member
 * descriptor from them.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class EmptyContextEventArgs extends EventArgs
{
	public MemberDescriptor getContext()
	{
		return (MemberDescriptor) null;
	}
	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
