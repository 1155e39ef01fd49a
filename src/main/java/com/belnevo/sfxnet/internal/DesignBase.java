package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * NoOpComponent subtype whose dispose does nothing; GetAssembly returns a new System_Design on
 * each call.
 */
public class DesignBase extends NoOpComponent implements Disposable
{
	@Override
	public void dispose()
	{
	}
	
	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
