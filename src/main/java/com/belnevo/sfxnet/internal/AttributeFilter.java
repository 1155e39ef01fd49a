/*
 * Declares filtering of property descriptors by an attribute array into a collection; the nested
 * holder's GetAssembly creates a fresh System assembly object on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface AttributeFilter
{

	PropertyDescriptorCollection filterProperties(Attribute[] filters);

	public static class AttributeFilterHolder
	{
		public static Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System();
		}
	}
}
