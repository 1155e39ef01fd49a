/*
 * A configuration element for one handler mapping, holding path, type and verb as wrapped string
 * properties. The constructor first registers a descriptor for each name with the base property
 * collection, then stores the wrapped values. The getters read each property back and unwrap it to
 * a Java string.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public class HandlerAction extends ConfigurationElementBase {
	public HandlerAction(String path, String type, String verb, boolean validate) {
		ConfigurationPropertyValue configPropVal;
		configPropVal = new ConfigurationPropertyValue("path", Type.fromClass(com.belnevo.sfxnet.System.String.class));
		// All three descriptors are in the collection before any value is set below.
		super.getProperties().Add(configPropVal);
		configPropVal = new ConfigurationPropertyValue("type", Type.fromClass(com.belnevo.sfxnet.System.String.class));
		super.getProperties().Add(configPropVal);
		configPropVal = new ConfigurationPropertyValue("verb", Type.fromClass(com.belnevo.sfxnet.System.String.class));
		super.getProperties().Add(configPropVal);
		super.setProperty("path", com.belnevo.sfxnet.System.String.wrap(path));
		super.setProperty("type", com.belnevo.sfxnet.System.String.wrap(type));
		super.setProperty("verb", com.belnevo.sfxnet.System.String.wrap(verb));
	}
	
	public String getVerb() {
		// The cast relies on the value being the wrapped String that the constructor stored.
		return com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) super.getProperty("verb")); 
	}
	
	public void setVerb(String value) {
		// The verb is fixed at construction; any attempt to change it throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}
	
	public String getPath() {
		return com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) super.getProperty("path"));
	}

	public String getType() {
		return com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) super.getProperty("type"));
	}
}
