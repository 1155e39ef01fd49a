package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.Specialized.NameValueCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.HttpCookieCollection;

/**
 * Name/value collection of a request (form, query string, params) that can take the request's
 * cookies and be made read-only once filled.
 */
public final class CookieNameValueCollection extends NameValueCollection {

	public CookieNameValueCollection() {
		super();
	}

	/**
	 * Adds each cookie's name and value, in the order of the cookie collection.
	 */
	public void addCookies(HttpCookieCollection cookies) {
		// A null collection throws here. A name that appears twice is passed to addValue twice.
		for (int i = 0; i < cookies.getCount(); i++) {
			CookieWrapper cookie = cookies.getCookieAt(i);
			addValue(cookie.getName(), cookie.getValue());
		}
	}

	public void makeReadOnly() {
		// Call once the collection is filled.
		setReadOnly(true);
	}

	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
