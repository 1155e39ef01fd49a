/*
 * Per-request hub that binds a servlet request and response to WebRequest and WebResponse wrappers
 * and registers itself as the current context of the calling thread. create builds the wrappers,
 * links each one back to this context and attaches a new RequestScope. It then stores the context
 * under the thread's name, so current() finds it later on that thread. Session, items, shared
 * cache and helper objects are created lazily on first use. createFromPage additionally routes
 * response text to the JSP page's writer.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.SessionState.HttpSessionState;

import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

public final class WebContext extends com.belnevo.sfxnet.System.Object implements TypeConverter2 {

	/**
	 * Keyed by Thread.getName(), so a later create on a thread with the same name replaces the
	 * earlier entry.
	 */
	private static Map<String, WebContext> contexts = Collections.synchronizedMap(new HashMap<String, WebContext>());
	private ServletContext servletContext;
	private WebResponse response;
	private WebRequest request;
	private HttpSessionState session;
	private NamedItemProvider pageState;
	private ExtensionHelper extensionHelper;
	private RequestScope activeComponent;
	private ContextMenuRendererBase clientState;
	private WebPathMapper utilityHelper;
	private IDictionary items;
	private ObjectCache sharedData;

	/**
	 * Constructor for class WebContext.
	 * 
	 */
	protected WebContext(ServletContext context, HttpServletRequest request, HttpServletResponse response) {
		// initialize must run first: the two setContext calls dereference the wrappers it creates,
		// and setActiveComponent hands this context to the scope's attach.
		initialize(context, request, response);
		this.request.setContext(this);
		this.response.setContext(this);
		setActiveComponent(new RequestScope());
	}

	private void initialize(ServletContext servletContext, HttpServletRequest servletRequest, HttpServletResponse servletResponse) {
		this.servletContext = servletContext;
		this.response = new WebResponse(servletResponse);
		this.request = new WebRequest(servletRequest);
	}

	public static synchronized WebContext create(ServletContext context, HttpServletRequest request, HttpServletResponse response) {
		WebContext webContext = new WebContext(context, request, response);

		setCurrent(webContext);

		return webContext;
	}

	public static synchronized WebContext createFromPage(PageContext context, HttpServletRequest request, HttpServletResponse response) {
		WebContext webContext = create(context.getServletContext(), request, response);

		// When the page's getOut cannot be reached, getPageWriter returns null and that null is
		// what setWriter receives.
		webContext.response.setWriter(getPageWriter(context));

		return webContext;
	}

	private static Writer getPageWriter(PageContext context) {
		try {
			// Looks up the public no-argument getOut on the concrete page context class and
			// invokes it; every reflective failure listed is swallowed, and null is returned
			// instead.
			Method method = context.getClass().getMethod("getOut", (Class<?>[]) null);
			method.setAccessible(true);		
			return (Writer)method.invoke(context, (Object[]) null);
		} catch (IllegalArgumentException | SecurityException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
			// ignore
		}
		
		return null;
	}
	
	public RequestScope getActiveComponent() {
		return activeComponent;
	}

	public void setActiveComponent(RequestScope activeComponent) {
		this.activeComponent = activeComponent;
		// attach is called on whatever scope is passed, so passing null throws
		// NullPointerException.
		this.activeComponent.attach(this);
	}

	public ContextMenuRendererBase getClientState() {
		return clientState;
	}

	public void setClientState(ContextMenuRendererBase clientState) {
		this.clientState = clientState;
	}

	public static WebContext current() {
		return contexts.get(Thread.currentThread().getName());
	}

	public static void setCurrent(WebContext context) {
		contexts.put(Thread.currentThread().getName(), context);
	}

	public ObjectCache getSharedData() {
	    // Obtained from ObjectCache.getInstance on the first call and kept in the field
	    // afterwards.
	    if (sharedData == null)
	        sharedData = ObjectCache.getInstance();
	    return sharedData;
	}

	public WebRequest getRequest() {
		return this.request;
	}

	public WebResponse getResponse() {
		return this.response;
	}

	public WebPathMapper getUtilityHelper() {
		if (utilityHelper == null)
            utilityHelper = new WebPathMapper(this);
        return utilityHelper;
	}

	public ExtensionHelper getExtensionHelper() {
		if (extensionHelper == null)
			extensionHelper = new ExtensionHelper(this);
		return extensionHelper;
	}

	public NamedItemProvider getPageState() {
	    return pageState;
	}
	
	public void setPageState(NamedItemProvider pageState) {
	    this.pageState = pageState;
	}
	
	/**
	 * Conversion to any Type yields this context itself.
	 */
	public com.belnevo.sfxnet.System.Object convert(Type type) {
		return this;
	}

	public ServletContext getServletContext() {
		return servletContext;
	}

	public ItemCollection getPageInfo() {
		return null;
	}

	public HttpSessionState getSession() {
		if (session == null)
			session = new HttpSessionState(request.servletRequest.getSession());
		
		return session;
	}

	public IDictionary getItems() {
		if (items == null)
			items = new Hashtable();
		
		return items;
	}

	public static Assembly GetAssembly() {
        return new System_Web();
    }
}
