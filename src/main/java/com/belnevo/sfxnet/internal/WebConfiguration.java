/*
 * A configuration group named system.web that gets a sessionState section in its constructor, so
 * getSessionState finds it by that label.
 */
package com.belnevo.sfxnet.internal;

public class WebConfiguration extends ConfigurationGroup {
	public WebConfiguration() {
		super("system.web");
		super.addSection(new SessionStateSettings());
	}
	
	public SessionStateSettings getSessionState() {
		return (SessionStateSettings) super.getSections().getSection("sessionState");
	}
}
