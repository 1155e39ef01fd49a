/*
 * Turns app-relative paths that start with ~ into rooted paths. resolveAgainstBase normalises
 * slashes in the path, gives the base a trailing slash, then lets resolveAppRelative put the base
 * in place of the ~ prefix; resolveUrl uses the current request's context path as base.
 */
package com.belnevo.sfxnet.internal;

public class VirtualPathUtility {
	public static String resolveUrl(String url) {
		return resolveAgainstBase(url, WebContext.current().getRequest().getContextPath());
	}
	
    public static String resolveAgainstBase(String virtualPath, String currentPath) {
    	return resolveAppRelative(normalizeSlashes(virtualPath), ensureTrailingSlash(currentPath));
    }
    
    private static String normalizeSlashes(String value) {
    	String oldValue;
    	// Repeats until a pass changes nothing, so a run of three slashes shrinks to one over two
    	// passes.
    	do {
    		oldValue = value;
    		value = value.replace('\\', '/');
    	}
    	while(!(oldValue == (value = value.replace("//", "/"))));    	
    	return value;
    }
    
    private static String ensureTrailingSlash(String value) {
    	if(value == null) {
    		return null;
    	}
		int length = value.length();
		if (length != 0 && value.charAt(length - 1) != '/') {
		  	value += '/';
		}
		return value;
    }
    
    private static String resolveAppRelative(String virtualPath, String currentPath) {    	
		if (virtualPath.length() == 1 && virtualPath.charAt(0) == '~') {
		  	return currentPath;
		}
		if (virtualPath.length() >= 2 && virtualPath.charAt(0) == '~' && (virtualPath.charAt(1) == '/' || virtualPath.charAt(1) == '\\')) {
		  	if (currentPath.length() > 1) {
		  		// E.g. base "/app/" and "~/img/a.png" give "/app/img/a.png"; a base of "/" or ""
		  		// falls through to "/img/a.png".
		  		return currentPath + virtualPath.substring(2);
		  	}
		  	return "/" + virtualPath.substring(2);
		}
		if (!isRootedPath(virtualPath)) {
		  	// A path with neither a leading slash nor a ~ prefix, such as "img/a.png", is rejected
		  	// here.
		  	throw new ArgumentOutOfRangeException("virtualPath");
		}
		return virtualPath;    	
    }
    
    private static boolean isRootedPath(String virtualPath) {
    	if (com.belnevo.sfxnet.System.String.isNullOrEmpty(virtualPath)) {
    		return true;
    	}
		char ch = virtualPath.charAt(0);
		return ch == '/' || ch == '\\';    	
    }
}
