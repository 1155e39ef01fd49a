/*
 * Wraps a Java string in a framework object and supplies static helpers that work directly on
 * plain java.lang.String values; almost every instance member just passes the wrapped mValue to
 * the static helper of the same job. Culture-aware comparison and prefix or suffix tests go
 * through the nested CollationHelper, which gets a java.text collator for a culture's locale and
 * walks collation elements. Composite formatting is parsed by hand in formatCore, and splitting
 * turns separators into a regular expression. The nested Resolver converts between wrappers and
 * Java strings in both directions, passing null through unchanged.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ValueConverter;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.Comparer2;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ResolvingFormatter;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.IndexRangeException;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.SplitOptions;
import com.belnevo.sfxnet.internal.StringCharEnumerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.CollationElementIterator;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents text as a series of Unicode characters.
 * This type implements the IEnumerable, IConvertible and IComparable interfaces.
 * @see Object
 * @see IConvertible
 * @see IEnumerable
 * @see IComparable
 */
public final class String extends Object implements IEnumerable, IComparable, IConvertible, Copyable, Comparer2, Serializable {
    /**
     * Shared empty value, kept as a plain Java string rather than a wrapper so it can go straight
     * into the static helpers, which all take and return java.lang.String.
     */
    public static final java.lang.String Empty = "";
    /**
     * The wrapped text. Only the constructors and readObject assign it, and every instance member
     * reads it.
     */
    private java.lang.String mValue;

	/**
	 * Builds a string of count copies of value; for example ('x', 3) gives "xxx". A count of 0
	 * gives an empty string, and a negative count fails when the array is allocated.
	 */
	public String(char value, int count) {
		char[] chars = new char[count];
		Arrays.fill(chars, value);
		this.mValue = new java.lang.String(chars);
	}

	/**
	 * Copies length characters of values, starting at startIndex; for example {'a','b','c','d'}
	 * with 1 and 2 gives "bc". The range check allows startIndex == values.length when length is
	 * 0, which gives an empty string.
	 */
	public String(char[] values, int startIndex, int length) {
		if (values == null) {
			throw new NullArgumentException();
		}
		if (startIndex < 0 || length < 0 || startIndex + length > values.length) {
			throw new ArgumentOutOfRangeException("startIndex or length");
		}
		char[] chars = new char[length];
		int j = 0;
		for (int i = startIndex; i < startIndex + length; ++i) {
			chars[j++] = values[i];
		}
		this.mValue = new java.lang.String(chars);
	}

	/**
	 * Stores the given reference as it is. It is reached only through wrap, which has already
	 * handled null.
	 */
	private String(java.lang.String string) {
		mValue = string;
	}

	/**
	 * Null maps to null, so callers can wrap optional values without checking them first.
	 */
	public static String wrap(final java.lang.String string) {
		return (string == null) ? null : new String(string);
	}

	/**
	 * Converts element by element through wrap, so null elements stay null in the result.
	 */
	public static String[] wrapArray(final java.lang.String[] strings) {
		if (strings == null) {
			return null;
		}
		String[] ss = new String[strings.length];
		for (int i = 0; i < strings.length; ++i) {
			ss[i] = wrap(strings[i]);
		}
		return ss;
	}

	/**
	 * Inverse of wrap: a null wrapper gives a null Java string.
	 */
	public static java.lang.String unwrap(final String string) {
		return (string == null) ? null : string.mValue;
	}

	/**
	 * Null elements become null Java strings, mirroring wrapArray.
	 */
	public static java.lang.String[] unwrapArray(final String[] ss) {
		if (ss == null) {
			return null;
		}
		java.lang.String[] strings = new java.lang.String[ss.length];
		for (int i = 0; i < ss.length; ++i) {
			strings[i] = unwrap(ss[i]);
		}
		return strings;
	}

	/**
	 * Accepts a String wrapper or a Nullable; for a Nullable the unwrapped payload is cast to
	 * java.lang.String, so a payload of any other type makes that cast throw. Every other
	 * framework object type throws ClassCastException.
	 */
	public static java.lang.String fromObject(final Object object) {
		if (object == null) {
			return null;
		}
		if (object instanceof String) {
			return unwrap((String) object);
		} else if (object instanceof Nullable) {
			return (java.lang.String) Nullable.unwrap((Nullable) object);
		}
		throw new ClassCastException();
	}

	/**
	 * Sends framework objects through fromObject and returns Java strings as they are. Anything
	 * else throws ClassCastException.
	 */
	public static java.lang.String toStringFromAny(final java.lang.Object object) {
		if (object == null) {
			return null;
		}
		if (object instanceof Object) {
			return fromObject((Object) object);
		} else if (object instanceof java.lang.String) {
			return (java.lang.String) object;
		}
		throw new ClassCastException();
	}

	/**
     * Compares two specified String objects and returns an integer that indicates
     * their relative position in the sort order.
     * @param strA The first String to compare.
     * @param strB The second String to compare.
     * @param ignoreCase true if the comparison should ignore case;
     *                   false if the comparison should consider
     *                   case in the strings.
     * @return An signed integer that indicates the lexical relationship between
     *         the two comparands.
     */
	public static int compareCulture(final java.lang.String strA, final java.lang.String strB, final boolean ignoreCase) {
		// Takes the current culture again on every call, so the result follows whatever culture is
		// current at that moment.
		return compareInCulture(strA, strB, ignoreCase, CultureInfo.getCurrentCulture());
	}

	/**
     * Compares two specified String objects, using a specified comparison rule,
     * and returns an integer that indicates their relationship to one another.
     * @param strA  The first String to compare.
     * @param strB  The second String to compare.
     * @param ignoreCase true if the comparison should ignore case;
     *                   false if the comparison should consider
     *                   case in the strings.
     * @param culture   A CultureInfo object that specifies the culture, case,
     *                  and sort rules to be used in the comparison.
     * @return An signed integer that indicates the lexical relationship between
     *         the two comparands.
     */
	public static int compareInCulture(final java.lang.String strA, final java.lang.String strB, final boolean ignoreCase, final CultureInfo culture) {
		if (culture == null) {
			throw new NullArgumentException();
		}
		// Null ordering is fixed before the culture is consulted: two nulls are equal, and null
		// sorts before any non-null string.
		if (strA == null && strB == null) {
			return 0;
		}
		if (strB == null) {
			return 1;
		}
		if (strA == null) {
			return -1;
		}
		// Only reached with both strings non-null, which the collator requires.
		return CollationHelper.compareCollation(strA, strB, ignoreCase, culture);
	}

