package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Globalization.DateTimeFormatInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.OleAutomationCalendar;
import com.belnevo.sfxnet.internal.ResolvingFormatter;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A date and time of day, counted in ticks of 100 nanoseconds from midnight, 1 January of the
 * year 1 (proleptic Gregorian calendar), plus a kind: 0 Unspecified, 1 Utc, 2 Local (as in
 * internal/DateTimeKind). The ticks are the wall-clock time; only toUtc and the conversion to a
 * Java Date read the kind.
 */
public final class DateTime extends ValueType implements IComparable, ResolvingFormatter, Serializable {
	private static final long TicksPerMillisecond = 10000L;
	private static final long TicksPerDay = 864000000000L;
	private static final long MaxTicks = 3155378975999999999L;
	/** Ticks of 1970-01-01 00:00, the Java epoch. */
	private static final long EpochTicks = 621355968000000000L;
	/** Ticks of 1899-12-30 00:00, day 0 of OLE Automation dates. */
	private static final long OADateEpochTicks = 599264352000000000L;
	private static final long MillisPerDay = 86400000L;

	private static final int Unspecified = 0;
	private static final int Utc = 1;
	private static final int Local = 2;

	public static final DateTime MinValue = new DateTime(0L);

	private long mTicks;
	private int mKind;
	private static final long serialVersionUID = 2817451839176529436L;

	/**
	 * The default value, as in the framework: 1 January 0001, 00:00, kind Unspecified (MinValue),
	 * not the current time.
	 */
	public DateTime() {
		this(0L, Unspecified);
	}

	/**
	 * Midnight of the given day (month 1 to 12). An invalid date throws
	 * ArgumentOutOfRangeException.
	 */
	public DateTime(int year, int month, int day) {
		try {
			// LocalDateTime.of rejects a month outside 1 to 12 or a day the month lacks, such as
			// 30 February, with DateTimeException.
			mTicks = toTicks(LocalDateTime.of(year, month, day, 0, 0));
		} catch (DateTimeException e) {
			throw new ArgumentOutOfRangeException("Year, Month, and Day parameters describe an un-representable DateTime.");
		}
		mKind = Unspecified;
	}

	/**
	 * Ticks outside MinValue..MaxValue throw ArgumentOutOfRangeException.
	 */
	public DateTime(long ticks) {
		this(ticks, Unspecified);
	}

