/*
 * Type converter for the wrapped String type: incoming strings pass through unchanged, Copyable
 * values are cast to String, and outgoing values become a String or go through the destination
 * type's static op_cast found by reflection. The shorter overloads fill in null context, null or
 * invariant culture and delegate to the four-argument forms.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class StringCastTypeConverter extends BaseTypeConverter
{

	private static final long serialVersionUID = 5048030280977478138L;

	@Override
	public boolean canConvertFrom(PropertyAccessor context, Type sourceType)
	{
		// Accepts any source type that is assignable to Copyable, as well as the exact wrapped
		// string class.
		if (sourceType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class)) || Type.fromClass(Copyable.class).isAssignableFrom2(sourceType))
			return true;
		return false;
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
	{
		com.belnevo.sfxnet.System.Object result = null;
		// Any wrapped String or subclass returns as the same object; a null value fails on
		// getClass before any check.
		if (com.belnevo.sfxnet.System.String.class.isAssignableFrom(value.getClass()))
			result = value;
		else if (Copyable.class.isAssignableFrom(value.getClass()))
			result = com.belnevo.sfxnet.System.String.op_cast(value);
		else
			throw new NotSupportedException();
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
			// This branch casts value to the wrapped String, so other values fail with
			// ClassCastException; culture, which may be null from the two-argument overload, is
			// cast to TypeResolver3 for formatting.
			result = com.belnevo.sfxnet.System.String.wrap(((com.belnevo.sfxnet.System.String) value).toStringWithProvider((TypeResolver3) culture));
		}
		else
		{
			result = destinationType.getMethod("op_cast").invoke(null, new com.belnevo.sfxnet.System.Object[] { value });
		}
		// A null from op_cast is reported as NotSupportedException rather than returned.
		if (result == null)
		{
			throw new NotSupportedException();
		}
		return result;
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object convertFrom2(String value)
	{
		// Wrapping and passing through convertFrom returns the wrapper itself, the same result as
		// convertFrom(String).
		return convertFrom((PropertyAccessor)null, CultureInfo.getInvariantCulture(), com.belnevo.sfxnet.System.String.wrap(value));
	}
	
	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(String value) {
		return com.belnevo.sfxnet.System.String.wrap(value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture,
			String value) {
		return com.belnevo.sfxnet.System.String.wrap(value);
	}

	@Override
	public String convertToString(com.belnevo.sfxnet.System.Object value) {
		// Both convertToString overloads use the value's own ToString and ignore any culture.
		return value.ToString();
	}

	@Override
	public String convertToString(CultureInfo culture, com.belnevo.sfxnet.System.Object value) {
		return value.ToString();
	}

}
