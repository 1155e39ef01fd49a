/*
 * Converts values between the runtime's boxed types and maps short arrays to and from Base64 text.
 * Each conversion first takes the value out of a Nullable wrapper. It then either switches on an
 * integer type code and boxes the matching IConvertible result, or calls one IConvertible method
 * directly in the toX helpers. The Type-based overloads reduce a Type to its code with
 * Type.getTypeCode. Decoding uses a 256-entry lookup table that the static initializer fills once,
 * and it skips every character outside the Base64 alphabet.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IConvertible;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.SByte;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;

// Type conversion, and Base64 short[]<->String mapping.

final public class ValueConverter extends Object {
  /**
   * Uses the culture current at call time as the provider, so date and string results can differ
   * between cultures.
   */
  public static Object convert(Object value, Type conversionType) {
    return convert(value, conversionType, CultureInfo.getCurrentCulture());
  }

  public static Object convert(Object value, int code) {
    return convert(value, code, CultureInfo.getCurrentCulture());
  }

  /**
   * A plain null, or a Nullable without a value, returns null only for codes 0, 1 and 18; a plain
   * null with any other code reaches the CastException below.
   */
  public static Object convert(Object value, int code, TypeResolver3 provider) {
      Object unwrapped = unwrapNullable(value);
      if (unwrapped == null && (code == 0 || code == 18 || code == 1)) {
          return null;
      }

      IConvertible convertible = (unwrapped instanceof IConvertible) ? (IConvertible) unwrapped : null;
      if (convertible == null) {
          // the type check uses the original value, not the unwrapped one
          if ((value != null )&& (Type.getTypeCode(value.GetType()) == code)) {
              // A non-convertible value passes through only when its own type already has the
              // requested code, and then the original reference comes back unchanged.
              return value;
          }
          throw new CastException("Value is not of type IConvertible");
      }

    // Codes not listed return the value as it is, taken out of a Nullable.
    switch (code) {
      // Each case calls one IConvertible method and boxes the result, so a failure in that method,
      // such as NullConvertible's CastException, propagates to the caller.
      case 3:
        value = Boolean.box(convertible.toBoolean(provider));
        break;
      case 4:
        // The cast keeps only the low 16 bits of the int, so 65601 becomes character 65.
        value = Char.valueOf((char) convertible.toInt32(provider));
        break;
      case 5:
        // Narrowing to byte keeps the low 8 bits of the short: 300 becomes 44, and 200 becomes
        // -56.
        value = SByte.fromByte((byte) convertible.toInt16(provider));
        break;
      case 6:
        value = Byte.box(convertible.toInt16(provider));
        break;
      case 7:
        value = Int16.fromShort(convertible.toInt16(provider));
        break;
      case 8:
        value = UInt16.fromInt(convertible.toInt32(provider));
        break;
      case 9:
        value = Int32.fromInt(convertible.toInt32(provider));
        break;
      case 10:
        // Code 10 reads the value through toUInt64 and passes the long to UInt32.fromLong.
        value = UInt32.fromLong(convertible.toUInt64(provider));
        break;
      case 11:
        value = Int64.fromLong(convertible.toInt64(provider));
        break;
      case 12:
        value = UInt64.fromLong(convertible.toUInt64(provider));
        break;
      case 13:
        value = Single.fromPrimitive(convertible.toSingle(provider));
        break;
      case 14:
        value = Double.box(convertible.toDouble(provider));
        break;
      case 15:
        // A Decimal input is kept as it is; any other input passes through a double first and so
        // carries only double precision.
        value = unwrapped instanceof Decimal ? unwrapped : Decimal.fromDouble(convertible.toDouble(provider));
        break;
      case 16:
        // The date is parsed from the value's string form, and the culture is passed only when the
        // provider is a CultureInfo, otherwise null.
        value = DateTime.parse(convertible.toStringWithProvider(provider), provider instanceof CultureInfo ? (CultureInfo) provider : null);
        break;
      case 18:
        value = String.wrap(convertible.toStringWithProvider(provider));
        break;
      default:
        // For example, codes 0, 1, 2, 17 or any code above 18 return the unwrapped value
        // unchanged.
        value = unwrapped;
      }

      return value;
  }

  public static Object convert(Object value, Type conversionType, TypeResolver3 provider) {
      if (conversionType == null) {
          // The type is checked first, so a null type throws even when the value is null too.
          throw new NullArgumentException("conversionType");
      }

      value = unwrapNullable(value);
      if (value == null) {
          // An empty Nullable converted to a reference type gives null; converted to a value type
          // it throws CastException.
          if (conversionType.isValueType()) {
              throw new CastException("Cannot cast Null to ValueType");
          }
          return null;
      }

      return convert(value, Type.getTypeCode(conversionType), provider);
  }

  /**
   * Replaces a Nullable with its boxed content, or with null when it holds nothing; any other
   * value, including null, is returned as given.
   */
  private static Object unwrapNullable(Object value) {
      if (value instanceof Nullable) {
          Nullable container = ((Nullable) value);
          value = container.hasValue() ? ObjectBoxer.box(container.getValue()) : null;
      }
      return value;
  }

  public static short[] decodeBase642(String s) {
    // Unwraps the runtime String wrapper, then decodes it through the same path as decodeBase64.
    return decodeBase64(String.unwrap(s));
  }

  public static short[] decodeBase64(java.lang.String str) {
      return decodeBase64Chars(str, true);
  }

  public static java.lang.String encodeBase64(short data[]) {
    // A null array fails here at data.length.
    return encodeBase64(data, 0, data.length);
  }

  public static java.lang.String encodeBase64(short data[], int offset, int length) {
    byte data2[] = new byte[length];

    // The whole array is converted before the slice is copied; when offset plus length runs past
    // its end, System.arraycopy throws IndexOutOfBoundsException.
    System.arraycopy(Byte.toByteArray(data), offset, data2, 0, length);

    return ByteCodec.encode(data2, 8);
  }

  public static short toInt16(Object value) {
    // Passes a null provider, like the other one-argument toX forms except toBoolean.
    return toInt16(value, null);
  }

  public static short toInt16(Object value, TypeResolver3 provider) {
    // After Nullable unwrapping, any value that is not IConvertible, null included, raises
    // CastException.
    if ((value = unwrapNullable(value)) instanceof IConvertible) {
      return ((IConvertible) value).toInt16(provider);
    } else {
      throw new CastException();
    }
  }

  public static int toInt32(Object value) {
      return toInt32(value, (TypeResolver3) null);
  }

  public static int toInt32(Object value, TypeResolver3 provider) {
    if ((value = unwrapNullable(value)) instanceof IConvertible) {
      return ((IConvertible) value).toInt32(provider);
    } else {
      throw new CastException();
    }
  }

  public static long toInt64(Object value) {
    return toInt64(value, null);
  }

  public static long toInt64(Object value, TypeResolver3 provider) {
    // Unlike the other toX helpers, this method reads IConvertible values through toUInt64 and
    // hands any other value to UInt32.convertToLong instead of throwing.
    if ((value = unwrapNullable(value)) instanceof IConvertible) {
        return ((IConvertible) value).toUInt64(provider);
    } else {
        return UInt32.convertToLong(value);
    }
  }

  public static long toInt642(Object value) {
    return toInt642(value, null);
  }

  public static long toInt642(Object value, TypeResolver3 provider) {
      // Same contract as toInt16, but it reads the value through IConvertible.toInt64.
      if ((value = unwrapNullable(value)) instanceof IConvertible) {
          return ((IConvertible) value).toInt64(provider);
      } else {
          throw new CastException();
      }
  }

  public static float toSingle(Object value) {
    return toSingle(value, null);
  }

  public static float toSingle(Object value, TypeResolver3 provider) {
    if ((value = unwrapNullable(value)) instanceof IConvertible) {
        return ((IConvertible) value).toSingle(provider);
    } else {
        throw new CastException();
    }
  }

  public static double toDouble(Object value) {
    return toDouble(value, null);
  }

  public static double toDouble(Object value, TypeResolver3 provider) {
      if ((value = unwrapNullable(value)) instanceof IConvertible) {
          return ((IConvertible) value).toDouble(provider);
      } else {
          throw new CastException();
      }
  }

  public static double parseDouble(String s, TypeResolver3 provider) {
    // Calls straight into the wrapper, so a null s throws NullPointerException.
    return s.toDouble(provider);
  }

  public static double parseDouble2(java.lang.String s, TypeResolver3 provider) {
      return String.wrap(s).toDouble(provider);
  }

  public static float parseSingle(String s, TypeResolver3 provider) {
    // Unwraps to a Java string and parses through Single.parse like parseSingle2.
    return parseSingle2(String.unwrap(s), provider);
  }

  public static float parseSingle2(java.lang.String s, TypeResolver3 provider) {
    return Single.parse(s, provider);
  }

  public static boolean toBoolean(Object value) {
    // The only one-argument form that supplies the current culture instead of a null provider.
    return toBoolean(value, CultureInfo.getCurrentCulture());
  }

  public static boolean toBoolean(Object value, TypeResolver3 provider) {
      if ((value = unwrapNullable(value)) instanceof IConvertible) {
          return ((IConvertible) value).toBoolean(provider);
      } else {
          throw new CastException();
      }
  }

  // Base64 decoding implementation
  private static byte base64Lookup[];

  static {
    // Every entry starts at -1, meaning the character is not Base64, so '=', whitespace and all
    // other characters are skipped when decoding.
    base64Lookup = new byte[256];
    for (int i = 0; i < 256; i++) {
      base64Lookup[i] = (byte) -1;
    }
    // Fills the standard alphabet: A to Z map to 0 to 25, a to z to 26 to 51, 0 to 9 to 52 to 61,
    // then '+' to 62 and '/' to 63.
    for (int i = 'A'; i <= 'Z'; i++) {
      base64Lookup[i] = (byte) (i - 'A');
    }
    for (int i = 'a'; i <= 'z'; i++) {
      base64Lookup[i] = (byte) (26 + i - 'a');
    }
    for (int i = '0'; i <= '9'; i++) {
      base64Lookup[i] = (byte) (52 + i - '0');
    }
    base64Lookup['+'] = (byte) 62;
    base64Lookup['/'] = (byte) 63;
  }

  private static short[] decodeBase64Chars(java.lang.String str, boolean allowWhitespace) {
      char[] chars = str.toCharArray();
      int length = chars.length;

      // count only the valid Base64 chars
      for (int i = 0; i < chars.length; i++) {
          // Characters above 0xff are tested first, so the table index always stays within 0 to
          // 255.
          if (chars[i] > 0xff || base64Lookup[chars[i]] < 0) {
              length--;
          }
      }

      // calc the number of bytes that will be returned
      int outLen = length / 4 * 3;
      if (length % 4 == 3) {
          outLen += 2;
      }
      if (length % 4 == 2) {
          ++outLen;
      }

      byte outArray[] = new byte[outLen];

      int datum = 0;
      int curByte = 0;
      int outPos = 0;
      for (int pos = 0; pos < chars.length; pos++) {

          byte b1 = (chars[pos] > 0xff) ? (byte) -1 : base64Lookup[chars[pos]];

          // invalid chars are skipped
          if (b1 >= 0) {
              // datum keeps growing and its high bits fall off the int, but only the 8 bits just
              // above curByte are read, so the overflow does no harm.
              datum = (datum << 6) | b1;
              curByte += 6;
              // For a run of four valid characters, curByte goes 6, then 12 (emit a byte, leaving
              // 4), then 10 (emit, leaving 2), then 8 (emit, leaving 0): three bytes per four
              // characters.
              if (curByte >= 8) {
                  curByte -= 8;
                  outArray[outPos++] = (byte) ((datum >> curByte) & 0xff);
              }
          }
      }

      // Returns null if the number of bytes written differs from the length computed from the
      // count of valid characters.
      if (outPos != outArray.length) {
          return null;
      }

      // The decoded bytes are returned widened to a short array.
      return Byte.toShortArray(outArray);
  }

  public static Assembly GetAssembly() {
    return new mscorlib();
  }
}
