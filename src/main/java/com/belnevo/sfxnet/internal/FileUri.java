/*
 * Wraps a java.net.URI and derives string and path forms from it. The String constructor turns
 * null into NullArgumentException and empty or unparsable text into UriFormatException; the
 * getters that need an absolute URI throw MissingElementException otherwise.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class FileUri extends com.belnevo.sfxnet.System.Object {
	public URI uri;
	public FileUri(URI uri) {
		super();
		this.uri = uri;
	}
	public FileUri(String uriString) {
		super();
		if (uriString == null) {
			throw new NullArgumentException();
		}
		if (uriString.length() == 0) {
			throw new UriFormatException();
		}
		try {
			uri = new URI(uriString);
		}
		catch (URISyntaxException ex) {
			throw new UriFormatException(ex);
		}
	}
	public String getAbsolutePath() {
		return uri.getPath();
	}
	public String getUriString() {
		if (!uri.isAbsolute()) {
			throw new MissingElementException();
		}
		return uri.toString();
	}
	public String getLocalPath() {
		if (!uri.isAbsolute()) {
			throw new MissingElementException();
		}
		String path = uri.getPath();
		if ("file".equals(uri.getScheme())) {
			String host = uri.getAuthority();
			if (host != null) {
				return toPlatformPath("//" + host + path);
			}
			String[] segments = splitPath();
			if (segments.length > 1 && segments[1].endsWith(":/")) {
				return toPlatformPath(path.substring(1));
			}
			return path;
		}
		return com.belnevo.sfxnet.System.String.isNullOrEmpty(path) ? "/" : path;
	}
	private String toPlatformPath(String path) {
		return path.replace("/", File.separator);
	}
	public String getHost() {
		return uri.getHost();
	}
	public static String normalizePath(String path) {
		return null;
	}
	public String[] splitPath() {
		if (!uri.isAbsolute()) {
			throw new MissingElementException();
		}
		String str = getAbsolutePath();
		List<String> list = new ArrayList<String>();
		int i, j = 0;
		// Each segment keeps its trailing slash. Example: /a/b/c gives /, a/, b/, c, and /a/ gives
		// /, a/ with no empty tail.
		for (i = 0; i < str.length(); i++) {
			if (str.charAt(i) == '/') {
				list.add(str.substring(j, i+1));
				j = i+1;
			}
		}
		if (j < i) {
			list.add(str.substring(j, i));			
		}
		return list.toArray(new String[0]);
	}
	
	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}
