/*
 * Contract for getting and setting text, implemented by LiteralControl, which maps null to empty.
 */
package com.belnevo.sfxnet.internal;

public interface TextContainer {
	
	public String getText();
	
	public void setText(String text);
}
