/*
 * Page-level control that stores itself in the page's items under its own Type during init, so
 * fromPage can find it later. In pre-render it registers the two Ajax framework scripts and then
 * each ScriptReference as script includes. Its static methods only forward to ClientScriptHelper.
 * Only one manager can be stored per page, because a second one throws during onInit.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.Dummy;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.ScriptReferenceCollection;

public  class ScriptManager extends ServerControl {

    /**
     * Set only after onInit has stored this manager in the page items.
     */
    private boolean registered = false;

    private ScriptReferenceCollection scriptReferences;

    public static void registerHiddenField(ServerControl control, String name, String value) {
    	ClientScriptHelper.registerHiddenField(control, name, value);
    }

    public static void registerClientScript(ServerControl control, Type type, String name, String script, boolean onStartup) {
    	ClientScriptHelper.registerClientScript(control, type, name, script, onStartup);
	}

    public static void registerClientScript(WebPage page, Type type, String name, String script, boolean onStartup) {
    	ClientScriptHelper.registerClientScript(page, type, name, script, onStartup);
	}

    public static void registerScriptBlock(WebPage page, Type type, String name, String url) {
    	ClientScriptHelper.registerScriptBlock(page, type, name, url);
    }

    public static void registerScriptReference(WebPage page, Type type, String path) {
    	ClientScriptHelper.registerScriptReference(page, type, path);
	}

    public ScriptReferenceCollection getScriptReferences() {
		// Created on first access, so the references added before pre-render are the ones that get
		// registered.
		if (scriptReferences == null) {
	        scriptReferences = new ScriptReferenceCollection();
		}
        return scriptReferences;
    }

    public boolean isRegistered() {
        return registered;
    }

    public static ScriptManager fromPage(WebPage page) {
        if (page == null) {
        	throw new InvalidArgumentException();
        }

        // Returns null when no manager has been stored; a value of another type under this key
        // would fail the cast.
        ScriptManager manager = (ScriptManager) page.getItems().getValue(Type.fromClass(ScriptManager.class));

        return manager;
    }

    @Override
    protected void onInit(EventArgs e) {
		super.onInit(e);

        WebPage page = getPage();
        
        // only one script manager may be registered per page
        ScriptManager manager = ScriptManager.fromPage(page);
		if (manager != null) {
			throw new MissingElementException();
		}

        // ClientScriptHelper.registerScriptReference later finds this entry through fromPage.
        page.getItems().setValue(Type.fromClass(ScriptManager.class), this);
        registered = true;
    }

    @Override
    protected void onPreRender(EventArgs e) {
		super.onPreRender(e);

		registerScripts();
	}

    private void registerScripts() {
    	// The Ajax scripts are registered before the references, so they come first in
    	// registration order.
    	registerMicrosoftAjax();

    	IEnumerator enumerator = getScriptReferences().getGenericEnumerator();
        while(enumerator.moveNext()) {
            ScriptReference scriptReference = (ScriptReference) enumerator.getCurrent2();
			String resolvedUrl = scriptReference.resolveUrl(this);
	        // The resolved URL doubles as the registration name, so each reference is keyed by its
	        // address.
	        registerScriptBlock(this.getPage(), Type.fromClass(ScriptManager.class), resolvedUrl, resolvedUrl);
        }
    }

	private void registerMicrosoftAjax() {
        registerScriptBlock(this.getPage(), Type.fromClass(ScriptManager.class), "MicrosoftAjax", WebResourceHandler.buildResourceUrl(Type.fromClass(Dummy.class), "MicrosoftAjax.js", false));
        registerScriptBlock(this.getPage(), Type.fromClass(ScriptManager.class), "MicrosoftAjaxWebForms", WebResourceHandler.buildResourceUrl(Type.fromClass(Dummy.class), "MicrosoftAjaxWebForms.js", false));
	}

}
