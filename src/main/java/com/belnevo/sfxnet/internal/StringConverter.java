/*
 * Type converter between text and Int64 values. Text is parsed with Int64.parseLongWithProvider
 * under the given culture and boxed with Int64.fromLong. A value turns into a String by formatting
 * it as an Int64 with that culture, and into any other type by calling the destination type's
 * op_cast through reflection. The overloads without a culture pass either null or the invariant
 * culture to the full overloads.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class StringConverter extends BaseTypeConverter {

	private static final long serialVersionUID = -7460832476395642707L;

	@Override
	public boolean canConvertFrom(PropertyAccessor context, Type sourceType) {
		// Accepts both the framework String type and java.lang.String; every other source type is
		// refused.
		if (sourceType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class))
			|| sourceType.sameClass(Type.fromClass(String.class)))
			return true;
		return false;
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture,
		com.belnevo.sfxnet.System.Object value) {

		com.belnevo.sfxnet.System.Object ret = null;

		// Framework strings are unwrapped and parsed; any other value goes through Int64.op_cast,
		// and a null result becomes NotSupportedException.
		if (value.getClass().equals(com.belnevo.sfxnet.System.String.class))
			ret = convertFrom(context, culture,
				com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) value));
		else
			ret = Int64.op_cast(value);

		if (ret == null)
			throw new NotSupportedException();

		return ret;
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.System.Object value, Type destinationType) {
		// Passes a null culture, unlike convertToString and convertFrom2, which use the invariant
		// culture.
		return convertTo(null, null, value, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(PropertyAccessor context, CultureInfo culture,
		com.belnevo.sfxnet.System.Object value, Type destinationType) {

		if (destinationType == null)
			throw new NullArgumentException();

		com.belnevo.sfxnet.System.Object ret = null;

		if (Type.isSameType(destinationType, Type.fromClass(com.belnevo.sfxnet.System.String.class))) {
			// For a String destination the value must be an Int64, or the cast throws
			// ClassCastException; the culture is cast to TypeResolver3 for formatting.
			Int64 i_typed = (Int64) value;

			String ret_temp = i_typed.toStringWithProvider((TypeResolver3) culture);
			ret = com.belnevo.sfxnet.System.String.wrap(ret_temp);
		} else {
			// Any other destination is reached by looking up a method named op_cast on that type
			// and invoking it statically with the value.
			ret = destinationType.getMethod("op_cast").invoke(null, new com.belnevo.sfxnet.System.Object[] { value });
		}

		if (ret == null)
			throw new NotSupportedException();
		return ret;
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(String value) {
		// Calls the java.lang.String overload with a null context and a null culture.
		return convertFrom(null, null, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture, String value) {
		long i = Int64.parseLongWithProvider(value, culture);
		return Int64.fromLong(i);
	}

	@Override
	public String convertToString(CultureInfo culture, com.belnevo.sfxnet.System.Object value) {
		// Only exact Int64 instances are formatted; anything else throws NotSupportedException.
		if (!value.getClass().equals(Int64.class))
			throw new NotSupportedException();
		return ((Int64) value).toStringWithProvider((TypeResolver3) culture);
	}

	@Override
	public String convertToString(com.belnevo.sfxnet.System.Object value) {
		return convertToString(CultureInfo.getInvariantCulture(), value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom2(String value) {
		// Parses with the invariant culture, so the result does not depend on the default culture.
		return convertFrom(null, CultureInfo.getInvariantCulture(), value);
	}

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.System();
	}

}
