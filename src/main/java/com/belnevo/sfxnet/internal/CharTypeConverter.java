/*
 * Converts single characters to and from text. Inbound, a wrapped string is unwrapped and parsed
 * with Char.parse under the given culture, and any other value goes through Char.op_cast.
 * Outbound, a string destination gets the character's culture-aware text, and any other
 * destination is reached by reflectively invoking that type's static op_cast. A null result from
 * either cast becomes NotSupportedException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class CharTypeConverter extends TypeConverter
{
	private static final long serialVersionUID = 9102693223088509330L;

	@Override
	public boolean canConvertFrom(final PropertyAccessor pa, final Type t)
	{
		// Both the wrapped and the plain Java string types are accepted as sources.
		return t.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class)) || t.sameClass(Type.fromClass(java.lang.String.class));
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final PropertyAccessor pa, final CultureInfo culture, final com.belnevo.sfxnet.System.Object value)
	{
		com.belnevo.sfxnet.System.Object obj = null;
		// An exact match on the wrapped string class routes to parsing; every other class,
		// including other string-like ones, is tried as a cast.
		if (value.getClass().equals(com.belnevo.sfxnet.System.String.class))
			obj = convertFrom(pa, culture, com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) value));
		else
			obj = Char.op_cast(value);

		if (obj == null)
			throw new NotSupportedException();

		return obj;
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(final com.belnevo.sfxnet.System.Object value, final Type destinationType)
	{
		// Null accessor and culture; the string branch then hands the null culture to
		// toStringWithProvider.
		return convertTo(null, null, value, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(final PropertyAccessor pa, final CultureInfo ci, final com.belnevo.sfxnet.System.Object value, final Type t)
	{
		if (t == null)
			throw new NullArgumentException();

		com.belnevo.sfxnet.System.Object obj = null;
		// For a string destination the value must already be a Char; otherwise the cast throws
		// ClassCastException.
		if (Type.isSameType(t, Type.fromClass(com.belnevo.sfxnet.System.String.class)))
			obj = com.belnevo.sfxnet.System.String.wrap(((Char) value).toStringWithProvider((TypeResolver3) ci));
		else
			obj = t.getMethod("op_cast").invoke(null, new com.belnevo.sfxnet.System.Object[]
			{
				value
			});

		if (obj == null)
			throw new NotSupportedException();

		return obj;
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final String value)
	{
		// Parses with a null culture, unlike convertFrom2, which uses the invariant culture.
		return convertFrom((PropertyAccessor) null, (CultureInfo) null, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final PropertyAccessor pa, final CultureInfo culture, final String value)
	{
		// Char.parse receives the culture as given, which may be null.
		return Char.valueOf(Char.parse(value, culture));
	}

	@Override
	public String convertToString(final CultureInfo culture, final com.belnevo.sfxnet.System.Object value)
	{
		// Rejects anything that is not exactly a Char; a null value fails at getClass.
		if (!value.getClass().equals(Char.class))
			throw new NotSupportedException();

		return ((Char) value).toStringWithProvider((TypeResolver3) culture);
	}

	@Override
	public String convertToString(final com.belnevo.sfxnet.System.Object value)
	{
		return convertToString(CultureInfo.getInvariantCulture(), value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom2(final String value)
	{
		return convertFrom((PropertyAccessor) null, CultureInfo.getInvariantCulture(), value);
	}
	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