	/**
	 * Null elements become "" and the rest are converted with the framework ToString, not Java's
	 * toString. The texts are then joined by concat.
	 */
	public static java.lang.String concatObjects(final Object[] values) {
		if (values == null) {
			throw new NullArgumentException();
		}
		java.lang.String[] strings = new java.lang.String[values.length];
		for (int i = 0; i < values.length; ++i) {
			if (values[i] == null) {
				strings[i] = "";
			} else {
				strings[i] = values[i].ToString();
			}

		}
		return concat(strings);
	}

	/**
	 * Same as concatObjects, but for Java objects, so the conversion uses toString; concatPair and
	 * concatTriple build their arrays for this method.
	 */
	public static java.lang.String concatJavaObjects(final java.lang.Object[] objects) {
		if (objects == null) {
			throw new NullArgumentException();
		}
		java.lang.String[] strings = new java.lang.String[objects.length];
		for (int i = 0; i < objects.length; ++i) {
			if (objects[i] == null) {
				strings[i] = "";
			} else {
				strings[i] = objects[i].toString();
			}

		}
		return concat(strings);
	}

	/**
	 * Null entries are skipped, so {"a", null, "b"} gives "ab". An empty array gives "", but a
	 * null array throws.
	 */
	public static java.lang.String concat(final java.lang.String[] strings) {
		if (strings == null) {
			throw new NullArgumentException();
		}
		java.lang.String result = new java.lang.String();
		for (int i = 0; i < strings.length; ++i) {
			if (strings[i] != null) {
				result = result.concat(strings[i]);
			}
		}
		return result;
	}

	/**
	 * Either argument may be null; it then adds nothing to the result, because concatJavaObjects
	 * maps null to "".
	 */
	public static java.lang.String concatPair(final java.lang.Object value0, final java.lang.Object value1) {
		return concatJavaObjects(new java.lang.Object[] { value0, value1 });
	}

	public static java.lang.String concatTriple(final java.lang.Object value0, final java.lang.Object value1, final java.lang.Object value2) {
		return concatJavaObjects(new java.lang.Object[] { value0, value1, value2 });
	}

	/**
	 * Null arguments are skipped by concat.
	 */
	public static java.lang.String concatThree(final java.lang.String value0, final java.lang.String value1, final java.lang.String value2) {
		return concat(new java.lang.String[] { value0, value1, value2 });
	}

	public static java.lang.String concatFour(final java.lang.String value0, final java.lang.String value1, final java.lang.String value2, final java.lang.String value3) {
		return concat(new java.lang.String[] { value0, value1, value2, value3 });
	}

	/**
	 * Null entries add nothing, and a null separator joins the entries directly. A separator is
	 * written before each non-null entry whose index is above zero.
	 */
	public static java.lang.String joinWith(final java.lang.String separator, final java.lang.String[] theStrings) {
		if (theStrings == null) {
			throw new NullArgumentException();
		}
		java.lang.String s = new java.lang.String();
		for (int i = 0; i < theStrings.length; ++i) {
			if (theStrings[i] != null) {
				if (i > 0 && separator != null) {
					s = s.concat(separator);
				}
				s = s.concat(theStrings[i]);
			}
		}
		return s;
	}

	// we throw IndexOutOfRangeException
	public static char charAt(final java.lang.String string, final int index) {
		try {
			return string.charAt(index);
		}
		catch (IndexOutOfBoundsException e) {
			// The original out-of-bounds exception is kept as the cause of the framework
			// exception.
			throw new IndexRangeException(e);
		}
	}

	public static int lengthOf(final java.lang.String string) {
		// Counts UTF-16 code units, so a character outside the Basic Multilingual Plane counts as
		// 2.
		return string.length();
	}

	/**
	 * Returns a new wrapper around the same text; a null input gives null through wrap.
	 */
	public static Object cloneValue(final java.lang.String string) {
		return String.wrap(string);
	}

	public static IEnumerator enumerate(final java.lang.String string) {
		// Each call starts a new enumerator over the given text.
		return new StringCharEnumerator(string);
	}

	public static boolean contains(final java.lang.String string, final java.lang.String value) {
		if (value == null) {
			throw new NullArgumentException();
		}
		// An empty value is found in any string; the check is made before indexOf is called.
		return (value.length() == 0 || string.indexOf(value) != -1);
	}

	public static int indexOfChar(final java.lang.String string, final char value) {
		return string.indexOf(value);
	}

	public static int indexOfString(final java.lang.String string, final java.lang.String value) {
		return string.indexOf(value);
	}

	public static int indexOfStringFrom(final java.lang.String string, final java.lang.String value, final int startIndex) {
		return string.indexOf(value, startIndex);
	}

	public static int indexOfCharFrom(final java.lang.String string, final char value, final int startIndex) {
		return string.indexOf(value, startIndex);
	}

	/**
	 * Looks for the first position at or after startIndex holding any character of anyOf. An empty
	 * anyOf matches nothing, so -1 is returned before any pattern is built.
	 */
	public static int indexOfAnyFrom(final java.lang.String string, final char[] anyOf, final int startIndex) {
		if (anyOf == null) {
			throw new NullArgumentException();
		}
		if (anyOf.length == 0) {
			return -1;
		}
		StringBuffer sb = new StringBuffer();
		sb.append('[');
		// Quoting keeps characters such as ']' or '-' from being read as class syntax, so the
		// class lists anyOf literally.
		sb.append(Pattern.quote(new java.lang.String(anyOf)));
		sb.append(']');
		Matcher matcher = Pattern.compile(sb.toString()).matcher(string);
		// find(startIndex) resets the matcher and searches from that index. It throws
		// IndexOutOfBoundsException when startIndex is negative or past the end.
		return matcher.find(startIndex) ? matcher.start() : -1;
	}

