/*
 * Root control that drives one request. initialize stores the request context, then processRequest
 * runs framework setup, and handleRequest takes the controls through init, optional state load,
 * load, postback or callback dispatch, pre-render and output. With no post data the page only
 * initializes, loads, pre-renders and renders. A __CALLBACKID parameter turns the request into a
 * callback, and the handler's result replaces the HTML. The page also owns the shared script
 * manager and items dictionary that controls register into.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.Specialized.NameValueCollection;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.HttpApplicationState;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public class WebPage
	extends ContextMenuRendererBase {
	
	private WebContext httpContext;
	
	private WebRequest httpRequest;
	private WebResponse httpResponse;
	
	private HttpApplicationState applicationState;
	private ClientScriptManager hiddenFields;
	
	private HtmlHead controlCollection;
	private HtmlForm masterPage;
	/**
	 * Keyed lookup shared by controls, and ScriptManager stores itself here under its Type; it is
	 * built lazily.
	 */
	private IDictionary items;
	
	private NameValueCollection postData;
	/**
	 * Set by invokeCallback and read by writeCallbackResult, which writes nothing while it is
	 * null.
	 */
	CallbackHandler callbackTarget;
	
	boolean callback;
	
	public WebPage() {
		super();		
		this.controlCollection = new HtmlHead();
		// The page is its own page, so helpers that call control.getPage() on it get a non-null
		// page.
		setPage(this);
		setID("_Page"); 
	}
	
	public WebPage(WebContext context) {
		this();
		
		this.httpContext = context;
		this.httpContext.setClientState(this);
	}
	
	public HttpApplicationState getApplicationState() {
		if (applicationState == null) {
			applicationState = new HttpApplicationState(getContext().getServletContext());
		}
		return applicationState;
	}
	
	public ClientScriptManager getHiddenFields() {
		if (hiddenFields == null) {
			hiddenFields = new ClientScriptManager();
		}
		return hiddenFields;
	}
	
	public HtmlHead getControlCollection() {
		return controlCollection;
	}

	public boolean isCallback() {
		return this.callback;
	}
	
	public boolean hasPostData() {
		return (postData != null) && (postData.getCount() != 0);
	}
	
	@Override
	protected WebContext getContext() {
		if (httpContext == null) {
			// Falls back to WebContext.current() when no context was passed in, and caches the
			// result.
			httpContext = WebContext.current();
		}
		return httpContext;
	}
	
	public WebRequest getHttpRequest() {
		return this.getContext().getRequest();
	}

	public WebResponse getHttpResponse() {
		return this.getContext().getResponse();
	}
	
	public WebPathMapper getHttpSession() {
		return this.getContext().getUtilityHelper();
	}
	
	public HtmlForm getMasterPage() {
		return this.masterPage;
	}
	
	public void setMasterPage(HtmlForm master) {
		this.masterPage = master;
	}
	
	public IDictionary getItems() {
		if (items == null) {
			items = new Hashtable();
		}
		return items;
	}
	
	@Override
	public void dispose() {
    	// Only these references are dropped; getItems, getApplicationState and getContext rebuild
    	// or fetch them again on next use.
    	httpContext = null;
	    applicationState = null;
	    masterPage = null;
	    items = null;
	}
	
	@Override
	public void render(HtmlTextWriter writer) {
		this.controlCollection.render(writer);
		super.render(writer);
	}
	
	protected HtmlTextWriter createHtmlWriter(TextWriter baseWriter) {
		return new HtmlTextWriter(baseWriter);
	}
	
	public void initialize(WebContext context) {
		setHttpContext(context);
		processRequest();
	}

	/**
	 * handleRequest reads the httpRequest field when post data exists, and only setHttpContext
	 * assigns that field, so initialize is the entry point that sets it up.
	 */
	public void processRequest() {
        FrameworkInitialize();
        setStage(1);
		handleRequest();
	}
	
	private void handleRequest() {
		try {
			postData = loadPostData();
			
			String callbackName = "";
			if (postData != null) {
				// a __CALLBACKID parameter marks an out-of-band callback request
				callbackName = httpRequest.servletRequest.getParameter("__CALLBACKID");
				if (callbackName != null) {
					callback = true;
				}
			}
			
	        initRecursive((ServerControl) null);
    		// View state is loaded only for posted requests, between the init and load passes.
    		if (hasPostData()) {
    			loadState();
			}
	        loadRecursive();
	
	        if (hasPostData()) {
	        	dispatchPostBack(postData);
	        	// If a postback handler leaves the response closed, the request ends here with no
	        	// pre-render or rendering.
	        	if (!getHttpResponse().isOpen()) {
	        		return;
	        	}
			}
			
	        if (this.hasPostData() && this.isCallback()) {
	        	invokeCallback(callbackName);
	        }
	        else {
	        	preRenderRecursive();
	        }
	        
	        if (isCallback()) {
	            writeCallbackResult();
	        }
	        else {       
	        	this.render(this.createHtmlWriter(getHttpResponse().getTextWriter()));
	        }
		} 
		catch (Exception e) {
			// Every failure, including those from controls and handlers, is rethrown wrapped in
			// RequestException.
			throw new RequestException(e);
		}
	}
	
	/**
	 * Returns null when the context has no request, and an empty form is also reported as null
	 * rather than as an empty collection.
	 */
	protected NameValueCollection loadPostData() {
		if(getContext().getRequest() == null) {
			return null;
		}
		NameValueCollection nvcFormPost = this.getContext().getRequest().getForm();
		if (nvcFormPost.getCount() == 0) {
			nvcFormPost = null;
		}
		return nvcFormPost;
	}
	
	private void setHttpContext(WebContext context) {
		this.httpContext = context;
		this.httpRequest = context.getRequest();
		this.httpResponse = context.getResponse();
		
		this.httpResponse.setContentType("text/html");		
	}
	
	private void loadState() {
        loadViewStateRecursive(null);
	}

	private void invokeCallback(String callbackName) {
		// The control is found by the __CALLBACKID value; if it is missing or does not implement
		// CallbackHandler, instanceof fails and MissingElementException is thrown.
		String eventArgument = postData.getStringValue("__CALLBACKPARAM");
		ServerControl cl = findControl(callbackName);
		if(cl instanceof CallbackHandler) {
			callbackTarget = (CallbackHandler)cl;
			callbackTarget.raiseCallbackEvent(eventArgument);
			return;
		}
		else {
			throw new MissingElementException();
		}
	}
	
	private void writeCallbackResult() {
		if (callbackTarget == null) {
			return;
		}
	    String res = callbackTarget.getCallbackResult();
	    // Prefixes the result with 0|, so a result abc goes out as 0|abc, and a null result is
	    // concatenated as the text null.
	    getHttpResponse().writeText("0|" + res);
	}
	
	private void dispatchPostBack(NameValueCollection postData) {
		String eventTargetId = postData.getStringValue("__EVENTTARGET");
		// A missing or empty __EVENTTARGET, an unknown ID, or a control that is not a
		// PostBackEventHandler each end without raising anything.
		if (!(eventTargetId == null || eventTargetId.length() == 0)) {
        	ServerControl control = findControl(eventTargetId);
        	if(control != null && control instanceof PostBackEventHandler) {
            	String eventArgument = postData.getStringValue("__EVENTARGUMENT");
            	raisePostBackEvent((PostBackEventHandler) control, eventArgument);
        	}
		}
	}
	
	protected void raisePostBackEvent(PostBackEventHandler control, String argument) {
		control.raisePostBackEvent(argument);
	}
	
	public void renderPage(HtmlTextWriter writer, String formId) {
    	// __EVENTTARGET and __EVENTARGUMENT must be registered before the hidden fields render,
    	// because the __doPostBack script below writes to those form fields.
    	this.registerHiddenFields();
    	
		writer.writeNewLine();
		writer.writeLine("<div>");
		this.getHiddenFields().renderHiddenFields(writer);
		
		this.renderViewState(writer);
        
		writer.writeLine("</div>");

    	this.renderScript(writer, formId);
    	this.getHiddenFields().renderWebFormsScript(writer);
    	this.getHiddenFields().renderClientScriptBlocks(writer);
	}

	public void renderCallback(HtmlTextWriter writer, String formId) {
    	// Callback output omits the view state field and the __doPostBack script, and emits only
    	// array declarations, hidden fields and startup scripts.
    	this.getHiddenFields().renderArrayDeclarations(writer);
    	
		writer.writeLine("<div>");
		this.getHiddenFields().renderHiddenFields(writer);
        
		writer.writeLine("</div>");
		this.getHiddenFields().renderStartupScripts(writer);
	}
	
	private void renderScript(HtmlTextWriter writer, String formId) {
		writer.writeString("\n<script type=\"text/javascript\">\n//<![CDATA[\n");
		// formId is written into the script unchanged; with form1 the script looks up
		// document.forms['form1'] and falls back to document.form1.
		writer.writeLine("var theForm = document.forms['" + formId + "'];");
		writer.writeLine("if (!theForm) {\n    theForm = document." + formId + ";\n}");
		writer.writeLine("function __doPostBack(eventTarget, eventArgument) {");
		writer.writeLine("    if (!theForm.onsubmit || (theForm.onsubmit() != false)) {");
		writer.writeLine("        theForm.__EVENTTARGET.value = eventTarget;");
		writer.writeLine("        theForm.__EVENTARGUMENT.value = eventArgument;");
		writer.writeLine("        theForm.submit();");
		writer.writeLine("    }\n}");
		writer.writeLine("//]]>\n</script>\n");
	}
	
	private void renderViewState(HtmlTextWriter writer) {
		writer.writeLine(ClientScriptManager.hiddenFieldHtml("__VIEWSTATE", ""));
	}
	
	void registerHiddenFields() {
		this.getHiddenFields().registerHiddenField("__EVENTTARGET", "");
		this.getHiddenFields().registerHiddenField("__EVENTARGUMENT", "");
	}

	public static Assembly GetAssembly() {
		return new System_Web();
	}

	public static class NonVisiblePage
		extends WebPage {

		public NonVisiblePage(WebContext context) {
			super(context);
			// Follows the same lifecycle as WebPage, but the head collection is hidden.
			getControlCollection().setVisible(false);
		}
	}
}
