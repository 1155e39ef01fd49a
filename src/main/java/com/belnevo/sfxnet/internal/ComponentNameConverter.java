/*
 * Converts between component references and their names for property editing. Text is trimmed and
 * then looked up by name in the component container that the PropertyAccessor context supplies, so
 * turning a string into a component needs a non-null context. The reverse direction reads the name
 * from a DescriptorHolder's descriptor. The overloads without a context call the context-taking
 * ones with a null context and the invariant culture, and the remaining overloads hand their
 * arguments straight to TypeConverter.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class ComponentNameConverter extends TypeConverter
{

	public ComponentNameConverter(Type type)
	{
		this.type = type;
	}
	
	@Override
	public boolean canConvertFrom(PropertyAccessor context, Type sourceType)
	{
		// String sources are accepted only when a context is present, because name lookup needs
		// its container; in every other case the base class decides.
		if (Type.fromClass(com.belnevo.sfxnet.System.String.class).sameClass(sourceType) && context != null)
		{
			return true;
		}
		return super.canConvertFrom(context, sourceType);
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
	{
		if (value instanceof com.belnevo.sfxnet.System.String)
		{
			String str = ((com.belnevo.sfxnet.System.String) value).trim();
			// Blank text, a missing context, a missing container or an unknown name all yield null
			// rather than an exception; for example "   " trims to empty and returns null.
			if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str) && context != null)
			{
				ComponentContainer container = context.getComponents();
				if (container != null)
				{
					com.belnevo.sfxnet.System.Object found = (com.belnevo.sfxnet.System.Object) container.getComponentList().findComponent(str);
					if (found != null)
						return found;
				}
			}
			return null;
		}
		// Values that are not framework strings are left to the base converter.
		return super.convertFrom(context, culture, value);
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.System.Object value, Type destinationType)
	{
		return convertTo(null, CultureInfo.getInvariantCulture(), value, destinationType);
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object convertTo(PropertyAccessor context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
	{
		// A null destination type is rejected before any conversion is tried.
		if (destinationType == null)
		{
			throw new NullArgumentException("destinationType");
		}
		if (Type.fromClass(com.belnevo.sfxnet.System.String.class).sameClass(destinationType))
		{
			// Only a DescriptorHolder whose descriptor and name are both non-null produces its
			// name; any other value, null included, converts to an empty string.
			if ((value != null) && (value instanceof DescriptorHolder))
			{
				NamedItem named = ((DescriptorHolder) value).getDescriptor();
				if (named != null)
				{
					String str = named.getName();
					if (str != null)
					{
						return com.belnevo.sfxnet.System.String.wrap(str);
					}
				}
			}
			return com.belnevo.sfxnet.System.String.wrap("");
		}
		return super.convertTo(value, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom2(String text)
	{
		// The context passed on is null, so the name lookup is skipped and any text yields null.
		return convertFrom(null, CultureInfo.getInvariantCulture(), com.belnevo.sfxnet.System.String.wrap(text));
	}

	@Override
	public boolean canConvertFrom(Type sourceType)
	{
		// With a null context the String shortcut above does not apply, so the base class answers
		// for every source type.
		return canConvertFrom((PropertyAccessor) null, sourceType);
	}

	@Override
	public boolean canConvertTo(PropertyAccessor context, Type destinationType)
	{
		return super.canConvertTo(context, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.System.Object value)
	{
		return super.convertFrom(value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture, String text)
	{
		return super.convertFrom(context, culture, text);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(String text)
	{
		return super.convertFrom(text);
	}

	@Override
	public String convertToString(com.belnevo.sfxnet.System.Object value)
	{
		return super.convertToString(value);
	}

	@Override
	public String convertToString(CultureInfo culture, com.belnevo.sfxnet.System.Object value)
	{
		return super.convertToString(culture, value);
	}

	/**
	 * Type supplied to the constructor.
	 */
	private Type type;
	
	private static final long serialVersionUID = 7967725569879169097L;
	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
}
