/*
 * Converts between 32-bit integers and strings, and to other types reachable through op_cast.
 * Wrapped strings are unwrapped and parsed with the supplied culture, and other wrapped values go
 * through Int32.op_cast. Text output formats with the culture, while other destinations use a
 * reflected static op_cast. A null result on either conversion path becomes NotSupportedException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class Int32Converter
extends BaseTypeConverter
{

	private static final long serialVersionUID = -2425324614414442107L;

	@Override
	public boolean canConvertFrom(PropertyAccessor context,
			Type sourceType)
	{
		
		boolean branch = false;
		

		// Both the wrapped System.String and java.lang.String count as convertible sources.
		if (sourceType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class)) || sourceType.sameClass(Type.fromClass(String.class)))
		{
			branch = true;
		}
		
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
		
		com.belnevo.sfxnet.System.Object result = null;
		
		// Only the exact wrapper String class takes the parse path; a null value fails on
		// getClass.
		if (value.getClass().equals(com.belnevo.sfxnet.System.String.class))
		{
			// The unwrapped java.lang.String selects the parsing overload below, so this call does
			// not recurse.
			result = convertFrom(
					context,
					culture,
					com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String)value));
		}
		else
		{
			
			result = com.belnevo.sfxnet.System.Int32.op_cast(value); 
		}

		if (result == null)
		{
			throw new  NotSupportedException();
		}
		
		return result;

	}
		
	@Override
	public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.System.Object value,
			Type destinationType)
	{
		return convertTo ((PropertyAccessor)null,(CultureInfo)null, value, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(PropertyAccessor context,
			CultureInfo culture, com.belnevo.sfxnet.System.Object value,
			Type destinationType)
	{
		
		if (destinationType == null)
		{
			throw new NullArgumentException();
		}
		
		com.belnevo.sfxnet.System.Object result = null;
		
		if (Type.isSameType(destinationType, Type.fromClass(com.belnevo.sfxnet.System.String.class)))
		{
			// The value must be a System.Int32 for this cast; culture is null when reached from
			// the two-argument convertTo.
			result = com.belnevo.sfxnet.System.String.wrap(((com.belnevo.sfxnet.System.Int32)value).toStringWithProvider((TypeResolver3)culture));

		}
		else
		{
			// Any other destination must expose a static op_cast that accepts the value.
			result =  destinationType.getMethod("op_cast").invoke(null, new com.belnevo.sfxnet.System.Object[]{value});
		}

		
		if (result == null)
		{
			throw new NotSupportedException();
		}
		
		return result;

	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom (
			String value)
	{
		
		// Passes a null culture to the parser, whereas convertFrom2 passes the invariant culture.
		return convertFrom ((PropertyAccessor)null, (CultureInfo)null, value);

	}
	
	@Override
	public com.belnevo.sfxnet.System.Object convertFrom (
			PropertyAccessor context, CultureInfo culture,
			String value)
	{
		
		// The context is unused, and the culture goes straight to the parser.
		return Int32.fromInt(com.belnevo.sfxnet.System.Int32.parseIntWithProvider(value, culture));

	}
	
	@Override
	public String convertToString (CultureInfo culture, com.belnevo.sfxnet.System.Object value)
	{

		// This is an exact class test: only System.Int32 instances are formatted, and anything
		// else throws NotSupportedException.
		if( !value.getClass().equals( Int32.class ) )
		{
			
			throw new NotSupportedException();
		
		}
		
		return ((com.belnevo.sfxnet.System.Int32)value).toStringWithProvider((TypeResolver3)culture);

	}

	
	@Override
	public String convertToString (com.belnevo.sfxnet.System.Object value)
	{
		
		// Formats with the invariant culture.
		return convertToString(
				CultureInfo.getInvariantCulture(),
				value
				);

	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom2 (
			String value)
	{
		
		return convertFrom(
				(PropertyAccessor)null,
				CultureInfo.getInvariantCulture(),
				value);

	}
	
	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}

}
