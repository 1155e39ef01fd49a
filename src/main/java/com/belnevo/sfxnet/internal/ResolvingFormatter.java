/*
 * Declares formatting by a format string alone, with a TypeResolver3 at hand.
 */
package com.belnevo.sfxnet.internal;

public interface ResolvingFormatter {
	String formatResolved(String format, com.belnevo.sfxnet.internal.TypeResolver3 resolver);
}
