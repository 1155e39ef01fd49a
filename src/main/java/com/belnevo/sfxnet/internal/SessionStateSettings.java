/*
 * A configuration section labelled sessionState with one String property, cookieName. The
 * constructor only registers the property descriptor, so no value exists until setCookieName is
 * called. setCookieName wraps the Java string, and getCookieName unwraps it again.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class SessionStateSettings extends ConfigurationSectionBase {
	private final static String propertyKey = "cookieName";
	public SessionStateSettings() {
		super(new LabeledName("sessionState"));
		ConfigurationPropertyValue propVal = new ConfigurationPropertyValue("cookieName", Type.fromClass(com.belnevo.sfxnet.System.String.class));
		super.getProperties().Add(propVal);
	}
	
	public String getCookieName() {
		return com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) super.getProperty("cookieName"));
	}
	
	public void setCookieName(String value) {
		super.setProperty("cookieName", com.belnevo.sfxnet.System.String.wrap(value));
	}
	
	public static Assembly GetAssembly() {
		return new System_Web();
	}	
}
