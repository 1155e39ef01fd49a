/*
 * Attribute marker whose constructor ignores its flag, so it keeps no state; GetAssembly returns a
 * new System assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class BrowsableAttribute extends Attribute
{
	public BrowsableAttribute(boolean browsable)
	{
	}
	
	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
}
