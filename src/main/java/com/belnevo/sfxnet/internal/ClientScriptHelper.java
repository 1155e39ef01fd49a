/*
 * Static entry points that register scripts and hidden fields on a control's page. Each first
 * checks that the control and its page exist, then passes the work to the ClientScriptManager
 * returned by the page's getHiddenFields.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public class ClientScriptHelper {

    public static void registerClientScript(ServerControl control, Type type, String name, String script, boolean onStartup) {
        // A null control throws NullArgumentException; a control with no page throws
        // InvalidArgumentException.
        if (control == null) {
            throw new NullArgumentException();
        }

        if (control.getPage() == null) {
            throw new InvalidArgumentException();
        }

        // onStartup chooses between the page's startup scripts and its client script blocks.
        if (onStartup) {
            control.getPage().getHiddenFields().registerStartupScript(type, name, script, true);
        }
        else {
            control.getPage().getHiddenFields().registerClientScriptBlock(type, name, script, true);
        }
    }

    /**
     * Uses the same checks as registerClientScript, and the value is stored under name on the
     * page.
     */
    public static void registerHiddenField(ServerControl control, String name, String value) {
        if (control == null) {
            throw new NullArgumentException();
        }

        if (control.getPage() == null) {
            throw new InvalidArgumentException();
        }

        control.getPage().getHiddenFields().registerHiddenField(name, value);
    }

    public static void registerScriptBlock(ServerControl control, Type type, String name, String url) {
        if (control == null) {
            throw new NullArgumentException();
        }

        if (control.getPage() == null) {
            throw new InvalidArgumentException();
        }

        // Registers an include keyed by type and name that points at url, rather than an inline
        // block of script text.
        control.getPage().getHiddenFields().registerClientScriptInclude(type, name, url);
    }

	public static void registerScriptReference(ServerControl control, Type type, String path) {
        if (control == null) {
            throw new NullArgumentException();
        }

        if (control.getPage() == null) {
            throw new InvalidArgumentException();
        }

        // without a script manager the path is registered as an embedded resource
        ScriptManager manager = ScriptManager.fromPage(control.getPage());
        if (manager == null) {
            control.getPage().getHiddenFields().registerClientScriptResource(type, path);
        }
        else {
            // With a manager, the manager resolves the path to a client URL, and the include is
            // registered under the unresolved path as its name with the resolved URL as its
            // address.
            String url = manager.resolveClientUrl(path);
            control.getPage().getHiddenFields().registerClientScriptInclude(type, path, url);
        }
	}
}
