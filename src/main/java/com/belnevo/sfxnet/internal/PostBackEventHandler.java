/*
 * Implemented by controls that WebPage.dispatchPostBack can target with a posted __EVENTARGUMENT
 * value.
 */
package com.belnevo.sfxnet.internal;

public interface PostBackEventHandler {
	public void raisePostBackEvent(String eventArgument);
}
