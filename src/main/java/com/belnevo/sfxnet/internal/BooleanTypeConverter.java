/*
 * Converts between boolean values and text. Every inbound path ends in Boolean.parse on a plain
 * Java string and boxes the result, whether it starts from a wrapped string, a raw Java object or
 * a bare string. The outbound path goes through convertToString, which accepts only a Boolean and
 * formats it with the given culture. Overloads without a culture pass null or the invariant
 * culture, which the parse paths never read, and no state is kept between calls.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;

public class BooleanTypeConverter extends TypeConverter
{
	private static final long serialVersionUID = 7593806846502110923L;

	@Override
	public boolean canConvertFrom(final PropertyAccessor pa, final Type t)
	{
		// Only the wrapped string type is accepted as a source; the plain java.lang.String type
		// answers false here even though the string overloads below parse it.
		return t.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));
	}

	@Override
	public boolean canConvertFrom(final Type t)
	{
		// Passes a null accessor, which the accessor-based check never reads.
		return canConvertFrom((PropertyAccessor) null, t);
	}

	@Override
	public boolean canConvertTo(final PropertyAccessor pa, final Type t)
	{
		return t.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final PropertyAccessor pa, final CultureInfo ci, final com.belnevo.sfxnet.System.Object value)
	{
		// Dispatch is on the exact runtime class, so subclasses of the wrapped string are
		// rejected, and a null value fails at getClass before any message is built.
		final Class<?> vt = value.getClass();
		if (vt.equals(com.belnevo.sfxnet.System.String.class))
		{
			// The cast to java.lang.Object selects the raw-object overload below instead of
			// recursing here; that overload then parses the result only if fromObject produced a
			// java.lang.String.
			return convertFrom(pa, ci, (java.lang.Object) com.belnevo.sfxnet.System.String.fromObject(value));
		}
		else
		{
			throw new NotSupportedException("Cannot convert from " + vt + " type to Boolean!");
		}
	}

	/**
	 * Raw-object entry point: only an exact java.lang.String is parsed, and any other class raises
	 * NotSupportedException naming that class.
	 */
	public com.belnevo.sfxnet.System.Object convertFrom(final PropertyAccessor pa, final CultureInfo ci, final java.lang.Object value)
	{
		final Class<?> vt = value.getClass();
		if (vt.equals(String.class))
		{
			return com.belnevo.sfxnet.System.Boolean.box(com.belnevo.sfxnet.System.Boolean.parse((String) value));
		}
		else
		{
			throw new NotSupportedException("Cannot convert from " + vt + " type to Boolean!");
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final com.belnevo.sfxnet.System.Object value)
	{
		// No accessor and no culture; neither is consulted on the way to Boolean.parse.
		return convertFrom((PropertyAccessor) null, (CultureInfo) null, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom2(final String value)
	{
		return convertFrom((PropertyAccessor) null, CultureInfo.getInvariantCulture(), value);
	}

	public com.belnevo.sfxnet.System.Object convertString(final com.belnevo.sfxnet.System.String value)
	{
		// Unwraps first so the plain-string parse path is reused.
		return convertFrom2(com.belnevo.sfxnet.System.String.unwrap(value));
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final PropertyAccessor pa, final CultureInfo ci, final String value)
	{
		return com.belnevo.sfxnet.System.Boolean.box(com.belnevo.sfxnet.System.Boolean.parse(value));
	}

	public com.belnevo.sfxnet.System.Object convertFrom(final PropertyAccessor pa, final CultureInfo ci, final com.belnevo.sfxnet.System.String value)
	{
		return convertFrom(pa, ci, com.belnevo.sfxnet.System.String.unwrap(value));
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(final PropertyAccessor pa, final CultureInfo ci, final com.belnevo.sfxnet.System.Object value, final Type t)
	{
		// Only a null destination is rejected; any non-null type yields the wrapped text that
		// convertToString produces for value.
		if (t == null)
			throw new NullArgumentException();

		return com.belnevo.sfxnet.System.String.wrap(convertToString(ci, value));
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(final com.belnevo.sfxnet.System.Object value, final Type destinationType)
	{
		// The null culture passed here reaches toStringWithProvider unchanged.
		return convertTo((PropertyAccessor) null, (CultureInfo) null, value, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final String value)
	{
		return com.belnevo.sfxnet.System.Boolean.box(com.belnevo.sfxnet.System.Boolean.parse(value));
	}

	@Override
	public String convertToString(final com.belnevo.sfxnet.System.Object value)
	{
		return convertToString(CultureInfo.getInvariantCulture(), value);
	}

	@Override
	public String convertToString(final CultureInfo culture, final com.belnevo.sfxnet.System.Object value)
	{
		// Exact-class check: a null value throws from getClass, and any non-Boolean value throws
		// NotSupportedException.
		if (!value.getClass().equals(com.belnevo.sfxnet.System.Boolean.class))
			throw new NotSupportedException();

		return ((com.belnevo.sfxnet.System.Boolean) value).toStringWithProvider((TypeResolver3) culture);
	}

	public static String getSystemAssemblyName()
	{
		// Returns a constant assembly-qualified name; nothing in this class reads it.
		return "System, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b77a5c561934e089";
	}
}
