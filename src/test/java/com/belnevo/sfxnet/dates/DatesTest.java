/*
 * Checks the date and duration types against fixed expected text and numbers. It covers formatting
 * and parsing with the invariant and German cultures, the OLE day count of a date, week numbering,
 * the text round trips of the date and span converters, serialisation of a culture's format info,
 * the sign of negative spans, and the exceptions raised for text that is not a date. Each test
 * builds its own values. The only shared state is the invariant culture, read once into a static
 * field.
 */
package com.belnevo.sfxnet.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Globalization.DateTimeFormatInfo;
import com.belnevo.sfxnet.internal.CalendarWeekRule;
import com.belnevo.sfxnet.internal.DateTimeConverter;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.GregorianWeekCalendar;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.Stopwatch;
import com.belnevo.sfxnet.internal.TimeSpanTypeConverter;
import com.belnevo.sfxnet.internal.Weekday;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;
import org.junit.Test;

public class DatesTest {
	/**
	 * One invariant culture serves every assertion here, so the expected strings do not depend on
	 * the default locale of the machine running the tests.
	 */
	private static final CultureInfo INVARIANT = CultureInfo.getInvariantCulture();

	@Test
	public void datesDurationsCalendarsAndCultures() throws InterruptedException {
		assertEquals("01:02:03", new TimeSpan(1, 2, 3).ToString());

		DateTime march5 = new DateTime(2024, 3, 5);
		assertEquals("2024-03-05", march5.formatResolved("yyyy-MM-dd", INVARIANT));
		// Adding 12 h 30 min to midnight gives 12:30. The 12-hour "h" pattern keeps 12 rather than
		// 0, and "tt" gives PM because the hour is not before noon.
		assertEquals("12:30 PM", march5.add(new TimeSpan(12, 30, 0)).formatResolved("h:mm tt", INVARIANT));
		// The day count is checked in both directions (toOADate here, fromOADate on the next line)
		// so the two conversions stay inverses for this date.
		assertEquals(45356.0, march5.toOADate(), 0);
		assertTrue(DateTime.fromOADate(45356).Equals(march5));
		assertTrue(DateTime.parse("2024-03-05", INVARIANT).Equals(march5));
		// Subtracting the date from the same date plus one day must give exactly one day, that is
		// 24 × 60 × 60 = 86400 seconds.
		assertEquals(86400.0, DateTime.subtract(march5.addDays(1), march5).getTotalSeconds(), 0);
		// dates before 1582 stay in the Gregorian calendar of the ticks
		assertEquals("0001-01-01 00:00:00", new DateTime().formatResolved("yyyy-MM-dd HH:mm:ss", INVARIANT));
		assertEquals("1500-01-01", new DateTime(1500, 1, 1).formatResolved("yyyy-MM-dd", INVARIANT));
		assertTrue(DateTime.parse("1500-01-01", INVARIANT).Equals(new DateTime(1500, 1, 1)));

		// The first day of 2021 is a Friday. With weeks starting on Monday and the four-day rule,
		// its week has only three days in 2021, so it counts as week 53 of the year before.
		assertEquals(53, new GregorianWeekCalendar().getWeekOfYear(new DateTime(2021, 1, 1),
				CalendarWeekRule.CalendarWeekRuleValue.FirstFourDayWeek, Weekday.WeekdayValue.Monday));

		CultureInfo german = new CultureInfo("de-DE");
		assertEquals(Locale.GERMANY, german.getLocale());
		assertEquals("dd.MM.yyyy", german.getDateTimeFormat().getShortDatePattern());
		assertEquals("05.03.2024", march5.formatResolved("d", german));
		// a date with a time converts to text with its time, and back
		DateTime noon = march5.add(new TimeSpan(12, 30, 0));
		assertEquals("2024-03-05 12:30:00", new DateTimeConverter().convertToString(INVARIANT, noon));
		assertTrue(new DateTimeConverter().convertFrom2(new DateTimeConverter().convertToString(INVARIANT, noon)).Equals(noon));
		// "dd" prints the full day count 123 and not just two digits. The quoted text is copied as
		// it stands, "\\." escapes the dot, and "fff" gives the 5 ms as 005.
		assertEquals("123 days 00.005", new TimeSpan(123, 0, 0, 0, 5).formatResolved("dd' days 'ss\\.fff", INVARIANT));
		// a span converts to text and back
		TimeSpan span = new TimeSpan(-1, -2, -3, -4, -5);
		TimeSpanTypeConverter spans = new TimeSpanTypeConverter();
		assertEquals(span.getTicks(), ((TimeSpan) spans.convertFrom(spans.convertTo(span, Type.fromClass(com.belnevo.sfxnet.System.String.class)))).getTicks());

		Stopwatch watch = Stopwatch.startNew();
		// The 5 ms sleep gives the watch a nonzero interval, so a stopwatch that never advanced
		// would fail the assertion.
		Thread.sleep(5);
		watch.stop();
		assertTrue(watch.getElapsedMilliseconds() > 0);
	}

	@Test
	public void formatInfoKeepsItsLocaleThroughSerialization() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new CultureInfo("de-DE").getDateTimeFormat());
		}
		// Reading back from a separate byte stream means the German pattern on the next line must
		// come from the serialised state of the format info.
		DateTimeFormatInfo info = (DateTimeFormatInfo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("dd.MM.yyyy", info.getShortDatePattern());
	}

	@Test
	public void negativeSpansKeepTheirSign() {
		// The day part is written before a dot, with one minus sign in front of the whole span, so
		// the negative hours do not carry a second sign.
		assertEquals("-1.02:00:00", new TimeSpan(-1, -2, 0, 0).ToString());
		assertEquals("-00:00:05", new TimeSpan(0, 0, -5).ToString());
	}

	@Test
	public void errorPaths() {
		// Unparseable text has to fail with FormatException, while the converter path below fails
		// with NotSupportedException. Each try expects only its own type.
		try {
			DateTime.parse("5th of Marchember", INVARIANT);
			fail("not a date");
		} catch (FormatException expected) {
		}
		try {
			new DateTimeConverter().convertFrom2("not a date");
			fail("not a date");
		} catch (NotSupportedException expected) {
		}
	}
}
