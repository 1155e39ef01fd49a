package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;

public class ContentTypeAttribute extends Attribute {
	private String name = null;
	private String contentType = null;    
	
    public ContentTypeAttribute(String name, String contentType) {
    	// Both the name and the content type must be non-empty; if either fails the check,
    	// NullArgumentException is thrown.
    	if (com.belnevo.sfxnet.System.String.isNullOrEmpty(name) || com.belnevo.sfxnet.System.String.isNullOrEmpty(contentType)) {
    		throw new NullArgumentException();
    	}
    	this.name = name;
    	this.contentType = contentType;
    }
    
    public String getName() {
    	return name;
    }
    
    public String getContentType() {
    	return contentType;
    }
}
