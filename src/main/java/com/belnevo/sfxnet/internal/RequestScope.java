/*
 * Holds per-request state: an owner descriptor, an event handler and the web context the scope is
 * attached to. getRequest reaches the request through the attached context and throws
 * RequestException when there is no context or no request, so attach must run first. dispose drops
 * the owner and the context, after which getRequest throws again.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class RequestScope extends com.belnevo.sfxnet.System.Object implements DescriptorHolder, Disposable {
	private NamedItem owner = null;
	
	private EventHandler handler;
	
	private WebContext context;
	
	
	public NamedItem getDescriptor() {
		return owner;
	}
	
	public void setDescriptor(NamedItem owner) {
		this.owner = owner;
	}
	
	public WebRequest getRequest() {
		WebRequest request = null;
		if (this.context != null) {
			request = this.context.getRequest();
		}
		if (request == null) { 
			throw new RequestException();
		}
		return request;
	}

	void attach(WebContext context) {

		// Only the first attach takes effect; a later call with another context is ignored until
		// dispose clears the field.
		if (this.context == null) {
			this.context = context;
		}
	}
	public void dispose() {
		this.owner = null;
		this.context = null;
	}
    public static Assembly GetAssembly() {
        return new System_Web();
    }
	
	public void setHandler(EventHandler handler) {
		this.handler = handler;
	}
	
	public void removeHandler(EventHandler handler) {
		this.handler = null;
	}

}
