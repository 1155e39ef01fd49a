/*
 * Describes a requesting browser; the getters here return fixed defaults: not mobile, no version,
 * and zero major and JavaScript versions. create copies the request's User-Agent into an
 * HttpBrowserCapabilities, calls reset after setting it, and returns that object as a BrowserInfo.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities;

public class BrowserInfo extends com.belnevo.sfxnet.System.Object {
	public boolean isMobile() {
		return false;
	}
	public Version2 getBrowserVersion() {
		return null;
	}
	public int getMajorVersion() {
		return 0;
	}
	public double getJavascriptVersion() {
		return 0.0;
	}
	static public BrowserInfo create(String appRoot, WebRequest request) {
		// The User-Agent header identifies the browser.
		String userAgent = request.getUserAgent();
		HttpBrowserCapabilities browser = new HttpBrowserCapabilities();
		browser.setUserAgent(userAgent);
		browser.reset();
		return browser;
	}
	public static Assembly GetAssembly() {
		return new System_Web();
	}
}
