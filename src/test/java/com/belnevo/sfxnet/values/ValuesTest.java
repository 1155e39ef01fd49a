/*
 * Checks value wrappers and the number parser: formatting and parsing by culture, error reporting,
 * edge cases of number styles and versions, conversion between wrapper types, and Java
 * serialization of pointer values. Two cultures are shared: the invariant one, which uses a dot
 * for decimals and a comma for grouping, and German, where the two are swapped, as the N2
 * assertions show. roundTrip writes an object with ObjectOutputStream and reads it back, so that
 * equality can be checked after serialization.
 */
package com.belnevo.sfxnet.values;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.System.UIntPtr;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.Int32Converter;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.NumberParser;
import com.belnevo.sfxnet.internal.NumberStyles;
import com.belnevo.sfxnet.internal.SeekOrigin;
import com.belnevo.sfxnet.internal.SfxIOException;
import com.belnevo.sfxnet.internal.SplitOptions;
import com.belnevo.sfxnet.internal.ValueConverter;
import com.belnevo.sfxnet.internal.Version2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import org.junit.Test;

public class ValuesTest {
	private static final CultureInfo INVARIANT = CultureInfo.getInvariantCulture();
	private static final CultureInfo GERMAN = new CultureInfo("de-DE");

	@Test
	public void valuesParseFormatCompareAndConvert() {
		// D5 pads the decimal digits to five with zeros; X4 gives four upper-case hex digits, so
		// 255 becomes 00FF.
		assertEquals("00042", Int32.fromInt(42).formatResolved("D5", INVARIANT));
		assertEquals("00FF", Int32.fromInt(255).formatResolved("X4", INVARIANT));
		// Spaces around the number and a leading minus sign are accepted.
		assertEquals(-17, Int32.parseIntWithProvider(" -17 ", INVARIANT));

		assertEquals("1,234.50", Double.box(1234.5).formatResolved("N2", INVARIANT));
		assertEquals("1.234,50", Double.box(1234.5).formatResolved("N2", GERMAN));
		// In German the comma is the decimal separator, so 1,5 parses as 1.5.
		assertEquals(1.5, Double.parseWithProvider("1,5", GERMAN), 0);
		assertEquals("1.234,50", Decimal.fromBigDecimal(new BigDecimal("1234.5")).formatResolved("N2", GERMAN));
		assertEquals(1234.5, Decimal.parseWithProvider("1234.5", INVARIANT), 0);

		// The placeholders {0} and {1} take the arguments in order, and the int 5 prints as 5.
		assertEquals("a-5", String.format("{0}-{1}", "a", 5));
		assertEquals("00042", String.padLeft("42", 5, '0'));
		// 10 is the most parts allowed; RemoveEmptyEntries drops the empty string between the two
		// commas.
		assertArrayEquals(new java.lang.String[] { "a", "b" }, String.splitWithOptions("a,,b", new java.lang.String[] { "," }, 10,
				SplitOptions.SplitOptionsValue.RemoveEmptyEntries));
		// The true flag ignores case, so a sorts before B.
		assertTrue(String.compareInCulture("a", "B", true, INVARIANT) < 0);

		assertTrue(com.belnevo.sfxnet.System.Boolean.parse(" TRUE "));
		assertEquals('x', com.belnevo.sfxnet.System.Char.parse("x", INVARIANT));
		// parseEnum returns the wrapper value for the name End, and toEnum maps it back to the
		// SeekOrigin constant.
		Enum end = (Enum) Enum.parseEnum(Type.fromClass(SeekOrigin.SeekOriginValue.class), "End");
		assertEquals(SeekOrigin.End, SeekOrigin.SeekOriginValue.toEnum((SeekOrigin.SeekOriginValue) end));

		// Three bytes make one Base64 group of four characters, with no padding.
		assertEquals("TWFu", ValueConverter.encodeBase64(new short[] { 77, 97, 110 }));
		assertArrayEquals(new short[] { 77, 97, 110 }, ValueConverter.decodeBase64("TWFu"));
		assertEquals(42, Int32.unwrapInt((Int32) new Int32Converter().convertFrom2("42")));
		// Components compare as numbers, so 2 is less than 10 and 1.2.3 sorts before 1.10.
		assertEquals(-1, new Version2("1.2.3").compareToVersion(new Version2("1.10")));
	}

