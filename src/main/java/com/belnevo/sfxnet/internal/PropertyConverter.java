/*
 * Type converter that overrides only property lookup and returns null for every context, value and
 * attribute filter, so callers get no property collection. GetAssembly returns a new System
 * assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PropertyConverter extends TypeConverter
{

	private static final long serialVersionUID = -513519440L;

	@Override
	public PropertyDescriptorCollection getProperties (PropertyAccessor context,
			com.belnevo.sfxnet.System.Object value, Attribute[] attributes)
	{
		
		return (PropertyDescriptorCollection)null;

	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}

}
