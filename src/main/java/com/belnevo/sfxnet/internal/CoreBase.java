/*
 * Abstract member descriptor base that adds only a serial version and a GetAssembly returning a
 * new System assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class CoreBase extends MemberDescriptor
{
	private static final long serialVersionUID = 759354636L;
	
	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}
	

}