	public static int indexOfAny(final java.lang.String string, final char[] anyOf) {
		return indexOfAnyFrom(string, anyOf, 0);
	}

	/**
	 * startIndex may equal the length, which appends: inserting "x" into "abc" at 3 gives "abcx",
	 * while 4 throws.
	 */
	public static java.lang.String insert(final java.lang.String thisString, final int startIndex, final java.lang.String value) {
		if (value == null) {
			throw new NullArgumentException();
		}
		if (startIndex < 0 || startIndex > thisString.length()) {
			throw new ArgumentOutOfRangeException("startIndex");
		}
		return thisString.substring(0, startIndex) + value + thisString.substring(startIndex);
	}

	public static boolean isNullOrEmpty(final java.lang.String string) {
		// Only null and the zero-length string count; a string of spaces is not empty here.
		return (string == null || string.equals(""));
	}

	public static int lastIndexOfString(final java.lang.String string, final java.lang.String value) {
		if (value == null) {
			throw new NullArgumentException();
		}
		// An empty value makes String.lastIndexOf return the string's length.
		return string.lastIndexOf(value);
	}

	public static int lastIndexOfChar(final java.lang.String string, final char value) {
		return string.lastIndexOf(value);
	}

	/**
	 * startIndex must name an existing character, so an empty string always throws here. The
	 * search then goes backward from startIndex.
	 */
	public static int lastIndexOfCharFrom(final java.lang.String string, final char value, final int startIndex) {
		if ((startIndex < 0) || (startIndex >= string.length())) {
			throw new ArgumentOutOfRangeException();
		}
		return string.lastIndexOf(value, startIndex);
	}

	public static java.lang.String nullOf(final java.lang.String string, final int index) {
		return null;
	}

	public static java.lang.String padLeft(final java.lang.String string, final int totalWidth, final char paddingChar) {
		// Number of padding characters needed; for example "7" with totalWidth 3 needs 2, giving
		// "007". Zero or less returns the input unchanged.
		int lenght = totalWidth - string.length();
		if (lenght <= 0) {
			return string;
		}
		char[] chars = new char[lenght];
		Arrays.fill(chars, paddingChar);
		return new java.lang.String(chars) + string;
	}

	public static java.lang.String remove(java.lang.String string, final int startIndex, final int count) {
		// Deletes count characters starting at startIndex; for example ("abcdef", 1, 2) gives
		// "adef". The check rejects ranges that run past the end.
		if (startIndex < 0 || count < 0 || startIndex + count > string.length()) {
			throw new ArgumentOutOfRangeException("startIndex or count");
		}
		return string.substring(0, startIndex) + string.substring(startIndex + count);
	}

	public static java.lang.String replaceString(final java.lang.String string, final java.lang.String oldValue, final java.lang.String newValue) {
		if (oldValue == null) {
			throw new NullArgumentException();
		}
		// An empty oldValue is rejected, because String.replace would insert the new value between
		// every pair of characters.
		if (oldValue.equals("")) {
			throw new InvalidArgumentException();
		}
		// A null newValue deletes every literal occurrence of oldValue; no regular expression is
		// used.
		return string.replace(oldValue, (newValue == null) ? "" : newValue);
	}

	public static java.lang.String replaceChar(final java.lang.String string, final char oldChar, final char newChar) {
		return string.replace(oldChar, newChar);
	}

	public static java.lang.String formatArgs(final java.lang.String format, final Object... args) {
		// The cast passes args on as the varargs array itself, rather than as one element of a new
		// array.
		return format(format, (java.lang.Object[]) args);
	}

    /**
	 * Replaces the format item in a specified string with the string representation of a corresponding object in
	 * a specified array.
	 */
	public static java.lang.String format(final java.lang.String format, java.lang.Object... args) {
		return formatCore(null, format, args);
	}

	public static java.lang.String formatInternal(final TypeResolver3 resolver, final java.lang.String format, Object... args) {
		// Like format, but passes the resolver to arguments that are ResolvingFormatter; the cast
		// again spreads args as the varargs array.
		return formatCore(resolver, format, (java.lang.Object[]) args);
	}

	/**
	 * Literal, non-regex replacement used for brace unescaping. The search resumes after each
	 * inserted replacement, so text that was just inserted is not matched again.
	 */
	private static java.lang.String replaceAll(java.lang.String text, java.lang.String searchString, java.lang.String replacement) {
		int start = 0;
		int end = text.indexOf(searchString, start);
		if (end == -1) {
			return text;
		}
		StringBuilder sb = new StringBuilder(text);
		while (end != -1) {
			sb.replace(end, end + searchString.length(), replacement);
			// Example with "}}" replaced by "}": "a}}}}b" becomes "a}}}b", the search restarts at
			// index 2 and finds "}}" again, and the result is "a}}b". Four closing braces collapse
			// to two.
			start = end + replacement.length();
			end = sb.indexOf(searchString, start);
		}
		return sb.toString();
	}

