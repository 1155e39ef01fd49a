/*
 * Abstract license whose key comes from subclasses; dispose does nothing unless a subclass
 * overrides it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class License extends com.belnevo.sfxnet.System.Object implements Disposable
{
	protected License()
	{
	}
	
	public abstract String getKey();

	public void dispose() {
	}

	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
}
