package com.belnevo.sfxnet.internal;

import java.util.Base64;

/**
 * Base64 text of bytes (standard alphabet, with '=' padding). By default the text is broken into
 * lines of 76 characters with "\n"; the NO_LINE_BREAKS mode gives a single line, as
 * Convert.ToBase64String does.
 */
public final class ByteCodec {
	/** Line mode bit: write the text as one line. */
	private static final int NO_LINE_BREAKS = 8;

	private static final int LINE_LENGTH = 76;

	private ByteCodec() {
	}

	public static String encode(byte[] data) {
		// Mode 0 keeps the line breaks.
		return encode(data, 0);
	}

	public static String encode(byte[] data, int lineMode) {
		String text = Base64.getEncoder().encodeToString(data);
		// Text of 76 characters or fewer is already one line, so it is returned unchanged.
		if ((lineMode & NO_LINE_BREAKS) != 0 || text.length() <= LINE_LENGTH) {
			return text;
		}
		// Room for the text plus about one break for each full line.
		StringBuilder lines = new StringBuilder(text.length() + text.length() / LINE_LENGTH);
		// For example, 160 characters give lines of 76, 76 and 8, with no newline at the end.
		for (int i = 0; i < text.length(); i += LINE_LENGTH) {
			if (i > 0) {
				lines.append('\n');
			}
			lines.append(text, i, Math.min(i + LINE_LENGTH, text.length()));
		}
		return lines.toString();
	}
}
