package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;

/**
 * Converts between TimeSpan and strings only; any other source or destination type throws
 * NotSupportedException.
 */
public class TimeSpanTypeConverter extends TypeConverter {

	private static final long serialVersionUID = -471576942L;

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
		// The source type is checked before the cast below, so a non-string value fails with a
		// message instead of a ClassCastException.
		if (!canConvertFrom(context, value.GetType())) {
			throw new NotSupportedException("Cannot convert from " + value.getClass().toString() + " to TimeSpan type.");
		};
		// The text must be a whole 64-bit integer, which becomes the TimeSpan's single constructor
		// argument; a format such as a colon-separated time will not parse.
		return new TimeSpan(Int64.parseLongWithProvider(
				com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) value), culture));
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(PropertyAccessor context, CultureInfo culture,
			com.belnevo.sfxnet.System.Object value, Type destinationType) {
		if (!canConvertTo(context, destinationType)) {
			throw new NotSupportedException("Cannot convert to " + destinationType.ToString() + " from TimeSpan type.");
		};
		// Output uses TimeSpan.ToString, so it is not guaranteed to read back through convertFrom,
		// which expects a plain integer.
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
		// Passes a null culture, unlike convertFrom2, which uses the invariant culture.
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
		// Routes through convertTo so the destination check and the formatting live in one place.
		return com.belnevo.sfxnet.System.String.unwrap(
				(com.belnevo.sfxnet.System.String) convertTo(null, culture, value, 
				Type.fromClass(com.belnevo.sfxnet.System.String.class)));
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
