/*
 * Wraps a servlet Cookie, passing name and value reads and value writes through to it, while any
 * rename is refused with IllegalArgumentException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import javax.servlet.http.Cookie;

public final class CookieWrapper extends com.belnevo.sfxnet.System.Object {

	public Cookie cookie;

	/**
	 * Constructor for class CookieWrapper.
	 * 
	 */
	public CookieWrapper() {
		// With this constructor cookie stays null, so the accessors that reach it throw
		// NullPointerException until the public field is assigned.
		this.cookie = null;
	}
	
	public CookieWrapper(Cookie cookie) {
		this.cookie = cookie;
	}
	
	public String getName() {
		return cookie.getName();
	}

	public void setName(String value) {
		throw new IllegalArgumentException();
	}

	public String getValue() {
		return cookie.getValue();
	}

	public void setValue(String value) {
		cookie.setValue(value);
	}

	public static Assembly GetAssembly() {
        return new System_Web();
    }
}
