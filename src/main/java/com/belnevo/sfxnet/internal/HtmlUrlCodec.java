package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * HTML encoding of texts and attribute values, and the date format of HTTP headers. A null text
 * gives null.
 */
public final class HtmlUrlCodec {

	private HtmlUrlCodec() {
	}

	/**
	 * Encodes a text for an element's content: the ampersand, less-than and greater-than signs,
	 * the double quote and the apostrophe become character references.
	 */
	public static String htmlEncode(String value) {
		return encode(value, true);
	}

	/**
	 * Encodes a text for a double-quoted attribute value: the ampersand, the less-than sign, the
	 * double quote and the apostrophe become character references.
	 */
	public static String htmlEncodeCopy(String value) {
		return encode(value, false);
	}

	private static String encode(String value, boolean encodeGreaterThan) {
		if (value == null) {
			return null;
		}
		// Sixteen spare chars leave room for a few references before the builder has to grow.
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&':
					sb.append("&amp;");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					// In attribute mode '>' is copied unchanged; every other listed character is
					// encoded in both modes.
					sb.append(encodeGreaterThan ? "&gt;" : ">");
					break;
				case '"':
					sb.append("&quot;");
					break;
				case '\'':
					// The numeric form is used for the apostrophe, so "it's" becomes "it&#39;s".
					sb.append("&#39;");
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Turns the entities amp, lt, gt, quot, apos and numeric character references back into
	 * characters; any other ampersand is kept as it is.
	 */
	public static String htmlDecode(String value) {
		// Text without an ampersand is returned as the same string, with no copy.
		if (value == null || value.indexOf('&') < 0) {
			return value;
		}
		StringBuilder sb = new StringBuilder(value.length());
		int i = 0;
		while (i < value.length()) {
			char c = value.charAt(i);
			// Only an ampersand looks for a closing semicolon; -1 keeps every other character
			// literal.
			int semi = c == '&' ? value.indexOf(';', i + 1) : -1;
			// At least one char must lie between '&' and ';', so "&;" stays as it is and "&lt;"
			// gives "<".
			String decoded = semi > i + 1 ? decodeEntity(value.substring(i + 1, semi)) : null;
			if (decoded == null) {
				sb.append(c);
				i++;
			} else {
				sb.append(decoded);
				// Skips past the semicolon: in "a&amp;b" the index moves from 1 to 6.
				i = semi + 1;
			}
		}
		return sb.toString();
	}

	private static String decodeEntity(String entity) {
		switch (entity) {
			case "amp":
				return "&";
			case "lt":
				return "<";
			case "gt":
				return ">";
			case "quot":
				return "\"";
			case "apos":
				return "'";
		}
		// Needs '#' plus at least one more char; "#x" leaves an empty hex part, which fails to
		// parse and gives null.
		if (entity.length() < 2 || entity.charAt(0) != '#') {
			return null;
		}
		try {
			// Integer.parseInt accepts a sign, so "#+65" gives 'A' and "#-5" parses but fails
			// isValidCodePoint.
			int code = (entity.charAt(1) == 'x' || entity.charAt(1) == 'X')
					? Integer.parseInt(entity.substring(2), 16)
					: Integer.parseInt(entity.substring(1));
			// Code points above 0xFFFF become a surrogate pair of two chars.
			return Character.isValidCodePoint(code) ? new String(Character.toChars(code)) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Formats a time as an HTTP date in GMT, for example "Tue, 15 Nov 1994 08:12:31 GMT".
	 */
	public static String formatRfc1123(DateTime value) {
		// SimpleDateFormat is not thread-safe, so a new one is made per call; Locale.US keeps
		// English day and month names.
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		// The resolver turns the DateTime into a java.util.Date, which the formatter needs.
		return format.format((Date) DateTime.Resolver.getAPIObject(value));
	}

	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
