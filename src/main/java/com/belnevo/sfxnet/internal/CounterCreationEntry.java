package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * One counter to create in a counter category; the element type of
 * CounterCreationDataCollection.
 */
public class CounterCreationEntry extends com.belnevo.sfxnet.System.Object
{

	public static Assembly GetAssembly()
	{
		// Reports the framework's System assembly for this type.
		return new com.belnevo.sfxnet.Assemblies.System();
	}

}