	private DateTime(long ticks, int kind) {
		// Every DateTime made here keeps its ticks within MinValue..MaxValue; the arithmetic below
		// relies on ticks never being negative.
		if (ticks < 0 || ticks > MaxTicks) {
			throw new ArgumentOutOfRangeException("Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
		}
		mTicks = ticks;
		mKind = kind;
	}

	private static long toTicks(LocalDateTime time) {
		long seconds = time.toEpochSecond(ZoneOffset.UTC);
		// One second is 10,000,000 ticks and nanoseconds below 100 are dropped; 1970-01-01
		// 00:00:01 gives EpochTicks + 10,000,000.
		return EpochTicks + seconds * 10000000L + time.getNano() / 100;
	}

	private LocalDateTime toLocalDateTime() {
		long sinceEpoch = mTicks - EpochTicks;
		// Before 1970 sinceEpoch is negative; floor division keeps the nanoseconds in 0 to
		// 999,999,900, so one tick before the epoch is second -1 plus 999,999,900 ns.
		long seconds = Math.floorDiv(sinceEpoch, 10000000L);
		int nanos = (int) Math.floorMod(sinceEpoch, 10000000L) * 100;
		return LocalDateTime.ofEpochSecond(seconds, nanos, ZoneOffset.UTC);
	}

	/**
	 * The same wall-clock time counted as if it were UTC; formatting and parsing use this with a
	 * UTC format, so no time-zone rule shifts the fields.
	 */
	private Date toWallClockDate() {
		// Ticks below a millisecond are dropped, rounding toward the past, so one tick before 1970
		// gives -1 ms, not 0.
		return new Date(Math.floorDiv(mTicks - EpochTicks, TicksPerMillisecond));
	}

	/**
	 * The instant this value stands for: a Utc value as UTC, any other as a local time of the
	 * default time zone.
	 */
	private Date toJavaDate() {
		if (mKind == Utc) {
			return toWallClockDate();
		}
		// A time in a daylight-saving gap moves forward by the gap's length; in an overlap the
		// earlier offset wins, as ZonedDateTime does.
		return Date.from(toLocalDateTime().atZone(ZoneId.systemDefault()).toInstant());
	}

	private static DateTime fromInstant(Instant instant, ZoneId zone, int kind) {
		return new DateTime(toTicks(LocalDateTime.ofInstant(instant, zone)), kind);
	}

	public static DateTime getNow() {
		return fromInstant(Instant.now(), ZoneId.systemDefault(), Local);
	}

	public static DateTime getUtcNow() {
		return fromInstant(Instant.now(), ZoneOffset.UTC, Utc);
	}

	/**
	 * The same ticks with the given kind.
	 */
	public static DateTime specifyKind(DateTime value, int kind) {
		return new DateTime(value.mTicks, kind);
	}

	/**
	 * Midnight of the same day, same kind.
	 */
	public DateTime getDate() {
		// Ticks are never negative, so the remainder is the time of day; 1.5 days of ticks gives
		// exactly 1 day.
		return new DateTime(mTicks - mTicks % TicksPerDay, mKind);
	}

	/**
	 * A Utc value is returned as a copy; any other is taken as local time of the default time
	 * zone.
	 */
	public DateTime toUtc() {
		if (mKind == Utc) {
			return copy();
		}
		return fromInstant(toJavaDate().toInstant(), ZoneOffset.UTC, Utc);
	}

	private DateTime addTicks(long ticks) {
		long result = mTicks + ticks;
		// The bounds are tested as MaxTicks - mTicks and -mTicks, which cannot overflow since
		// mTicks lies in 0..MaxTicks; the sum is used only once the test passes.
		if (ticks > MaxTicks - mTicks || ticks < -mTicks) {
			throw new ArgumentOutOfRangeException("The added or subtracted value results in an un-representable DateTime.");
		}
		return new DateTime(result, mKind);
	}

	/**
	 * Whole and fractional days, rounded to the nearest millisecond.
	 */
	public DateTime addDays(double value) {
		// Adding half a millisecond away from zero rounds to the nearest: 1.5 days is
		// 129,600,000.5, cut to 129,600,000 ms.
		double millis = value * MillisPerDay + (value >= 0 ? 0.5 : -0.5);
		// Tested on the double, before the cast; 315,537,897,600,000 ms is
		// 3,155,378,976,000,000,000 ticks, one past MaxTicks, so the multiplication below cannot
		// overflow a long.
		if (millis <= -315537897600000.0 || millis >= 315537897600000.0) {
			throw new ArgumentOutOfRangeException("value");
		}
		return addTicks((long) millis * TicksPerMillisecond);
	}

	/**
	 * 29 February plus a year gives 28 February.
	 */
	public DateTime addYears(int value) {
		LocalDateTime time = toLocalDateTime();
		if (value < -10000 || value > 10000 || time.getYear() + value < 1 || time.getYear() + value > 9999) {
			throw new ArgumentOutOfRangeException("years");
		}
		return new DateTime(toTicks(time.plusYears(value)), mKind);
	}

	public DateTime add(TimeSpan value) {
		return addTicks(value.getTicks());
	}

	public static TimeSpan subtract(DateTime left, DateTime right) {
		return new TimeSpan(left.mTicks - right.mTicks);
	}

	public static boolean greaterThan(DateTime left, DateTime right) {
		return left.mTicks > right.mTicks;
	}

	public static boolean lessThan(DateTime left, DateTime right) {
		return left.mTicks < right.mTicks;
	}

	/**
	 * Days since 30 December 1899 with the time as the fraction, through
	 * OleAutomationCalendar. MinValue gives 0, as in the framework.
	 */
	public double toOADate() {
		if (mTicks == 0) {
			return 0;
		}
		LocalDateTime time = toLocalDateTime();
		// The month is passed zero-based, as java.util.Calendar counts months.
		OleAutomationCalendar calendar = new OleAutomationCalendar(time.getYear(), time.getMonthValue() - 1,
				time.getDayOfMonth(), time.getHour(), time.getMinute(), time.getSecond());
		// Only whole milliseconds reach the calendar; finer ticks are dropped.
		calendar.set(Calendar.MILLISECOND, time.getNano() / 1000000);
		return calendar.toOADate();
	}

	/**
	 * The reverse of toOADate, rounded to the millisecond; a negative value counts its fraction
	 * forward from the midnight of its whole day (-1.25 is 29 December 1899, 06:00). Values
	 * outside the OLE range throw InvalidArgumentException.
	 */
	public static DateTime fromOADate(double d) {
		// Written as a negated conjunction so that NaN, which fails every comparison, is rejected
		// too.
		if (!(d > -657435.0 && d < 2958466.0)) {
			throw new InvalidArgumentException("Not a legal OleAut date.");
		}
		long millis = (long) (d * MillisPerDay + (d >= 0 ? 0.5 : -0.5));
		if (millis < 0) {
			// Mirrors the fraction past the whole day: -1.25 gives -108,000,000 ms, remainder
			// -21,600,000, result -64,800,000, which is 29 December 1899, 06:00.
			millis -= (millis % MillisPerDay) * 2;
		}
		return new DateTime(OADateEpochTicks + millis * TicksPerMillisecond, Unspecified);
	}

	/**
	 * Formats through the date format of the provider's DateTimeFormatInfo (the current culture's
	 * when the provider has none): a one-letter standard format such as "d" or "G", or a custom
	 * one such as "yyyy-MM-dd".
	 */
	public java.lang.String formatResolved(java.lang.String format, TypeResolver3 provider) {
		DateFormat dateFormat = gregorianUtc(DateTimeFormatInfo.getInstance(provider).getDateFormatFor(format));
		// The wall-clock date and the UTC format cancel, so the printed fields are the stored
		// ones.
		return dateFormat.format(toWallClockDate());
	}

	@Override
	public java.lang.String ToString() {
		return formatResolved(null, null);
	}

	/**
	 * Reads the text with the culture's standard date and time patterns (full, general, short and
	 * long forms), then with the sortable forms yyyy-MM-ddTHH:mm:ss, yyyy-MM-dd HH:mm:ss and
	 * yyyy-MM-dd. The whole text must match one of them. A null culture means the current one. The
	 * result has kind Unspecified. Null text throws NullArgumentException, text that matches no
	 * pattern FormatException.
	 */
	public static DateTime parse(java.lang.String s, CultureInfo culture) {
		if (s == null) {
			throw new NullArgumentException("s");
		}
		DateTimeFormatInfo info = culture != null ? culture.getDateTimeFormat() : DateTimeFormatInfo.getCurrentInfo();
		java.lang.String text = s.trim();
		// Patterns are tried in array order and the first full match wins, so a text two patterns
		// accept gets the earlier one's reading.
		for (java.lang.String mask : ParseMasks) {
			DateFormat dateFormat = gregorianUtc(info.getDateFormatFor(mask));
			// Non-lenient, so a field out of range, such as month 13, fails instead of rolling
			// into the next year.
			dateFormat.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = dateFormat.parse(text, position);
			// parse stops at the first character it cannot use; without the index test a date
			// followed by stray text would match.
			if (date != null && position.getIndex() == text.length()) {
				// The format reads UTC, so getTime is the wall-clock milliseconds since 1970 and
				// maps straight onto ticks.
				return new DateTime(EpochTicks + date.getTime() * TicksPerMillisecond, Unspecified);
			}
		}
		throw new FormatException("String was not recognized as a valid DateTime.");
	}

	/**
	 * Ticks count proleptic Gregorian days from year 1, so the format reads and writes UTC with no
	 * switch to the Julian calendar before 1582.
	 */
	private static DateFormat gregorianUtc(DateFormat dateFormat) {
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		if (dateFormat.getCalendar() instanceof GregorianCalendar) {
			((GregorianCalendar) dateFormat.getCalendar()).setGregorianChange(new Date(Long.MIN_VALUE));
		}
		return dateFormat;
	}

	private static final java.lang.String[] ParseMasks = { "G", "g", "F", "f", "d", "D", "s",
			"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "T", "t" };

	/**
	 * Compares the ticks; the kind is not compared. Null sorts before every DateTime; another type
	 * throws InvalidArgumentException.
	 */
	public int compareTo2(Object value) {
		if (value == null) {
			return 1;
		}
		if (!(value instanceof DateTime)) {
			throw new InvalidArgumentException("Object must be of type DateTime.");
		}
		return java.lang.Long.compare(mTicks, ((DateTime) value).mTicks);
	}

	/**
	 * Equal ticks are equal whatever the kind.
	 */
	@Override
	protected boolean equalsValue(Object obj) {
		if (!(obj instanceof DateTime)) {
			return false;
		}
		return mTicks == ((DateTime) obj).mTicks;
	}

	@Override
	protected int computeHashCode() {
		// Hashes only the ticks, matching equalsValue, which ignores the kind.
		return java.lang.Long.hashCode(mTicks);
	}

	@Override
	public Object _shallowCopyFrom(Object value) {
		mTicks = ((DateTime) value).mTicks;
		mKind = ((DateTime) value).mKind;
		return this;
	}

	/**
	 * Overwrites this value in place and returns it.
	 */
	public DateTime copyFrom(DateTime value) {
		return (DateTime) _shallowCopyFrom(value);
	}

	public DateTime copy() {
		return new DateTime(mTicks, mKind);
	}

	@Override
	public ValueType copyValue() {
		return copy();
	}

	public static Assembly GetAssembly() {
		return new mscorlib();
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		/**
		 * The calendar's time in its own time zone, kind Local. Null gives null.
		 */
		public static DateTime getNETObject(Calendar arg) {
			if (arg == null) {
				return null;
			}
			return fromInstant(arg.toInstant(), arg.getTimeZone().toZoneId(), Local);
		}

		/**
		 * The date's time in the default time zone, kind Local. Null gives null.
		 */
		public static DateTime getNETObject(Date arg) {
			if (arg == null) {
				return null;
			}
			return fromInstant(Instant.ofEpochMilli(arg.getTime()), ZoneId.systemDefault(), Local);
		}

		/**
		 * A java.util.Date for the instant the DateTime stands for (see the class comment). Null
		 * gives null.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object arg) {
			if (arg == null) {
				return null;
			}
			return ((DateTime) arg).toJavaDate();
		}

		public java.lang.Object getNetObject(java.lang.Object arg) {
			if (arg instanceof Calendar) {
				return getNETObject((Calendar) arg);
			}
			return getNETObject((Date) arg);
		}

		public java.lang.Object getApiObject(java.lang.Object arg) {
			return getAPIObject(arg);
		}

		public static ObjectResolver getResolver() {
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}
	}
}
