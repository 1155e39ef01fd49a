/*
 * Holds one script path that ScriptManager resolves to a client URL.
 */
package com.belnevo.sfxnet.internal;

public class ScriptReference extends com.belnevo.sfxnet.System.Object {
    private String path = null;

	public ScriptReference(String path) {
		super();
		setPath(path);
	}

    public String getPath() {
    	String value;
    	if (path == null) {
    		value = "";
    	}
    	else {
    		value = path;
    	}

    	return value;
    }

    public void setPath(String value) {
    	path = value;
    }

    /**
     * Passes the raw field, so a null path reaches resolveClientUrl as null even though getPath
     * reports it as empty.
     */
    String resolveUrl(ScriptManager control) {
        return control.resolveClientUrl(path);
    }
}
