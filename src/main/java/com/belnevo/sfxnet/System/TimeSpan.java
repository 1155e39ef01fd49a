/*
 * Represents a signed duration as a count of ticks in one long, and the Ticks constants relate a
 * tick to milliseconds, seconds, minutes, hours and days. Constructors and setters convert
 * component values to ticks and sum them, and getters divide the ticks back into components or
 * fractional totals. add and subtract test sign bits for long overflow and throw SfxIOException
 * instead of wrapping. formatResolved builds a TimeSpanFormatter, which splits the ticks once into
 * sign, days, hours, minutes, seconds and leftover ticks. It then renders a one-letter standard
 * format or a custom pattern from those fields. Resolver maps between this type and
 * com.belnevo.TimeSpan, Long and Integer.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Comparer2;
import com.belnevo.sfxnet.internal.CultureNumberFormat;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolvingFormatter;
import com.belnevo.sfxnet.internal.SfxIOException;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class TimeSpan extends ValueType implements IComparable, Comparer2, ResolvingFormatter, Serializable {
    public final static int HoursPerDay = 0x18;

    public final static int MillisecondsPerSecond = 0x3e8;

    public final static int MinutesPerHour = 0x3c;

    public final static int SecondsPerMinute = 0x3c;

    /**
     * Multiplier used by getTotalMilliseconds; one tick is a ten-thousandth of a millisecond,
     * matching TicksPerMillisecond.
     */
    private static final double MillisecondsPerTick = 0.0001d;

    private static final long MaxMillisecondsValue = 0x346dc5d638865L;

    private static final long MinMillisecondsValue = -0x346dc5d638865L;

    public final static long TicksPerMillisecond = 0x2710L;

    public final static long TicksPerSecond = 0x989680L;

    public final static long TicksPerMinute = 0x23c34600L;

    public final static long TicksPerHour = 0x861c46800L;

    public final static long TicksPerDay = 0xc92a69c000L;

    public final static TimeSpan Zero = new TimeSpan(0);

    /**
     * MaxValue and MinValue hold Long.MAX_VALUE and Long.MIN_VALUE ticks, which is the whole long
     * range.
     */
    public final static TimeSpan MaxValue = new TimeSpan(0x7fffffffffffffffL);

    public final static TimeSpan MinValue = new TimeSpan(0x8000000000000000L);

    private static final long MinTickValue = 0x8000000000000000L;

    /**
     * Tick count, where a negative value is a negative duration. It is the only state that is
     * copied, compared, hashed and serialized.
     */
    private long mValue;

    private static final long serialVersionUID = -6250430440415341505L;

    public TimeSpan() {
        reset();
    }
    
	public TimeSpan(long ticks)	{
		setTicks(ticks);
	}
	
	/**
	 * A lone int is taken as a tick count and sign-extended into the long. It is not treated as a
	 * component.
	 */
	public TimeSpan(int ticks)	{
		setTicksInt(ticks);
	}
	
	public TimeSpan(int hours, int minutes, int seconds)	{
		setTime(hours, minutes, seconds);
	}

	public TimeSpan(int days, int hours, int minutes, int seconds)	{
		setDayTime(days, hours, minutes, seconds);
	}

	public TimeSpan(int days, int hours, int minutes, int seconds, int milliseconds)	{
		setComponents(days, hours, minutes, seconds, milliseconds);
	}

    /**
     * Java division truncates toward zero, so each component of a negative span is zero or
     * negative. For minus 90 minutes, getHours returns -1 and getMinutes returns -30.
     */
    public int getDays() {
        return (int) (mValue / TicksPerDay);
    }

    public int getHours() {
        return (int) (mValue / TicksPerHour % 0x18L);
    }

    public int getMilliseconds() {
        return (int) (mValue / TicksPerMillisecond % 0x3e8L);
    }

    public int getMinutes() {
        return (int) (mValue / TicksPerMinute % 0x3cL);
    }

    public int getSeconds() {
        return (int) (mValue / TicksPerSecond % 0x3cL);
    }

    public long getTicks() {
        return mValue;
    }

    public double getTotalDays() {
        return ((double) mValue) / 864000000000D;
    }

    /**
     * Multiplies instead of dividing and then clamps the double to
     * MinMillisecondsValue..MaxMillisecondsValue, so spans near MaxValue report the bound, not
     * their exact product.
     */
    public double getTotalMilliseconds() {
        double value = mValue * MillisecondsPerTick;
        if (value > MaxMillisecondsValue) {
            return MaxMillisecondsValue;
        } else if (value < MinMillisecondsValue) {
            return MinMillisecondsValue;
        } else {
            return value;
        }
    }

    public double getTotalSeconds() {
        return ((double) mValue) / 10000000D;
    }

    public double getTotalMinutes() {
        return ((double) mValue) / 600000000D;
    }

    public double getTotalHours() {
        return ((double) mValue) / 36000000000D;
    }

    /**
     * The cast truncates toward zero before scaling, so 1.9 becomes 1 ms (TicksPerMillisecond
     * ticks) and -1.9 becomes -1 ms.
     */
    public static TimeSpan fromMilliseconds(double value) {
        return new TimeSpan(ticksFromMilliseconds((long) value));
    }

    private static long ticksFromDays(long i) {
        return i * 864000000000L;
    }

    private static long ticksFromHours(long i) {
        return i * 36000000000L;
    }

    private static long ticksFromMinutes(long i) {
        return i * 600000000L;
    }

    private static long ticksFromSeconds(long i) {
        return i * 10000000L;
    }

    private static long ticksFromMilliseconds(long i) {
        return i * 10000L;
    }

    /**
     * The instance forms delegate to the static overflow-checked versions, so they return a new
     * TimeSpan and leave this one unchanged.
     */
    public TimeSpan add(TimeSpan other) {
        return add(this, other);
    }

    public TimeSpan subtract(TimeSpan other) {
    	return subtract(this, other);
    }

    @Override
    public Object _shallowCopyFrom(Object value) {
        mValue = ((TimeSpan) value).mValue;
        return this;
    }

    /**
     * Overwrites this instance's ticks in place and returns this; value must be a TimeSpan or the
     * cast throws.
     */
    public TimeSpan assign(TimeSpan value) {
        return (TimeSpan)_shallowCopyFrom(value);
    }

    public TimeSpan copy() {
        return (TimeSpan)_memberwiseClone();
    }

    /**
     * Each slot gets its own zero TimeSpan, so callers can assign into elements without null
     * checks.
     */
    public static TimeSpan[] createArray(int count) {
        TimeSpan[] array = new TimeSpan[count];
        for (int i = 0; i < count; i++) {
            array[i] = new TimeSpan();
        }
        return array;
    }

    public void reset() {
        mValue = 0;
    }

    public void setTicks(long ticks) {
    	this.mValue = ticks;
    }
    
	public void setTicksInt(int ticks)	{
		mValue = ticks;
	}
    
	public void setTime(int hours, int minutes, int seconds)	{
		setComponents(0, hours, minutes, seconds, 0);
	}
	
	public void setDayTime(int days, int hours, int minutes, int seconds)	{
		setComponents(days, hours, minutes, seconds, 0);
	}
	
	/**
	 * Each component is converted separately and the ticks are summed. Components may therefore
	 * fall outside their usual ranges or have mixed signs: hours 25 gives one day and one hour,
	 * and (0, 1, -30, 0, 0) gives 30 minutes.
	 */
	public void setComponents(int days, int hours, int minutes, int seconds, int milliseconds)	{
		mValue =
			ticksFromDays(days) +
			ticksFromHours(hours) +
			ticksFromMinutes(minutes) +
			ticksFromSeconds(seconds) +
			ticksFromMilliseconds(milliseconds);
	}

    public static TimeSpan parse(java.lang.String value) {
        return null;
    }

    @Override
    public java.lang.String ToString() {
        return formatResolved("c", (TypeResolver3)null);
    }

    /**
     * A null or empty format falls back to "c", which is the same output as ToString.
     */
    public java.lang.String formatResolved(java.lang.String format, TypeResolver3 provider) {
        if(format == null || format.isEmpty()) {
            format = "c";
        }
    	return new TimeSpanFormatter(mValue, provider).format(format);
    }

    /**
     * Any exception from parse, including a runtime one, becomes false; req.result is set only
     * when parse returns normally.
     */
    public static boolean tryParse(TimeSpanParseRequest req) {
        try {
            req.result = parse(req.value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * result is updated in place through assign, so the caller must supply a non-null TimeSpan.
     */
    public static boolean tryParse(java.lang.String value, TimeSpan result) {
        try {
            result.assign(parse(value));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null ranks below every value. A Nullable is unwrapped in toTimeSpan, and any other argument
     * that is not a TimeSpan throws ClassCastException there.
     */
    public int compareTo2(Object value) {
        if(value == null) return 1;
    	return compareToTimeSpan(toTimeSpan(value));
    }

	public int compareToTimeSpan(TimeSpan value)	{
		if(value == null) return 1;
		if(mValue > value.mValue) return 1;
		if(mValue < value.mValue) return -1;
		return 0;
	}

	/**
	 * A null operand ranks below any TimeSpan. When both operands are null, this method and
	 * greaterThan return true and lessThan returns false.
	 */
	public static boolean greaterThanOrEqual(TimeSpan t1, TimeSpan t2)	{
		if(t1 == null) return t2 == null;
		if(t2 == null) return true;
		return t1.mValue >= t2.mValue;
	}

	public static boolean greaterThan(TimeSpan t1, TimeSpan t2)	{
		if(t1 == null) return t2 == null;
		if(t2 == null) return true;
		return t1.mValue > t2.mValue;
	}

	public static boolean lessThan(TimeSpan t1, TimeSpan t2)	{
		if(t1 == null) return t2 != null;
		if(t2 == null) return false;
		return t1.mValue < t2.mValue;
	}
	
	public static TimeSpan add(TimeSpan lhs, TimeSpan rhs) {
			// The sum is computed with wraparound first, and its sign bits then reveal any
			// overflow.
			long sum = lhs.getTicks() + rhs.getTicks();
			if(TimeSpan.overflowsOnAdd(lhs.getTicks(), rhs.getTicks(), sum)) throw new SfxIOException("The return value is less than TimeSpan.MinValue or greater than TimeSpan.MaxValue.");
			return new TimeSpan(sum);
		
	}
	
	public static TimeSpan subtract(TimeSpan lhs, TimeSpan rhs) {
			long diff = lhs.getTicks() - rhs.getTicks();
			if(TimeSpan.overflowsOnSubtract(lhs.getTicks(), rhs.getTicks(), diff)) throw new SfxIOException("The return value is less than TimeSpan.MinValue or greater than TimeSpan.MaxValue.");
			return new TimeSpan(diff);
	}
	
	/**
	 * The sign bit survives only when lhs and rhs share a sign and sum's sign differs from lhs.
	 * MaxValue plus one tick wraps to a negative sum, so it is reported.
	 */
	private static boolean overflowsOnAdd(long lhs, long rhs, long sum)	{
		return (((~(lhs ^ rhs)) & (lhs ^ sum)) & 0x8000000000000000L) != 0;
	}
	
	/**
	 * Here ~rhs flips the sign of rhs, so the test fires when lhs and rhs have different signs and
	 * diff's sign differs from lhs. MinValue minus one tick wraps to a positive value, so it is
	 * reported.
	 */
	private static boolean overflowsOnSubtract(long lhs, long rhs, long diff)	{
		return (((~(lhs ^ (~rhs))) & (lhs ^ diff)) & 0x8000000000000000L) != 0;
	}
	
	private static TimeSpan toTimeSpan(Object value)	{
		if(value == null) return  null;
		if(value instanceof Nullable) return (TimeSpan)Nullable.unwrap((Nullable)value);
		return (TimeSpan)value;
	}

    @Override
    public boolean equalsValue(Object value) {
		if(value == null) return false;		
		// Requires an exact class match, so only another TimeSpan with the same tick count is
		// equal.
		if(!value.getClass().equals(getClass())) return false;
		return mValue == ((TimeSpan)value).mValue;
    }

    @Override
    public int computeHashCode() {
        return Long.valueOf(mValue).hashCode();
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    /**
     * Writes tag 2 and then the long tick count.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeByte(2);
        objectOutputStream.writeLong(mValue);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
		int version = objectInputStream.readByte();
        // A tag of 1 means the ticks are read as a double and truncated toward zero; any other tag
        // is read as a long.
        if(version == 1)	{
        	mValue = (long)objectInputStream.readDouble();
        }
        else	{
            mValue = objectInputStream.readLong();
        }
    }

    /**
     * Carries the input of tryParse and receives its output.
     */
    public static class TimeSpanParseRequest {
        public java.lang.String value;

        public TimeSpan result;

        public TimeSpanParseRequest(java.lang.String value, TimeSpan result) {
            this.value = value;
            this.result = result;
        }
    }
	
    /**
     * Holds one tick value split into non-negative fields plus a sign flag. All rendering reads
     * these fields, and the provider is consulted only for the decimal separator.
     */
    static class TimeSpanFormatter {
        private int day;
        private int hours;
        private int minutes;
        private int seconds;
        private int fractionTicks;
        private boolean negative;
        private TypeResolver3 provider;
        
        TimeSpanFormatter(long value, TypeResolver3 provider)	{
            // Splits off the whole days, then takes the magnitudes so every field is
            // non-negative. The sign is carried only by negative.
            day = (int) (value / TicksPerDay);
            long wanted = value % TicksPerDay;
            // For minus one day, two hours and half a second, day becomes 1 and wanted turns
            // positive. The lines below then give hours 2, minutes 0, seconds 0 and fractionTicks
            // of half TicksPerSecond.
            if(value < 0) {
                negative = true;
                day = -day;
                wanted = -wanted;
            } 
            hours = (int) (wanted / TicksPerHour % HoursPerDay);
            minutes = (int) (wanted / TicksPerMinute % MinutesPerHour);
            seconds = (int) (wanted / TicksPerSecond % SecondsPerMinute);
            // The sub-second remainder, from 0 to TicksPerSecond - 1, which is at most seven
            // digits.
            fractionTicks = (int) (wanted % TicksPerSecond);
            this.provider = provider;
        }
        
        java.lang.String format(java.lang.String pattern)	{
            // Only an exact "c", or "g" in either case, goes to formatStandard. Any other string,
            // including "C" or longer text, is parsed as a custom pattern.
            if(pattern.length() == 1 && (pattern.equals("c") || pattern.equalsIgnoreCase("g"))) {
                return formatStandard(pattern.charAt(0));
            }
            return formatPattern(pattern);
        }
        
        java.lang.String formatStandard(char pattern)	{
            StringBuilder buff = new StringBuilder();
            switch(pattern) {
                // Case 99 is 'c': an optional sign, then days and '.' only when days are nonzero,
                // then zero-padded hh:mm:ss, then '.' and seven fraction digits only when there is
                // a fraction. The example above prints -1.02:00:00.5000000.
                case 99: 
                    if(negative) {
                        buff.append('-');
                    }
                    if(day != 0 ) {
                        buff.append(day);
                        buff.append('.');
                    }
                    buff.append(formatPattern("hh"));
                    buff.append(':');
                    buff.append(formatPattern("mm"));
                    buff.append(':');
                    buff.append(formatPattern("ss"));
                    if(fractionTicks != 0) {
                        buff.append('.');
                        buff.append(formatPattern("fffffff"));
                    }
                    return buff.toString();
                // Case 103 is 'g': days are followed by ':' when nonzero, and the hour is
                // unpadded. The fraction uses the culture separator and the F pattern, which
                // formatPattern handles like f, so any fraction prints as seven digits.
                case 103: 
                    if(negative) {
                        buff.append('-');
                    }
                    if(day != 0) {
                        buff.append(day);
                        buff.append(':');
                    }
                    buff.append(formatPattern("h"));
                    buff.append(':');
                    buff.append(formatPattern("mm"));
                    buff.append(':');
                    buff.append(formatPattern("ss"));
                    if(fractionTicks != 0) {
                        buff.append(getDecimalSeparator());
                        buff.append(formatPattern("FFFFFFF"));
                    }
                    return buff.toString();
                // Case 71 is 'G': days and the seven-digit fraction are always printed, so a zero
                // span prints 0:00:00:00, the separator and 0000000.
                case 71: 
                    if(negative) {
                        buff.append('-');
                    }
                    buff.append(day);
                    buff.append(':');
                    buff.append(formatPattern("hh"));
                    buff.append(':');
                    buff.append(formatPattern("mm"));
                    buff.append(':');
                    buff.append(formatPattern("ss"));
                    buff.append(getDecimalSeparator());
                    buff.append(formatPattern("fffffff"));
                    return buff.toString();
            }
            throw new FormatException("Invalid format for TimeSpan.ToString " + pattern);
        }
        
        /**
         * Reads the pattern from left to right. Each case sets repeatChars to the number of
         * characters it consumed, and i advances by that count after the switch.
         */
        java.lang.String formatPattern(java.lang.String pattern) {
            StringBuilder buff = new StringBuilder();
            int length = pattern.length();
            int i = 0;
            while(i < length) {
                char ch = pattern.charAt(i);
                int repeatChars = 0;
                switch(ch) {
                    // Codes 34 and 39 are the double and single quote. Text up to the matching
                    // quote is copied literally, so 'ab' consumes four characters and appends ab.
                    case 34: 
                    case 39: 
                        repeatChars = findQuoteEnd(pattern.substring(i)) + 1;
                        buff.append(pattern.substring(i + 1, i + repeatChars - 1));
                        break;
                    // '%' consumes only itself, because i++ runs and repeatChars stays 0, so "%h"
                    // formats like h.
                    case 37: 
                        i++;
                        break;
                    // 'F' and 'f': a run of n, at most seven, yields the first n of seven
                    // zero-padded fraction digits. With fractionTicks 5000000, "fff" gives 500.
                    case 70: 
                    case 102: 
                        repeatChars = countRepeatedChars(pattern.substring(i));
                        if(repeatChars > 7) {
                            throw new FormatException("Invalid Format for TimeSpan - " + pattern);
                        }
                        buff.append(padNumber(pattern, 7, fractionTicks).substring(0, repeatChars));
                        break;
                    // A backslash copies the next character literally and consumes both; a
                    // trailing backslash throws.
                    case 92: 
                        if(i + 1 < length) {
                            repeatChars += 2;
                            buff.append(pattern.charAt(i + 1));
                        } else {
                            throw new FormatException("Invalid Format for TimeSpan - " + pattern);
                        }
                        break;
                    // 'd': a single d prints days unpadded. Runs of two to eight zero-pad to the
                    // run length, and digits are never cut because the width is at least the day's
                    // digit count.
                    case 100: 
                        repeatChars = countRepeatedChars(pattern.substring(i));
                        if(repeatChars > 8) {
                            throw new FormatException("Invalid Format for TimeSpan - " + pattern);
                        }
                        if(repeatChars == 1) {
                            buff.append(day);
                            break;
                        }
                        buff.append(padNumber(pattern, Math.max(repeatChars, java.lang.String.valueOf(day).length()), day));
                        break;
                    // 'h': h prints unpadded and hh zero-pads to two, so five hours prints 5 or
                    // 05; a run of three or more throws. The m and s cases below follow the same
                    // rule.
                    case 104: 
                        repeatChars = countRepeatedChars(pattern.substring(i));
                        if(repeatChars > 2) {
                            throw new FormatException("Invalid Format for TimeSpan - " + pattern);
                        }
                        if(repeatChars == 1) {
                            buff.append(hours);
                            break;
                        }
                        buff.append(padNumber(pattern, repeatChars, hours));
                        break;
                    case 109: 
                        repeatChars = countRepeatedChars(pattern.substring(i));
                        if(repeatChars > 2) {
                            throw new FormatException("Invalid Format for TimeSpan - " + pattern);
                        }
                        if(repeatChars == 1) {
                            buff.append(minutes);
                            break;
                        }
                        buff.append(padNumber(pattern, repeatChars, minutes));
                        break;
                    case 115: 
                        repeatChars = countRepeatedChars(pattern.substring(i));
                        if(repeatChars > 2) {
                            throw new FormatException("Invalid Format for TimeSpan - " + pattern);
                        }
                        if(repeatChars == 1) {
                            buff.append(seconds);
                            break;
                        }
                        buff.append(padNumber(pattern, repeatChars, seconds));
                        break;
                    // Any other character, including a bare ':' or '.', throws; literal separators
                    // must be quoted or escaped.
                    default: 
                        throw new FormatException("Invalid Format for TimeSpan - " + pattern);
                }
                i += repeatChars;
            }
            return buff.toString();
        }
        
        /**
         * Receives the pattern from the opening quote onward and scans from index 1 for the same
         * quote character. It returns that index within the substring, and throws FormatException
         * if the quote never appears.
         */
        int findQuoteEnd(java.lang.String pattern)	{
            boolean foundEnd = false;
            int length = pattern.length();
            char quoteChar = pattern.charAt(0);
            int i = 1;
            while(i < length) {
                char ch = pattern.charAt(i);
                if(ch == quoteChar) {
                    foundEnd = true;
                    break;
                }
                if(ch != '\\') {
                    i++;
                    continue;
                }
                if(i < length) {
                    i++;
                    continue;
                }
                throw new FormatException("Invalid Format for TimeSpan - " + pattern);
            }
            if(!foundEnd) {
                throw new FormatException("Invalid Format for TimeSpan - " + pattern);
            } else {
            	return i;
            }
        }
        
        /**
         * Returns the length of the run of the first character at the start: "hh:mm" gives 2, and
         * an empty or null string gives 0.
         */
        int countRepeatedChars(java.lang.String pattern)	{
            if(pattern == null || pattern.isEmpty()) {
                return 0;
            }
            if(pattern.length() == 1) {
                return 1;
            }
            int count = 0;
            char pat = pattern.charAt(0);
            while(count < pattern.length()) {
                if(pat != pattern.charAt(count)) {
                    break;
                }
                count++;
            }
            return count;
        }
        
        /**
         * Writes value's digits right to left into a 16-char buffer and left-pads with '0' to max
         * digits. It then keeps at most max characters from the left, so (p, 2, 5) gives "05" and
         * (p, 2, 123) gives "12". The pattern argument is not read, and value must be
         * non-negative, as every formatter field is.
         */
        java.lang.String padNumber(java.lang.String pattern, int max, int value)	{
            char chars[] = new char[16];
            int i = value;
            int startIndex = chars.length;
            do {
                startIndex--;
                chars[startIndex] = (char)(0x30 + i % 10);
                i /= 10;
            } while(i != 0 && startIndex > 0);
            for(i = chars.length - startIndex; i < max && startIndex > 0; i++) {
                startIndex--;
                chars[startIndex] = '0';
            }

            if(i > max) {
            	i = max;
            }
            return new java.lang.String(chars, startIndex, i);
        }
        
        /**
         * Uses the provider when one is given and the current culture otherwise, resolving a
         * CultureNumberFormat from it; the result is cast, so it must be that type.
         */
        java.lang.String getDecimalSeparator()	{
            CultureNumberFormat numberFormatInfo = null;
            if(provider == null) {
            	CultureInfo current = CultureInfo.getCurrentCulture();
            	java.lang.Object res = current.resolve(Type.fromClass(CultureNumberFormat.class));
            	numberFormatInfo = (CultureNumberFormat)res;
            } else {
            	java.lang.Object res = provider.resolve(Type.fromClass(CultureNumberFormat.class));
            	numberFormatInfo = (CultureNumberFormat)res;
            }
            java.lang.String decimalSeparator = numberFormatInfo.getDecimalSeparator2();
            return decimalSeparator;
        }
        
    }

    /**
     * getNETObject also builds a span from a Long or Integer tick count; any other type, or null,
     * throws ClassCastException. getResolver creates one instance on its first call and returns
     * that same instance afterwards.
     */
    public static class Resolver  implements ObjectResolver	{
        private static ObjectResolver resolver = null;
        
        public static java.lang.Object getAPIObject(java.lang.Object value)	{
			if(value instanceof TimeSpan) return new com.belnevo.TimeSpan((TimeSpan)value);
			throw new ClassCastException();
		}

		public static java.lang.Object getNETObject(java.lang.Object value)	{
			if(value instanceof com.belnevo.TimeSpan) return ((com.belnevo.TimeSpan)value).reserved();
			if(value instanceof Long) return new TimeSpan(((Long)value).longValue());
			if(value instanceof Integer) return new TimeSpan(((Integer)value).intValue());
			throw new ClassCastException();
		}

		public static TimeSpan getNETObject(int value)	{
			return new TimeSpan(value);
		}

		public static TimeSpan getNETObject(long value)	{
			return new TimeSpan(value);
		}

		public java.lang.Object getNetObject(java.lang.Object value) {
	    	return Resolver.getNETObject(value);
		}

		public java.lang.Object getApiObject(java.lang.Object value) {
	    	return Resolver.getAPIObject(value);
		}

		public static ObjectResolver getResolver() {
			if(resolver == null) {
			    resolver = new Resolver();
			}
			return resolver;
		}
    }

    @Override
    public ValueType copyValue() {
        return copy();
    }

    @Override
    public int compareItem(java.lang.Object value) {
        // value must be a TimeSpan or the cast throws; a null compares as smaller through
        // compareToTimeSpan.
        return compareToTimeSpan((TimeSpan)value);
    }

}