	/**
	 * Walks the format from one '{' to the next, copying literal text between items and appending
	 * one argument per item. Items have the form {index[,alignment][:format]}. The alignment part
	 * only ends the index text and is not applied.
	 */
	private static java.lang.String formatCore(final TypeResolver3 resolver, final java.lang.String string, java.lang.Object... args) {
		java.lang.String format = string;
		// A null format or a null argument array gives null instead of throwing.
		if (format == null || args == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		java.lang.String nextFormat = format;
		int index = nextFormat.indexOf('{');
		while (index != -1) {
			// Literal text before the brace is copied with "}}" collapsed to "}".
			sb.append(replaceAll(nextFormat.substring(0, index), "}}", "}"));
			// "{{" is an escaped opening brace
			if (index == nextFormat.indexOf("{{")) {
				sb.append('{');
				nextFormat = nextFormat.substring(index + 2);
				index = nextFormat.indexOf('{');
				continue;
			}
			// str starts at the item's '{', so the offsets found below are relative to the item.
			// The first '}' ends it, and a missing '}' makes the substring calls throw.
			java.lang.String str = nextFormat.substring(index);
			int endIndex = str.indexOf('}');
			int formatStartIndex = str.indexOf(',');
			int formatIndex = str.indexOf(':');
			java.lang.String argIndex = null;
			java.lang.String format2 = null;
			// A comma or colon counts only when it lies before the closing brace; otherwise it
			// belongs to later text. For example, "{1:x}c" gives index "1" and format "x".
			if (formatStartIndex != -1 && formatStartIndex < endIndex) {
				argIndex = str.substring(0 + 1, formatStartIndex);
			} else if (formatIndex != -1 && formatIndex < endIndex) {
				argIndex = str.substring(0 + 1, formatIndex);
			} else {
				argIndex = str.substring(0 + 1, endIndex);
			}
			if (formatIndex != -1 && formatIndex < endIndex) {
				format2 = str.substring(formatIndex + 1, endIndex);
				// An empty format spec such as "{0:}" is treated as no spec at all.
				if (format2.length() == 0) {
					format2 = null;
				}
			}
			// A non-numeric index throws NumberFormatException, and an index past args throws
			// ArrayIndexOutOfBoundsException.
			java.lang.Object obj = args[Integer.parseInt(argIndex)];
			if (obj instanceof Nullable) {
				// Nullable arguments are unwrapped and boxed, so their payload is formatted
				// instead of the wrapper.
				obj = ObjectBoxer.box(Nullable.unwrap((Nullable) obj));
			}
			if (obj instanceof ResolvingFormatter) {
				// Only ResolvingFormatter arguments receive the format spec and the resolver.
				// Framework objects use ToString, and other objects use Java's toString.
				sb.append((obj != null) ? ((ResolvingFormatter) obj).formatResolved(format2, resolver) : "");
			} else if (obj instanceof Object) {
				sb.append((obj != null) ? ((Object) obj).ToString() : "");
			} else {
				sb.append((obj != null) ? obj.toString() : "");
			}
			// Parsing continues after the item's closing brace.
			nextFormat = str.substring(endIndex + 1);
			index = nextFormat.indexOf('{');
		}
		if (nextFormat.length() != 0) {
			// The trailing literal text gets the same "}}" unescaping as the text between items.
			sb.append(replaceAll(nextFormat, "}}", "}"));
		}
		return sb.toString();
	}

	/**
	 * Each separator character becomes a one-character separator string. A null or empty array
	 * leaves s null, which later selects whitespace splitting.
	 */
	public static java.lang.String[] split(final java.lang.String string, final char[] separator) {
		java.lang.String[] s = null;
		if (separator != null && separator.length > 0) {
			s = new java.lang.String[separator.length];
			for (int i = 0; i < separator.length; ++i) {
				s[i] = java.lang.String.valueOf(separator[i]);
			}
		}
		// The input length is used as the piece limit and options is 0, so empty pieces are kept.
		// An empty input gives a limit of 0 and therefore an empty array.
		return splitWithOptions(string, s, string.length(), 0);
	}

	public static java.lang.String[] splitWithCount(final java.lang.String string, final java.lang.String[] separator, final int options) {
		// Same limit rule as split; options must be the underlying value of one of the
		// SplitOptions constants.
		return splitWithOptions(string, separator, string.length(), options);
	}

	public static java.lang.String[] splitWithOptions(final java.lang.String string, final java.lang.String[] separator, final int count, final int options) {
		if (count < 0) {
			throw new ArgumentOutOfRangeException("count is negative.");
		}
		// A count of 0 always gives an empty array; an empty input also does so when option 1 is
		// requested.
		if (count == 0 || (string.length() == 0 && options == 1)) {
			return new java.lang.String[0];
		}
		// A limit of one piece cannot split anything, so the whole input is returned without
		// validating options.
		if (count == 1) {
			return new java.lang.String[] { string };
		}
		boolean definedOptions = false;
		// Rejects options values that no SplitOptions constant carries, before any splitting is
		// done.
		SplitOptions[] values = SplitOptions.values();
		for (SplitOptions o : values) {
			if (o.mUnderlyingValue.mValue == options) {
				definedOptions = true;
				break;
			}
		}
		if (!definedOptions) {
			throw new InvalidArgumentException("options is not one of the StringSplitOptions values.");
		}
		StringBuilder sb;
		// The separators are quoted and placed in one character class, so their text is matched
		// literally as class members.
		if (separator != null && separator.length != 0) {
			sb = new StringBuilder("[");
			for (int i = 0; i < separator.length; i++) {
				sb.append(Pattern.quote(separator[i]));
			}
			sb.append(']');
		} else {
			// With no separators given, any whitespace character separates.
			sb = new StringBuilder("\\s");
		}
		// A positive limit keeps trailing empty strings and caps the number of pieces at count,
		// with the remainder left in the last piece.
		java.lang.String[] strings = string.split(sb.toString(), count);
		// option 1 removes empty entries
		if (options != 1) {
			return strings;
		}
		ArrayList<java.lang.String> list = new ArrayList<java.lang.String>(strings.length);
		for (java.lang.String s : strings) {
			if (!s.isEmpty()) {
				list.add(s);
			}
		}
		return list.toArray(new java.lang.String[list.size()]);
	}

	public static boolean startsWith(final java.lang.String string, final java.lang.String value) {
		// Both arguments must be non-null. The test is ordinal and case-sensitive.
		checkNotNull(string, value);
		return string.startsWith(value);
	}

	public static boolean startsWithComparison(final java.lang.String string, final java.lang.String value, final int comparisonType) {
		checkNotNull(string, value);
		switch (comparisonType) {
		// ordinal, ignoring case
		case 5: {
				// The quoted value must match at the start, and ".*" with DOTALL accepts any
				// remainder, including line breaks. CASE_INSENSITIVE without UNICODE_CASE folds
				// only US-ASCII letters.
				return Pattern.compile("^" + Pattern.quote(value) + ".*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(string).matches();
			}
		// invariant culture, ignoring case
		case 3: {
				// A null culture makes CollationHelper fall back to the invariant culture.
				return CollationHelper.startsWithCollation(string, value, true, null);
			}
		}
		// Any comparisonType other than 3 or 5 ends up here.
		throw new NotSupportedException("comparisonType");
	}

	public static boolean startsWithCulture(final java.lang.String string, final java.lang.String value, final boolean ignoreCase, CultureInfo culture) {
		checkNotNull(string, value);
		if (culture == null) {
			// Unlike the direct CollationHelper calls with null, this entry point replaces a null
			// culture with the current culture.
			culture = CultureInfo.getCurrentCulture();
		}
		return CollationHelper.startsWithCollation(string, value, ignoreCase, culture);
	}

	/**
	 * Shared argument guard for the starts-with and ends-with helpers.
	 */
	private static void checkNotNull(final java.lang.String s1, final java.lang.String s2) {
		if (s1 == null || s2 == null) {
			throw new NullArgumentException();
		}
	}

	public static boolean endsWith(final java.lang.String string, final java.lang.String value) {
		checkNotNull(string, value);
		return string.endsWith(value);
	}

	public static boolean endsWithCulture(final java.lang.String string, final java.lang.String value, final boolean ignoreCase, CultureInfo culture) {
		checkNotNull(string, value);
		if (culture == null) {
			// As in startsWithCulture, a null culture means the current culture.
			culture = CultureInfo.getCurrentCulture();
		}
		return CollationHelper.endsWithCollation(string, value, ignoreCase, culture);
	}

	public static java.lang.String substring(final java.lang.String string, final int startIndex) {
		if (startIndex < 0 || startIndex > string.length()) {
			throw new ArgumentOutOfRangeException("startIndex");
		}
		// startIndex equal to the length is allowed and returns "".
		if (startIndex == string.length()) {
			return "";
		}
		return string.substring(startIndex);
	}

	public static java.lang.String substringLength(final java.lang.String string, final int startIndex, final int length) {
		// The check does not test length on its own; a negative length is rejected by
		// String.substring.
		if (startIndex < 0 || startIndex + length > string.length()) {
			throw new ArgumentOutOfRangeException("startIndex");
		}
		return string.substring(startIndex, startIndex + length);
	}

	public static char[] toCharArray(final java.lang.String string) {
		return string.toCharArray();
	}

	public static java.lang.String toLowerCulture(final java.lang.String string, final CultureInfo culture) {
		// The culture's locale controls locale-specific case rules.
		return string.toLowerCase(culture.getLocale());
	}

	public static java.lang.String toLower(final java.lang.String string) {
		// Uses the JVM default locale.
		return string.toLowerCase();
	}

	public static java.lang.String toLowerInvariant(final java.lang.String string) {
		// Lowercases with the invariant culture's locale, so the result does not depend on the
		// default locale.
		return toLowerCulture(string, CultureInfo.getInvariantCulture());
	}

	public static java.lang.String toUpper(final java.lang.String string) {
		return string.toUpperCase();
	}

	public static java.lang.String toUpperCulture(final java.lang.String string, final CultureInfo culture) {
		return string.toUpperCase(culture.getLocale());
	}

	public static java.lang.String trim(final java.lang.String string) {
		return string.trim();
	}

	public static java.lang.String trimChars(final java.lang.String string, final char[] anyOf) {
		// Trims the start first and then the end. A null or empty anyOf trims whitespace instead.
		return trimEndChars(trimStartChars(string, anyOf), anyOf);
	}

	public static java.lang.String trimStart(final java.lang.String string) {
		return trimStartChars(string, null);
	}

	/**
	 * With anyOf, leading characters are removed while each appears in anyOf; for example "xxaxb"
	 * with {'x'} gives "axb". Without anyOf, characters up to ' ' are removed, including control
	 * characters.
	 */
	public static java.lang.String trimStartChars(final java.lang.String string, final char[] anyOf) {
		int size = string.length();
		char[] sourceStr = string.toCharArray();
		if (anyOf != null && anyOf.length != 0) {
			boolean isCorrectSymbol = false;
			int i;
			for (i = 0; i < size; ++i) {
				// The inner loop stops once a match is found. The flag is reset after each
				// character so the next one is tested fresh.
				for (int j = 0; j < anyOf.length && !isCorrectSymbol; ++j) {
					isCorrectSymbol = (anyOf[j] == sourceStr[i]);
				}
				// stop at the first character that is not in anyOf
				if (!isCorrectSymbol) {
					break;
				}
				isCorrectSymbol = false;
			}
			// If every character matched, i equals size and the result is "".
			return string.substring(i);
		}
		else {
			int st = 0;
			int len = size;
			while ((st < len) && (sourceStr[st] <= ' ')) {
				st++;
			}
			// Returns the original object when nothing was trimmed.
			return (st > 0) ? string.substring(st, len) : string;
		}
	}

	public static java.lang.String trimEnd(final java.lang.String string) {
		return trimEndChars(string, null);
	}

	/**
	 * Mirror of trimStartChars that scans from the end; "axbxx" with {'x'} gives "axb".
	 */
	public static java.lang.String trimEndChars(final java.lang.String string, final char[] anyOf) {
		int size = string.length();
		char[] sourceStr = string.toCharArray();
		if (anyOf != null && anyOf.length != 0) {
			boolean isCorrectSymbol = false;
			int i;
			for (i = size - 1; i >= 0; --i) {
				for (int j = 0; j < anyOf.length && !isCorrectSymbol; ++j) {
					isCorrectSymbol = (anyOf[j] == sourceStr[i]);
				}
				// stop at the last character that is not in anyOf
				if (!isCorrectSymbol) {
					break;
				}
				isCorrectSymbol = false;
			}
			// i is the index of the last character that is kept, or -1 when all characters
			// matched, which gives "".
			return string.substring(0, i+1);
		}
		else {
			int st = 0;
			int len = size;
			// st stays 0 in this branch; only len moves inward past characters up to ' '.
			while ((st < len) && (sourceStr[len-1] <= ' ')) {
				--len;
			}
			return (len < size) ? string.substring(st, len) : string;
		}
	}

	public static Assembly GetAssembly() {
		// A new mscorlib instance is created on every call.
		return new mscorlib();
	}

	/**
	 * A String wrapper is compared by its wrapped text. Any other framework object, or null, gives
	 * false, because java.lang.String.equals is true only for Java strings.
	 */
	public static boolean equalsObject(final java.lang.String string, final Object obj) {
		if (obj instanceof String) {
			return string.equals(((String) obj).mValue);
		}
		return string.equals(obj);
	}

	public static boolean equalsString(final java.lang.String firstString, final java.lang.String otherString) {
		// Ordinal and case-sensitive. firstString must not be null.
		return firstString.equals(otherString);
	}

	/**
	 * Two nulls are equal and a single null is not, whatever the comparison type; only types 3 and
	 * 5 are handled after that.
	 */
	public static boolean equalsWithComparison(final java.lang.String string, final java.lang.String otherString, final int comparisonType) {
		if (string == null && otherString == null) {
			return true;
		}
		if (string == null || otherString == null) {
			return false;
		}
		switch (comparisonType) {
		// ordinal, ignoring case
		case 5: {
				// compareToIgnoreCase compares character by character after case folding, without
				// any locale rules.
				return string.compareToIgnoreCase(otherString) == 0;
			}
		// invariant culture, ignoring case
		case 3: {
				// Passes null so the collator uses the invariant culture, and true so case
				// differences are ignored.
				return CollationHelper.equalsCulture(string, otherString, true, null);
			}
		}
		throw new NotSupportedException("comparisonType");
	}

	public static Type typeOf(final java.lang.String string) {
		// The class of a non-null argument is always java.lang.String. A null argument throws.
		return Type.fromClass(string.getClass());
	}

	/**
	 * Null sorts first, so a non-null string compares greater. Objects that are neither String nor
	 * Nullable make fromObject throw ClassCastException.
	 */
	public static int compareToObject(final java.lang.String string, final Object obj) {
		if (obj == null) {
			return 1;
		}
		return compareToString(string, String.fromObject(obj));
	}

	/**
	 * Ordinal UTF-16 comparison; a null other string sorts first and gives 1.
	 */
	public static int compareToString(final java.lang.String string, final java.lang.String otherString) {
		if (otherString == null) {
			return 1;
		}
		return string.compareTo(otherString);
	}

	/**
	 * Null-aware equality used by the == and != operator helpers, so two nulls compare equal.
	 */
	private static boolean equalsNullSafe(final java.lang.String s1, final java.lang.String s2) {
		if (s1 == null && s2 == null) {
			return true;
		}
		if (s1 == null || s2 == null) {
			return false;
		}
		return s1.equals(s2);
	}

	public static short toInt16(final java.lang.String string, final TypeResolver3 provider) {
		// Delegates parsing to the numeric type's parser, passing the provider on.
		return Int16.parseShort(string, provider);
	}

	public static int toInt32(final java.lang.String string, final TypeResolver3 provider) {
		return Int32.parseIntWithProvider(string, provider);
	}

	public static long toUInt32(final java.lang.String string, final TypeResolver3 provider) {
		return UInt32.parseDefault(string, provider);
	}

	public static long toInt64(final java.lang.String string, final TypeResolver3 provider) {
		return Int64.parseLongWithProvider(string, provider);
	}

	public static double toDouble(final java.lang.String string, final TypeResolver3 provider) {
		return Double.parseWithProvider(string, provider);
	}

	public static java.lang.String identity(final java.lang.String string) {
		return string;
	}

	public static java.lang.String identityWith(final java.lang.String string, final TypeResolver3 profider) {
		// The provider is accepted for the interface signature, and the text is returned
		// unchanged.
		return identity(string);
	}

	/*
	 * Converts this string to the given type.
	 */
	public Object convertTo(final Type type, final TypeResolver3 provider) {
		// Passes this wrapper, not the raw text, so the converter sees a framework object.
		return ValueConverter.convert(this, type, provider);
	}

	public static int hashCodeOf(final java.lang.String string) {
		return string.hashCode();
	}

	/**
	 * From here the instance members pass mValue to the static helper with the same job, so that
	 * helper's null, range and edge-case rules apply.
	 */
	public char charAt(final int index) {
		return charAt(mValue, index);
	}

	public int getLength() {
		return lengthOf(mValue);
	}

	public Object Clone() {
		return cloneValue(mValue);
	}

	public IEnumerator getEnumerator() {
		return new StringCharEnumerator(mValue);
	}

	public boolean contains(final java.lang.String value) {
		return contains(mValue, value);
	}

	public int indexOf(final char value) {
		return indexOfChar(mValue, value);
	}

	public int indexOfString(final java.lang.String value) {
		return indexOfString(mValue, value);
	}

	public int indexOfStringFrom(final java.lang.String value, final int startIndex) {
		return indexOfStringFrom(mValue, value, startIndex);
	}

	public int indexOfCharFrom(final char value, final int startIndex) {
		return indexOfCharFrom(mValue, value, startIndex);
	}

	public int indexOfAny(final char[] anyOf) {
		return indexOfAny(mValue, anyOf);
	}

	public java.lang.String insert(final int startIndex, final java.lang.String value) {
		return insert(mValue, startIndex, value);
	}

	public int lastIndexOfString(final java.lang.String value) {
		return lastIndexOfString(mValue, value);
	}

	public int lastIndexOfChar(final char value) {
		return lastIndexOfChar(mValue, value);
	}

	public int lastIndexOfCharFrom(final char value, final int startIndex) {
		return lastIndexOfCharFrom(mValue, value, startIndex);
	}

	public java.lang.String padLeft(final int totalWidth, final char paddingChar) {
		return padLeft(mValue, totalWidth, paddingChar);
	}

	public java.lang.String remove(final int startIndex, final int count) {
		return remove(mValue, startIndex, count);
	}

	public java.lang.String replace(final java.lang.String oldValue, final java.lang.String newValue) {
		return replaceString(mValue, oldValue, newValue);
	}

	public java.lang.String replaceChar(final char oldChar, final char newChar) {
		// Calls String.replace directly, with the same result as replaceChar(mValue, ...).
		return mValue.replace(oldChar, newChar);
	}

	public java.lang.String[] split(final char[] separator) {
		return split(mValue, separator);
	}

	public boolean startsWith(final java.lang.String value) {
		return startsWith(mValue, value);
	}

	public boolean endsWith(final java.lang.String value) {
		return endsWith(mValue, value);
	}

	public java.lang.String substring(final int startIndex) {
		return substring(mValue, startIndex);
	}

	public java.lang.String substring(final int startIndex, final int length) {
		return substringLength(mValue, startIndex, length);
	}

	public char[] toCharArray() {
		return toCharArray(mValue);
	}

	public java.lang.String toLowerCulture(final CultureInfo culture) {
		return toLowerCulture(mValue, culture);
	}

	public java.lang.String toLower() {
		return toLower(mValue);
	}

	public java.lang.String toLowerInvariant() {
		return toLowerInvariant(mValue);
	}

	public java.lang.String toUpper() {
		return toUpper(mValue);
	}

	public java.lang.String toUpperCulture(final CultureInfo culture) {
		return toUpperCulture(mValue, culture);
	}

	public java.lang.String trim() {
		return trim(mValue);
	}

	public java.lang.String trimChars(final char[] anyOf) {
		return trimChars(mValue, anyOf);
	}

	public java.lang.String trimStart() {
		return trimStart(mValue);
	}

	public java.lang.String trimStartChars(final char[] anyOf) {
		return trimStartChars(mValue, anyOf);
	}

	public java.lang.String trimEnd() {
		return trimEnd(mValue);
	}

	public java.lang.String trimEndChars(final char[] anyOf) {
		return trimEndChars(mValue, anyOf);
	}

	/**
	 * Framework equality: true only for a String wrapper holding equal text, as decided by
	 * equalsObject.
	 */
	@Override
	public boolean Equals(final Object obj) {
		return equalsObject(mValue, obj);
	}

	public boolean equalsString(final java.lang.String value) {
		return equalsString(mValue, value);
	}

	@Override
	public Type GetType() {
		return typeOf(mValue);
	}

	public int compareTo2(final Object obj) {
		return compareToObject(mValue, obj);
	}

	public int compareToString(final java.lang.String otherString) {
		return compareToString(mValue, otherString);
	}

	public short toInt16(final TypeResolver3 provider) {
		return toInt16(mValue, provider);
	}

	public int toInt32(final TypeResolver3 provider) {
		return toInt32(mValue, provider);
	}

	public long toUInt64(final TypeResolver3 provider) {
		return UInt64.parse(mValue, 7, provider);
	}

	public long toInt64(final TypeResolver3 provider) {
		return toInt64(mValue, provider);
	}

	public float toSingle(final TypeResolver3 provider) {
		return Single.parse(mValue);
	}

	public double toDouble(final TypeResolver3 provider) {
		return toDouble(mValue, provider);
	}

	public boolean toBoolean(final TypeResolver3 provider) {
		return Boolean.parse(mValue);
	}

	@Override
	public java.lang.String ToString() {
		return identity(mValue);
	}

	public java.lang.String toStringWithProvider(final TypeResolver3 profider) {
		return identityWith(mValue, profider);
	}

	@Override
	public int GetHashCode() {
		return hashCodeOf(mValue);
	}

	public static boolean equalsOperator(final java.lang.String s1, final java.lang.String s2) {
		return equalsNullSafe(s1, s2);
	}

	public static boolean notEqualsOperator(final java.lang.String s1, final java.lang.String s2) {
		return !equalsNullSafe(s1, s2);
	}

	/**
	 * Java equality requires exactly this class, then compares the wrapped text. This keeps it
	 * consistent with hashCode, which hashes the same text.
	 */
	@Override
	public boolean equals(java.lang.Object obj) {
		if (obj == null) {
			return false;
		} else if (!obj.getClass().equals(getClass())) {
			return false;
		}
		else {
			return mValue.equals(((String) obj).mValue);
		}
	}

	@Override
    public java.lang.String toString() {
        // Returns the wrapped text itself; a wrapper always holds non-null text when built through
        // wrap.
        return mValue.toString();
    }

	@Override
	public int hashCode() {
		return mValue.hashCode();
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		// Writes a format byte first and then the text. readObject must read them in the same
		// order.
		s.writeByte(1);
		s.writeObject(mValue);
	}
	
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    	// version byte
    	s.readByte();
    	mValue = (java.lang.String)s.readObject();
    }

	/**
	 * The argument must be a java.lang.String, or the cast throws. The comparison is ordinal,
	 * through compareToString.
	 */
	public int compareItem(final java.lang.Object obj) {
		return compareToString((java.lang.String) obj);
	}
    
    /**
     * Fixes the stream identity so that serialized wrappers keep loading while this value stays
     * the same.
     */
    private static final long serialVersionUID=-4812617150491051549L;

	/**
	 * Collator-based comparison, equality and prefix and suffix tests. A culture of null means the
	 * invariant culture here.
	 */
	static class CollationHelper {
		private CollationHelper() { }
		
		/**
		 * A null culture, or a culture without a locale, uses the invariant culture's locale. A
		 * collator is obtained on every call, and its strength is set only for ignoreCase.
		 */
		private static RuleBasedCollator getCollator(final CultureInfo culture, final boolean ignoreCase) {
			Locale locale = (culture != null) ? culture.getLocale() : null;
			RuleBasedCollator collator;
			
			if (locale != null) {
				collator = (RuleBasedCollator)RuleBasedCollator.getInstance(locale);
			}
			else {
				collator = (RuleBasedCollator)RuleBasedCollator.getInstance(CultureInfo.getInvariantCulture().getLocale());
			}
			
			if (ignoreCase) {
				// Secondary strength keeps base-letter and accent differences but drops tertiary
				// ones such as case, so compare treats "a" and "A" as equal.
				collator.setStrength(Collator.SECONDARY);
			}
			return collator;
		}
		
		private static boolean equalsCulture(final java.lang.String sxl, final java.lang.String sxl2, final boolean ignoreCase, final CultureInfo culture) {
			return compareCollation(sxl, sxl2, ignoreCase, culture) == 0;
			
		}
		
		private static int compareCollation(final java.lang.String sxl, final java.lang.String sxl2, final boolean ignoreCase, final CultureInfo culture) {
			// The sign of the collator's result is the ordering for the chosen locale and
			// strength.
			RuleBasedCollator collator = getCollator(culture, ignoreCase);
			return collator.compare(sxl, sxl2);
		}

		/**
		 * Compares the collation elements of the text and the prefix from their beginnings instead
		 * of comparing characters, so the test follows the culture's collation.
		 */
		private static boolean startsWithCollation(final java.lang.String sxl, final java.lang.String prefix, final boolean ignoreCase, final CultureInfo culture) {
			boolean isOk = false;
			RuleBasedCollator collator = getCollator(culture, ignoreCase);
			CollationElementIterator ii = collator.getCollationElementIterator(sxl);
			CollationElementIterator spi = collator.getCollationElementIterator(prefix);
			isOk = matchesPrefix(ii, spi);
			return isOk;
		}
		
		/**
		 * Consumes spi to its end and ii as far as it matches. Returns true once every non-zero
		 * element of spi has been matched by the next non-zero element of ii. It is also used by
		 * matchesSuffix to finish a match that has already started.
		 */
		private static boolean matchesPrefix(final CollationElementIterator ii, final CollationElementIterator spi) {
			while (true) {
				int i = spi.next();
				// Zero elements are skipped on the prefix side, and the inner loop skips them on
				// the text side too.
				if (i == 0) {
					continue;
				}
				// The prefix is exhausted, so everything before it matched.
				if (i == CollationElementIterator.NULLORDER)
					break;
					
				while (true) {
					int s = ii.next();
					if (s != 0) {
						// When the text runs out, ii returns NULLORDER, which differs from any
						// real element, so this also returns false.
						if (s != i)
							return false;
						break;
					}
				}
			}
			return true;
		}
		
		/**
		 * Looks for a match of the whole suffix that ends exactly at the end of the text, using
		 * collation elements.
		 */
		private static boolean endsWithCollation(final java.lang.String sxl, final java.lang.String suffix, final boolean ignoreCase, final CultureInfo culture) {
			boolean isOk = false;
			RuleBasedCollator collator = getCollator(culture, ignoreCase);
			CollationElementIterator ii = collator.getCollationElementIterator(sxl);
			CollationElementIterator spi = collator.getCollationElementIterator(suffix);
			isOk = matchesSuffix(ii, spi);
			return isOk;
		}
		
		/**
		 * Takes the suffix's first non-zero element s and scans the text for it. At each hit it
		 * tries to match the rest of the suffix and then checks that only zero elements remain. If
		 * that fails, it rewinds to just after the hit and restarts the suffix. An empty suffix
		 * matches at once.
		 */
		private static boolean matchesSuffix(final CollationElementIterator ii, final CollationElementIterator spi) {
			int s;
			do {
				s = spi.next();
			}
			while (s == 0);
			if (s == CollationElementIterator.NULLORDER) {
				return true;
			}
			// NULLORDER never equals s, so the first pass goes straight into scanning the text.
			int i = CollationElementIterator.NULLORDER;
			while (true) {
				// advance to the next occurrence of the suffix's first element
				if (i != s) {
					do {
						i = ii.next();
					}
					while (i == 0);
					if (i == CollationElementIterator.NULLORDER) {
						return false;
					}
					continue;
				}
				// Remembers where the text stood right after the candidate first element, so a
				// failed attempt can resume from there.
				int offs = ii.getOffset();
				// spi has already given up s, so matchesPrefix compares only the rest of the
				// suffix.
				if (matchesPrefix(ii, spi)) {
					int next;
					do {
						next = ii.next();
					}
					while (next == 0);
					// The suffix matched, and the text has no non-zero elements after it.
					if (next == CollationElementIterator.NULLORDER) {
						return true;
					}
				}
				// Rewinds the text and the suffix, and reads the suffix's first element again.
				// Resetting i makes the loop search for the next occurrence instead of reusing
				// this one.
				ii.setOffset(offs);
				spi.reset();
				i = CollationElementIterator.NULLORDER;
				do {
					s = spi.next();
				}
				while (s == 0);
			}
		}
	}
	

    /**
     * Converts between Java strings and String wrappers for code that handles values through
     * ObjectResolver. The static methods hold the logic, and the instance methods delegate to
     * them.
     */
    public static class Resolver implements ObjectResolver {

    	/**
    	 * Created on the first getResolver call and reused after that.
    	 */
    	private static ObjectResolver instance = null;

    	public static Object getNETObject(final java.lang.Object object) {
			// The argument must be a java.lang.String or null, or the cast throws.
			return String.wrap((java.lang.String) object);
		}

    	public static java.lang.Object getAPIObject(final java.lang.Object object) {
			return String.unwrap((String) object);
		}

    	/**
    	 * Each element goes through the single-object overload, so null elements stay null, and a
    	 * null array gives null.
    	 */
    	public static String[] getNETObject(final java.lang.String[] object) {
			if (object == null) {
				return null;
			}
			String[] result = new String[object.length];
			for (int i = 0; i < object.length; ++i) {
				result[i] = (String) getNETObject(object[i]);
			}
			return result;
		}

    	/**
    	 * Reverse of the array overload above, with the same null handling.
    	 */
    	public static java.lang.String[] getAPIObject(final String[] object) {
			if (object == null) {
				return null;
			}
			java.lang.String[] result = new java.lang.String[object.length];
			for (int i = 0; i < object.length; ++i) {
				result[i] = (java.lang.String) getAPIObject(object[i]);
			}
			return result;
		}

    	public java.lang.Object getNetObject(final java.lang.Object object) {
    		// Instance form of getNETObject, for callers that only hold an ObjectResolver.
    		return getNETObject(object);
    	}

    	public java.lang.Object getApiObject(final java.lang.Object object) {
    		return getAPIObject(object);
    	}

    	public static ObjectResolver getResolver() {
    		// The instance is created lazily on first use and the same instance is returned after
    		// that.
    		if (instance == null) {
    			instance = new Resolver();
    		}
    		return instance;
    	}
    }
}
