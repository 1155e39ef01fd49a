/*
 * Converts date-time values to and from text. Inbound text is parsed by DateTime.parse under the
 * supplied culture, and its ManagedException is rethrown as NotSupportedException. Outbound
 * conversion first decides whether the value has a time of day, then picks a fixed year-month-day
 * layout for the invariant culture or the culture's "d" or "G" pattern otherwise. convertToString
 * without a culture uses the invariant culture. The other culture-less overloads pass null, which
 * DateTime.parse receives as is and which formatting replaces with the current culture.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class DateTimeConverter extends TypeConverter
{
	private static final long serialVersionUID = -1484798418L;

	@Override
	public boolean canConvertFrom(final PropertyAccessor pa, final Type t)
	{
		// Both the wrapped and the plain Java string types are accepted.
		if (t.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class)) || t.sameClass(Type.fromClass(java.lang.String.class)))
			return true;
		return false;
	}

	@Override
	public boolean canConvertFrom(final Type t)
	{
		return canConvertFrom((PropertyAccessor) null, t);
	}

	@Override
	public boolean canConvertTo(final PropertyAccessor pa, final Type t)
	{
		// Targets follow the source rule, so the plain Java string type passes too, yet convertTo
		// returns a wrapped string in every case.
		return canConvertFrom(pa, t);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final PropertyAccessor pa, final CultureInfo ci, final com.belnevo.sfxnet.System.Object value)
	{
		// Only an exact wrapped string is unwrapped and parsed; any other class throws
		// NotSupportedException without a message.
		if (value.getClass().equals(com.belnevo.sfxnet.System.String.class))
			return convertFrom(pa, ci, com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) value));
		else
			throw new NotSupportedException();
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final com.belnevo.sfxnet.System.Object value)
	{
		return convertFrom((PropertyAccessor) null, (CultureInfo) null, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom2(final String value)
	{
		// Parses with the invariant culture, whereas convertFrom(String) passes null.
		return convertFrom((PropertyAccessor) null, CultureInfo.getInvariantCulture(), value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final PropertyAccessor pa, final CultureInfo ci, final String value)
	{
		try
		{
			return DateTime.parse(value, ci);
		}
		catch (ManagedException e)
		{
			// Keeps only the base message of the parse failure; the original exception is not
			// attached as a cause.
			throw new NotSupportedException(e.getBaseMessage());
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(final PropertyAccessor pa, final CultureInfo ci, final com.belnevo.sfxnet.System.Object value, final Type t)
	{
		// Throws unless the destination is one of the two string types.
		if (!canConvertTo(pa, t))
			throw new NotSupportedException();
		return com.belnevo.sfxnet.System.String.wrap(convertToString(ci, value));
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(final com.belnevo.sfxnet.System.Object value, final Type destinationType)
	{
		// The null culture here makes convertToString format with the current culture, while
		// convertToString(value) uses the invariant one.
		return convertTo((PropertyAccessor) null, (CultureInfo) null, value, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(final String value)
	{
		return convertFrom((PropertyAccessor) null, (CultureInfo) null, value);
	}

	@Override
	public String convertToString(final com.belnevo.sfxnet.System.Object value)
	{
		return convertToString(CultureInfo.getInvariantCulture(), value);
	}

	@Override
	public String convertToString(final CultureInfo culture, final com.belnevo.sfxnet.System.Object value)
	{
		// Midnight test: the time is rendered as HH:mm:ss in the invariant culture and compared
		// with 00:00:00. Because fractional seconds are not rendered, a value half a second past
		// midnight still counts as date-only.
		final boolean dateOnly = "00:00:00".equals(((DateTime) value).formatResolved("HH:mm:ss", CultureInfo.getInvariantCulture()));
		final String app = dateOnly ? "d" : "G";
		CultureInfo ci = culture;
		// A null culture is replaced by the current culture before the invariant comparison, so it
		// takes the ISO branch only when the current culture equals the invariant one.
		if (ci == null)
			ci = CultureInfo.getCurrentCulture();
		// The invariant culture gets a fixed ISO-style date so the text round-trips, for example
		// 2024-03-05, followed by the time when it is not midnight; any other culture uses its
		// short date pattern "d", or "G" when a time of day is present.
		if (CultureInfo.getInvariantCulture().Equals(ci))
			return ((DateTime) value).formatResolved(dateOnly ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss", ci);
		else
			return ((DateTime) value).formatResolved(app, ci);
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
