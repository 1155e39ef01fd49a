/*
 * Converts cultures to and from their names as wrapped strings. Both directions first check the
 * type against the wrapped string type and throw NotSupportedException with a descriptive message
 * when it does not match. Inbound builds a new CultureInfo from the unwrapped name, and outbound
 * wraps the culture's name.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;

public class CultureInfoConverter extends TypeConverter
{
	private static final long serialVersionUID = -8125829315105211427L;

	@Override
	public boolean canConvertFrom(final PropertyAccessor pa, final Type t)
	{
		return t.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));
	}

	@Override
	public boolean canConvertTo(final PropertyAccessor pa, final Type t)
	{
		return t.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final PropertyAccessor pa, final CultureInfo ci, final com.belnevo.sfxnet.System.Object value)
	{
		// The check uses the value's runtime type, so only a wrapped string passes and the cast
		// below cannot fail for it.
		if (!canConvertFrom(pa, value.GetType()))
			throw new NotSupportedException("Cannot convert from " + value.getClass().toString() + " to CultureInfo type.");
		final String sci = com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) value);
		return new CultureInfo(sci);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(final PropertyAccessor pa, final CultureInfo ci, final com.belnevo.sfxnet.System.Object value, final Type t)
	{
		// Only the destination type is checked; the value must be a CultureInfo, or the cast below
		// throws ClassCastException.
		if (!canConvertTo(pa, t))
			throw new NotSupportedException("Cannot convert to " + t.ToString() + " from CultureInfo type.");
		return com.belnevo.sfxnet.System.String.wrap(((CultureInfo) value).getName());
	}

	public static String getSystemAssemblyName()
	{
		return "System, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b77a5c561934e089";
	}
}
