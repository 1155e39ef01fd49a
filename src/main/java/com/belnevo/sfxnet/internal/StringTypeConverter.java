/*
 * Converter whose string input, wrapped or plain, is parsed into Single values, and which formats
 * Single values back to text. Text goes through Single.parse with the given culture; formatting
 * requires an exact Single and uses its toStringWithProvider; other destinations use the
 * destination type's static op_cast found by reflection.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;

public final class StringTypeConverter extends BaseTypeConverter
{

	private static final long serialVersionUID = -2242137323075762323L;

	@Override
	public boolean canConvertFrom(PropertyAccessor context, Type sourceType)
	{
		if (sourceType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class)) ||
			sourceType.sameClass(Type.fromClass(String.class)))
		{
			return true;
		}
		return false;
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
	{
		com.belnevo.sfxnet.System.Object result = null;
		// Only the exact wrapped String class is unwrapped and parsed; anything else, subclasses
		// included, goes to Single.op_cast, and a null result there becomes NotSupportedException.
		if (value.getClass().equals(com.belnevo.sfxnet.System.String.class))
		{
			result = convertFrom(context, culture, com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) value));
		}
		else
		{
			result = Single.op_cast(value);
		}
		if (result == null)
		{
			throw new NotSupportedException();
		}
		return result;
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.System.Object value, Type destinationType)
	{
		return convertTo(null, null, value, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(PropertyAccessor context, CultureInfo culture,
			com.belnevo.sfxnet.System.Object value, Type destinationType)
	{
		if (destinationType == null) {
			throw new NullArgumentException();
		}
		com.belnevo.sfxnet.System.Object result = null;
		if (Type.isSameType(destinationType, Type.fromClass(com.belnevo.sfxnet.System.String.class)))
		{
			// convertToString throws NotSupportedException unless value is exactly a Single, so
			// only Single values reach text.
			result = com.belnevo.sfxnet.System.String.wrap(convertToString(culture, value));
		}
		else
		{
			result = destinationType.getMethod("op_cast").invoke(null, new com.belnevo.sfxnet.System.Object[] { value });
		}
		
		if (result == null)
		{
			throw new NotSupportedException();
		}
		return result;
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(String value)
	{
		// Passes a null culture to Single.parse; convertFrom2 passes the invariant culture
		// instead.
		return convertFrom((PropertyAccessor)null, null, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture, String value)
	{
		return Single.fromPrimitive(Single.parse(value, culture));
	}

	@Override
	public String convertToString(com.belnevo.sfxnet.System.Object value)
	{
		// Defaults to the invariant culture when none is given.
		return convertToString(CultureInfo.getInvariantCulture(), value);
	}

	@Override
	public String convertToString(CultureInfo culture, com.belnevo.sfxnet.System.Object value)
	{
		if (!value.getClass().equals(Single.class))
		{
			throw new NotSupportedException();
		}
		// The culture is cast to TypeResolver3 for formatting; a null culture passes through the
		// cast as null.
		return ((Single) value).toStringWithProvider((TypeResolver3) culture);
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object convertFrom2(String value)
	{
		return convertFrom((PropertyAccessor)null, CultureInfo.getInvariantCulture(), value);
	}
	
	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
