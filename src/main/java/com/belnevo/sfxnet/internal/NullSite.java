/*
 * Placeholder site whose descriptor is always null, whose setter and dispose do nothing and whose
 * convert returns null; ComponentNameConverter.convertTo therefore turns it into an empty string.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class NullSite extends com.belnevo.sfxnet.System.Object implements DescriptorHolder, Disposable, TypeConverter2
{
	public NamedItem getDescriptor()
	{
		return (NamedItem)null;
	}
	
	public void setDescriptor(NamedItem descriptor)
	{
	}
	
	public void dispose()
	{
	}

	public com.belnevo.sfxnet.System.Object convert(Type destinationType) {
		com.belnevo.sfxnet.System.Object ret = (com.belnevo.sfxnet.System.Object)null;
		return ret;
	}
	
	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
}
