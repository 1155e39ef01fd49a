/*
 * A configuration section whose single property, httpHandlers, holds a handler action collection
 * that the constructor creates empty. getHttpHandlers returns that same collection, so callers add
 * handlers through it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.Configuration.HttpHandlerActionCollection;

public class HttpHandlersSection extends ConfigurationSectionBase {
	public HttpHandlersSection() {
		// The descriptor is registered before setProperty stores the collection under the same
		// name.
		ConfigurationPropertyValue configPropVal = new ConfigurationPropertyValue("httpHandlers", Type.fromClass(com.belnevo.sfxnet.System.String.class));
		super.getProperties().Add(configPropVal);
		HttpHandlerActionCollection handlerList = new HttpHandlerActionCollection();
		super.setProperty("httpHandlers", handlerList);
	}
	
	public HttpHandlerActionCollection getHttpHandlers() {
		return (HttpHandlerActionCollection) super.getProperty("httpHandlers");
	}
}
