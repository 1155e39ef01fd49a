/*
 * Converts between double values and strings, and to other types reachable through op_cast.
 * Wrapped System.String inputs are unwrapped and parsed with the given culture, and other wrapped
 * objects are cast with System.Double.op_cast. Output to System.String formats with the culture,
 * and any other destination is reached by reflecting a static op_cast on that type. Each
 * conversion path that ends with a null result throws NotSupportedException instead of returning
 * null.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class DoubleConverter
extends BaseTypeConverter
{

	private static final long serialVersionUID = 8688807968530209386L;

	/**
	 * Accepts both the wrapped System.String type and java.lang.String as sources; every other
	 * source type is refused.
	 */
	@Override
	public boolean canConvertFrom(PropertyAccessor context,
			Type sourceType)
	{
		
		boolean branch = false;
		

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
		
		// This is an exact class match, so a subclass of the wrapper String would take the op_cast
		// branch instead. A null value fails on getClass, so callers must pass non-null.
		if (value.getClass().equals(com.belnevo.sfxnet.System.String.class))
		{
			// The cast to java.lang.Object selects the overload that parses, rather than calling
			// this method again.
			result = convertFrom(context, culture, (java.lang.Object)com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String)value));
		}
		else
		{
			
			result = com.belnevo.sfxnet.System.Double.op_cast(value); 
		}

		if (result == null)
		{
			throw new NotSupportedException();
		}
		
		return result;

	}
	
	/**
	 * Only an exact java.lang.String is parsed; any other object leaves result null and so throws
	 * NotSupportedException.
	 */
	public com.belnevo.sfxnet.System.Object convertFrom (PropertyAccessor context,
			CultureInfo culture, java.lang.Object value)
	{
		
		java.lang.Double result = null;

		if (value.getClass().equals (String.class))
		{
			result = com.belnevo.sfxnet.System.Double.parseWithProvider((String)value,culture);
		}

		if( result==null )
		{
			throw new  NotSupportedException();
		}
		
		return com.belnevo.sfxnet.System.Double.fromBoxedDouble(result);

	}

	
	@Override
	public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.System.Object value,
			Type destinationType)
	{
		// Passes a null context and a null culture, so string formatting runs with a null
		// provider.
		return convertTo((PropertyAccessor)null,(CultureInfo)null, value, destinationType);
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
		
		// For a String destination the value must be a System.Double or the cast fails; the
		// culture is cast to TypeResolver3 to serve as the format provider.
		if (Type.isSameType(destinationType, Type.fromClass(com.belnevo.sfxnet.System.String.class)))
		{
			result = com.belnevo.sfxnet.System.String.wrap(((com.belnevo.sfxnet.System.Double)value).toStringWithProvider((TypeResolver3)culture));

		}
		else
		{
			// Other destinations need a static op_cast on the target type, invoked with a null
			// instance and the value as its only argument.
			result =  destinationType.getMethod("op_cast").invoke(null, new com.belnevo.sfxnet.System.Object[]{value});
		}

		
		if (result == null)
		{
			throw new NotSupportedException();
		}
		
		return result;

	}
	
	/**
	 * Parses with the invariant culture, the same as convertFrom2.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object convertFrom (String value)
	{
		return convertFrom(
				(PropertyAccessor)null,
				CultureInfo.getInvariantCulture(),
				(java.lang.Object)value);
	}

	/**
	 * Goes through the wrapped-object overload, which unwraps the string and parses it with the
	 * invariant culture.
	 */
	public com.belnevo.sfxnet.System.Object parseString (com.belnevo.sfxnet.System.String value)
	{
		return convertFrom(
				(PropertyAccessor)null,
				CultureInfo.getInvariantCulture(),
				(com.belnevo.sfxnet.System.Object)value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom (PropertyAccessor context, CultureInfo culture, String value)
	{
		return convertFrom(
				context,
				culture,
				(java.lang.Object)value);
	}
	
	public com.belnevo.sfxnet.System.Object convertFrom (PropertyAccessor context,
			CultureInfo culture, com.belnevo.sfxnet.System.String value)
	{
		return convertFrom(
				context,
				culture,
				(com.belnevo.sfxnet.System.Object)value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom2 (String value)
	{
		return convertFrom(
				(PropertyAccessor)null,
				CultureInfo.getInvariantCulture(),
				(java.lang.Object)value);
	}

	/**
	 * Takes the same path as parseString: the wrapped-object overload with the invariant culture.
	 */
	public com.belnevo.sfxnet.System.Object parseStringInvariant (com.belnevo.sfxnet.System.String value)
	{
		return convertFrom(
				(PropertyAccessor)null,
				CultureInfo.getInvariantCulture(),
				(com.belnevo.sfxnet.System.Object)value);
	}

	@Override
	public String convertToString (CultureInfo culture, com.belnevo.sfxnet.System.Object value)
	{

		// Only an exact System.Double is formatted; other values, including subclasses, throw
		// NotSupportedException.
		if (!value.getClass().equals(com.belnevo.sfxnet.System.Double.class))
		{
			
			throw new NotSupportedException();
		}
		
		return ((com.belnevo.sfxnet.System.Double)value).toStringWithProvider((TypeResolver3)culture);

	}
		
	/**
	 * Formats with the invariant culture.
	 */
	@Override
	public String convertToString (com.belnevo.sfxnet.System.Object value)
	{
		
		return convertToString(
				CultureInfo.getInvariantCulture(),
				value);

	}
	

	   public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}

}