	@Test
	public void errorPaths() {
		try {
			// 3000000000 is above Int32's maximum of 2147483647 and is reported as SfxIOException,
			// while the bad digits below give FormatException.
			Int32.parseIntWithProvider("3000000000", INVARIANT);
			fail("overflow");
		} catch (SfxIOException expected) {
		}
		try {
			Int32.parseIntWithProvider("12ab", INVARIANT);
			fail("not a number");
		} catch (FormatException expected) {
		}
		try {
			// Beyond true and false in any case, with spaces around them, other words such as yes
			// are refused.
			com.belnevo.sfxnet.System.Boolean.parse("yes");
			fail("not a Boolean");
		} catch (FormatException expected) {
		}
		try {
			Int32.parseIntWithProvider(null, INVARIANT);
			fail("null");
		} catch (NullArgumentException expected) {
		}
	}

	@Test
	public void mendedSlips() {
		// toUInt64 parsed through toUInt32 and refused values over 4294967295.
		assertEquals(5000000000L, String.wrap("5000000000").toUInt64(INVARIANT));
		// Only styles holding every bit of Float parsed a fraction; an integer target still
		// refuses a non-zero one, and reads an exponent when every bit of Float is set.
		assertEquals(1.5, NumberParser.parseDouble("1.5", NumberStyles.NumberStylesValue.Number, INVARIANT), 0);
		// 2.5E2 is exactly 250, so an integer target accepts it: once the exponent is applied, no
		// fraction is left.
		assertEquals(250L, Int64.parseLongStyled("2.5E2", NumberStyles.NumberStylesValue.Float, INVARIANT));
		assertEquals(-3L, Int64.parseLongStyled(" -3E0 ", NumberStyles.NumberStylesValue.Float, INVARIANT));
		// 5.0 has a zero fraction and reads as 5; 5.5 below is refused.
		assertEquals(5L, NumberParser.parseLong("5.0", NumberStyles.NumberStylesValue.Number, INVARIANT));
		try {
			NumberParser.parseLong("5.5", NumberStyles.NumberStylesValue.Number, INVARIANT);
			fail("fraction of an integer");
		} catch (SfxIOException expected) {
		}
		// isGreaterThan wanted every component greater or equal; ToString printed -1 components.
		assertTrue(Version2.isGreaterThan(new Version2("2.0"), new Version2("1.5")));
		// Equal versions are not greater.
		assertFalse(Version2.isGreaterThan(new Version2("1.5"), new Version2("1.5")));
		// Components that were not given are left out of the text.
		assertEquals("1.2", new Version2("1.2").ToString());
		assertEquals("1.2.3", new Version2("1.2.3").ToString());
		// A String with the same text is not equal to a version.
		assertFalse(new Version2("1.2").Equals(String.wrap("1.2")));
		// hex digits with the high bit set give the negative value at each width
		assertEquals(-1L, NumberParser.parseLong("FFFFFFFFFFFFFFFF", NumberStyles.NumberStylesValue.HexNumber, INVARIANT));
		// Eight F digits fill 32 bits and give -1 as an int, just as sixteen give -1 as a long.
		assertEquals(-1, Int32.parseIntFull("FFFFFFFF", NumberStyles.NumberStylesValue.HexNumber, INVARIANT));
		// equal decimals of another scale are equal, and a zero of any scale is false
		assertTrue(new Decimal(1.0).Equals(new Decimal(new int[] { 1, 0, 0, 0 })));
		assertFalse(new Decimal(0.0).toBoolean(INVARIANT));
	}

	private static Object roundTrip(Object value) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		}
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	@Test
	public void conversionsAndDefaultPointers() throws Exception {
		// the codes without a case gave the value back unconverted
		assertEquals('A', Char.toChar((Char) ValueConverter.convert(Int32.fromInt(65), Type.fromClass(Char.class))));
		// 200 lies within the byte range of 0 to 255, so it comes back unchanged.
		assertEquals(200, Byte.unwrapByte((Byte) ValueConverter.convert(Int32.fromInt(200), Type.fromClass(Byte.class))));
		assertEquals(7L, UInt64.toLong((UInt64) ValueConverter.convert(Int32.fromInt(7), Type.fromClass(UInt64.class))));
		assertTrue(new Decimal(2.5).Equals(ValueConverter.convert(Double.box(2.5), Type.fromClass(Decimal.class))));
		// a default pointer compares, hashes and serializes
		assertTrue(new IntPtr().Equals(IntPtr.empty));
		// A UIntPtr made by the default constructor hashes like the EMPTY constant.
		assertEquals(UIntPtr.EMPTY.GetHashCode(), new UIntPtr().GetHashCode());
		// createArray(1) holds a default pointer in its only slot; after serialization it must
		// still equal empty.
		assertTrue(IntPtr.empty.Equals((IntPtr) roundTrip(IntPtr.createArray(1)[0])));
	}
}
