/*
 * Tracks which request headers a cached response varies by: either a table of named headers, or an
 * all-headers flag that "*" sets and that empties the table. The user-agent accessors are
 * shorthands for the User-Agent header. Header names are matched exactly, case included.
 */
package com.belnevo.sfxnet.internal;

import java.util.Dictionary;
import java.util.Hashtable;

public final class VaryByHeaders {
	private boolean allHeaders = false;
	private Dictionary headerNames = null;
	
	public boolean isVaryByUserAgent() {
		return isVaryByHeader("User-Agent");
	}
	
	public void setVaryByUserAgent(boolean value) {
		setVaryByHeader("User-Agent", value);
	}
	
	public boolean isVaryByHeader(String headerName) {
		if (headerName == null) {
			throw new NullArgumentException();
		}
		// Asking about "*" reports only the flag. After setVaryByAll, queries for named headers
		// return false because the table has been cleared.
		if (headerName.equals("*")) {
			return allHeaders;
		}
		return headerNames != null && (headerNames.get(headerName) != null);
	}
	
	public void setVaryByHeader(String headerName, boolean value) {
		if (headerName == null) {
			throw new NullArgumentException();
		}
		// A false value is ignored, so no header is ever removed.
		if (value) {
			if (headerName.equals("*")) {
				this.setVaryByAll();
			}
			else if (!allHeaders) {
				if (headerNames == null) {
					headerNames = new Hashtable();
				}
				headerNames.put(headerName, headerName);
			}
		}
	}
	
	public void setVaryByAll() {
		allHeaders = true;
		headerNames = null;
	}

}
