/*
 * Builds a configuration tree for the current request whose system.web group carries the session
 * cookie name. The given path must be a suffix of the request's context path, or
 * InvalidArgumentException is thrown. The cookie name is found by matching cookie values against
 * the session id, falling back to JSESSIONID.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import javax.servlet.http.HttpSession;

public final class SessionConfigFactory extends com.belnevo.sfxnet.System.Object {
	public static ConfigurationTree getConfigForPath(String path) {
		javax.servlet.http.HttpServletRequest request = WebContext.current().getRequest().servletRequest;
		if (!request.getContextPath().endsWith(path)) {
			throw new InvalidArgumentException("path " + path);
		}
		// The no-argument getSession creates a session if none exists, so there is always an id to
		// compare.
		HttpSession session = request.getSession();
		String cookieName = "JSESSIONID", sessionId = session.getId();
		javax.servlet.http.Cookie cookies[] = request.getCookies();
		if (cookies != null) {
			for (javax.servlet.http.Cookie cookie : cookies) {
				// The first cookie whose value equals the session id supplies the name: a cookie
				// SID=abc with session id abc gives SID.
				if (cookie.getValue().equals(sessionId)) {
					cookieName = cookie.getName();
					break;
				}
			}
		}
		WebConfiguration webConfiguration = new WebConfiguration();
		webConfiguration.getSessionState().setCookieName(cookieName);
		ConfigurationTree tree = new ConfigurationTree();
		tree.getSectionGroups().add("system.web", webConfiguration);
		return tree;
	}
	
	public static Assembly GetAssembly() {
		return new System_Web();
	}	
}
