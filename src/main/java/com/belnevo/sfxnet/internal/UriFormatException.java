/*
 * FormatException that FileUri throws for empty or unparsable URI text; without a cause it wraps a
 * new MalformedURLException. getAssemblyName returns a fixed string.
 */
package com.belnevo.sfxnet.internal;

import java.net.MalformedURLException;

public class UriFormatException extends FormatException {
	private static final long serialVersionUID = -1885839286598638323L;
	
	public UriFormatException() {
		this(new MalformedURLException());
	}
	public UriFormatException(Exception cause) {
		super(cause);
	}

	public static String getAssemblyName() {
		return "mscorlib, Version=1.0.3300.0, Culture=neutral, PublicKeyToken=b77a5c561934e089";
	}
}
