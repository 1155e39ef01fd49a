/*
 * Converts the values of one fixed enum type to and from their names. Parsing goes through
 * parseEnumIgnoreCase and never reads the culture, and formatting uses the enum's own ToString, so
 * the culture plays no part there either. Only the wrapped System.String type is accepted as a
 * source or destination, and conversions throw NotSupportedException for anything else.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class EnumConverter
extends TypeConverter
{

	private static final long serialVersionUID = -314654721806986142L;

	/**
	 * The target enum type is fixed at construction, and every parse resolves names against it.
	 */
	private Type enumType = null;
	
	public EnumConverter (Type _enum)
	{
		
		super();
	
		this.enumType = _enum;
	
	}

	public Type getEnumType()
	{
		return	this.enumType;
	}
	
	@Override
	public boolean canConvertFrom (PropertyAccessor context,
			Type sourceType)
	{

		boolean branch = false;

		// Unlike the numeric converters, this accepts only the wrapped String type and not
		// java.lang.String.
		branch = sourceType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));

		if (!branch)
		{
			return false;
		}

		return true;

	}

	@Override
	public boolean canConvertFrom (Type sourceType)
	{

		boolean branch = false;

		branch = sourceType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));

		if (!branch)
		{
			return false;
		}

		return true;

	}

	@Override
	public boolean canConvertTo (PropertyAccessor context,
			Type destinationType)
	{

		boolean branch = false;

		branch = destinationType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));

		if (!branch)
		{
			return false;
		}

		return true;

	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom (PropertyAccessor context,
			CultureInfo culture, com.belnevo.sfxnet.System.Object value)
	{

		// The type check must come before the cast below, which would otherwise fail on a
		// non-string value; a null value fails on GetType.
		if (!canConvertFrom(value.GetType()))
		{
			throw new NotSupportedException();
		}

		return convertFrom(context, culture, com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String)value));

	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom (com.belnevo.sfxnet.System.Object value)
	{
		
		return convertFrom((PropertyAccessor)null, (CultureInfo)null, value);

	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom (PropertyAccessor context, CultureInfo culture, String value)
	{
		
		// Neither context nor culture affects the result.
		return com.belnevo.sfxnet.System.Enum.parseEnumIgnoreCase (this.enumType, value, true);

	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom2 (String value)
	{
		
		return convertFrom((PropertyAccessor)null, CultureInfo.getInvariantCulture(), value);

	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo (PropertyAccessor context,
			CultureInfo cultureInfo, com.belnevo.sfxnet.System.Object value,
			Type destinationType)
	{
		
		// Only a System.String destination is supported, and this check guards the conversion to
		// text below.
		if (!canConvertTo(context, destinationType))
		{
			
			throw new NotSupportedException();
		
		}
		
		// The culture is passed on, but convertToString does not use it.
		return com.belnevo.sfxnet.System.String.wrap(convertToString(cultureInfo, value));

	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo (com.belnevo.sfxnet.System.Object value,
			Type destinationType)
	{
		
		return convertTo((PropertyAccessor)null, (CultureInfo)null, (com.belnevo.sfxnet.System.Object)value, destinationType);

	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom (String value)
	{
		
		// Passes a null culture where convertFrom2 passes the invariant one, but the string parse
		// ignores culture, so both give the same result.
		return convertFrom((PropertyAccessor)null, (CultureInfo)null, value);

	}

	@Override
	public String convertToString (com.belnevo.sfxnet.System.Object value)
	{
		
		return convertToString(CultureInfo.getInvariantCulture(), value);

	}

	@Override
	public String convertToString (CultureInfo culture, com.belnevo.sfxnet.System.Object value)
	{

		// The value must be a System.Enum or the cast fails; the culture parameter plays no part.
		return ((com.belnevo.sfxnet.System.Enum)value).ToString();
	
	}
	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}

}
