/*
 * Event data naming the property that changed; the name is stored as given, null included, in a
 * field visible to the package.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PropertyChangedEventArgs extends EventArgs
{
	public PropertyChangedEventArgs(String propertyName)
	{
		this.propertyName = propertyName;
	}
	
	public String getPropertyName()
	{
		return propertyName;
	}

	String propertyName;
	
	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
}
