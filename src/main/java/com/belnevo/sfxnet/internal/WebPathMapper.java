package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Base64;

/**
 * Server utility of a request. Its URL tokens are URL-safe Base64 without padding, followed by
 * one digit that gives the number of '=' removed; bytes are held as shorts from 0 to 255.
 */
public final class WebPathMapper extends com.belnevo.sfxnet.System.Object {

	private WebContext context;

	public WebPathMapper(WebContext context) {
		this.context = context;
	}

	/**
	 * Decodes a URL token. A token that is not well formed gives an empty array.
	 */
	public static short[] toShorts(String token) {
		if (token == null) {
			throw new NullArgumentException("token");
		}
		// A bare digit such as "0" passes and decodes to an empty array.
		if (token.length() < 1) {
			return new short[0];
		}
		// The last char is the padding digit: for example "AQ2" decodes "AQ" and had two '='
		// removed.
		int padding = token.charAt(token.length() - 1) - '0';
		// The digit is only checked for range; the URL decoder also accepts unpadded input.
		if (padding < 0 || padding > 2) {
			return new short[0];
		}
		byte[] bytes;
		try {
			bytes = Base64.getUrlDecoder().decode(token.substring(0, token.length() - 1));
		} catch (IllegalArgumentException e) {
			return new short[0];
		}
		short[] result = new short[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			result[i] = (short) (bytes[i] & 0xff);
		}
		return result;
	}

	/**
	 * Encodes bytes as a URL token; an empty array gives an empty string.
	 */
	public static String fromShorts(short[] data) {
		if (data == null) {
			throw new NullArgumentException("data");
		}
		if (data.length == 0) {
			return "";
		}
		byte[] bytes = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			// Only the low 8 bits of each short are encoded.
			bytes[i] = (byte) data[i];
		}
		String text = Base64.getUrlEncoder().encodeToString(bytes);
		int end = text.length();
		// Base64 pads with at most two '=', so the digit added is 0, 1 or 2.
		while (end > 0 && text.charAt(end - 1) == '=') {
			end--;
		}
		return text.substring(0, end) + (char) ('0' + (text.length() - end));
	}

	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
