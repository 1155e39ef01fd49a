/*
 * Abstract base whose protected constructor accepts a marker and a key but stores neither;
 * GetAssembly returns a new System_Web.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class StateBase extends com.belnevo.sfxnet.System.Object
{
	protected StateBase(ViewStateMarker marker, String key)
	{
	}
	
	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
