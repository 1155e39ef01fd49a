/*
 * Converts between wrapped strings and TimeSpan values in both directions, and refuses every other
 * source or destination type with NotSupportedException. Plain Java strings are wrapped first, and
 * each short overload supplies null context and a null or invariant culture before reaching the
 * four-argument forms.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeSpanTypeConverter extends TypeConverter {

	private static final long serialVersionUID = -471576942L;

	/**
	 * Groups: 1 optional minus, 2 optional days followed by a dot, 3 to 5 hours, minutes and
	 * seconds, 6 an optional fraction of one to seven digits.
	 */
	private static final Pattern SPAN_TEXT = Pattern.compile("(-?)(?:(\\d+)\\.)?(\\d+):(\\d+):(\\d+)(?:\\.(\\d{1,7}))?");

	@Override
	public boolean canConvertFrom(PropertyAccessor context, Type sourceType) {
		return sourceType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));
	}

	@Override
	public boolean canConvertTo(PropertyAccessor context, Type destinationType) {
		return destinationType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture, com.belnevo.sfxnet.System.Object value) {
		// A null value fails here on GetType before the type check.
		if (!canConvertFrom(context, value.GetType())) {
			throw new NotSupportedException("Cannot convert from " + value.getClass().toString() + " to TimeSpan type.");
		};
		// The text is either a whole 64-bit number of ticks or the "[-][d.]hh:mm:ss[.fffffff]" form
		// that convertTo writes.
		String text = com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) value);
		Matcher m = SPAN_TEXT.matcher(text);
		if (!m.matches()) {
			// Text that is not in the span form, such as "12345", is read as a tick count with the
			// given culture.
			return new TimeSpan(Int64.parseLongWithProvider(text, culture));
		}
		// Digit runs too long for an int make Integer.parseInt throw NumberFormatException. The
		// fraction is right-padded to seven digits, so ".5" adds 5000000 ticks and ".0000001" adds
		// 1.
		long ticks = new TimeSpan(m.group(2) == null ? 0 : Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
				Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5))).getTicks()
				+ (m.group(6) == null ? 0 : Long.parseLong((m.group(6) + "000000").substring(0, 7)));
		// The sign is applied to the total: "-1.02:03:04.5" negates the days, time and fraction
		// together.
		return new TimeSpan(m.group(1).isEmpty() ? ticks : -ticks);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(PropertyAccessor context, CultureInfo culture,
			com.belnevo.sfxnet.System.Object value, Type destinationType) {
		// The value must be a TimeSpan; the destination check comes first, so a wrong destination
		// throws before the cast.
		if (!canConvertTo(context, destinationType)) {
			throw new NotSupportedException("Cannot convert to " + destinationType.ToString() + " from TimeSpan type.");
		};
		// Output uses TimeSpan.ToString, which convertFrom reads back.
		return com.belnevo.sfxnet.System.String.wrap(((TimeSpan) value).ToString());
	}

	@Override
	public boolean canConvertFrom(Type sourceType) {
		return canConvertFrom((PropertyAccessor) null,	sourceType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.System.Object value) {
		return convertFrom(null, null, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom2(String value) {
		return convertFrom((PropertyAccessor) null,	CultureInfo.getInvariantCulture(), value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture, String value) {
		return convertFrom(context, culture, com.belnevo.sfxnet.System.String.wrap(value));
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(String value) {
		return convertFrom(null, null, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.System.Object value, Type destinationType) {
		return convertTo(null, null, value, destinationType);
	}

	@Override
	public String convertToString(com.belnevo.sfxnet.System.Object value) {
		return convertToString(CultureInfo.getInvariantCulture(), value);
	}

	@Override
	public String convertToString(CultureInfo culture, com.belnevo.sfxnet.System.Object value) {
		// Routes through convertTo with a String destination and unwraps the result, so the
		// culture argument does not change the text.
		return com.belnevo.sfxnet.System.String.unwrap(
				(com.belnevo.sfxnet.System.String) convertTo(null, culture, value, 
				Type.fromClass(com.belnevo.sfxnet.System.String.class)));
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
