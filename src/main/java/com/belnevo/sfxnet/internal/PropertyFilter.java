/*
 * Declares filtering of an array of property descriptors into a collection; the nested holder's
 * GetAssembly returns a new System assembly object on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface PropertyFilter
{

	PropertyDescriptorCollection filterDescriptors(PropertyDescriptor[] properties);

	public static class PropertyFilterHolder
	{
		public static Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System();
		}
	}
}
