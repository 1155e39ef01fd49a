/*
 * Wraps an HttpServletRequest and computes request data lazily, caching each collection after its
 * first call. Form values come from servlet parameters for url-encoded bodies or from multipart
 * parts. Files also come from the multipart parts. The multipart body is read once through
 * readBody and limited by MAX_LENGTH. Params merges the form with cookies and is made read-only,
 * as is the query string collection. Content type, length and charset are resolved from the
 * servlet request once and can be overridden by setters.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.Specialized.NameValueCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities;
import com.belnevo.sfxnet.System.Web.HttpCookieCollection;
import com.belnevo.sfxnet.System.Web.HttpFileCollection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

public final class WebRequest extends com.belnevo.sfxnet.System.Object {

	/**
	 * Largest declared Content-Length, in bytes, that getBodyBytes accepts before throwing
	 * RequestException.
	 */
	private final static int MAX_LENGTH = 4096;

	public HttpServletRequest servletRequest = null;
	private WebContext context;
	private HttpBrowserCapabilities browserCapabilities;
	private NameValueCollection headers;
	private CookieNameValueCollection form;
	private CookieNameValueCollection queryString;
	private HttpCookieCollection cookies;
	private CookieNameValueCollection params;
	private HttpFileCollection files;
	private MultipartPart[] parts;
	private byte[] body;
	private String contentType;
	/**
	 * -1 means not yet fetched from the servlet request; getContentLength reports any negative
	 * value as 0.
	 */
	private int contentLength = -1;
	private String pathInfo;
	private TextEncoding charset;
	private boolean hasBody = true;

	/**
	 * Constructor for class WebRequest.
	 * 
	 */
	protected WebRequest(HttpServletRequest servletRequest) {
		this.servletRequest = servletRequest;
	}

	protected WebContext getContext() {
	    return context;
	}
	
	protected void setContext(WebContext context) {
	    this.context = context;
	}
	
	protected WebResponse getResponse() {
	    // Null until WebContext links this request to its context.
	    return (context != null) ? context.getResponse() : null;
	}

	public String getContextPath() {
		return servletRequest.getContextPath();
	}

	public HttpBrowserCapabilities getBrowserCapabilities() {
		if (browserCapabilities == null)
			browserCapabilities = (HttpBrowserCapabilities) BrowserInfo.create(null, this);

		return new HttpBrowserCapabilities(servletRequest);
	}

	public void setBrowserCapabilities(HttpBrowserCapabilities value) {
		browserCapabilities = value;
	}

	public HttpCookieCollection getCookies() {
		// The servlet request gives null, not an empty array, when the request has no cookies.
		if (this.cookies == null)
			this.cookies = servletRequest.getCookies() == null ? new HttpCookieCollection()
					: new HttpCookieCollection(servletRequest.getCookies());

		return cookies;
	}

	public String getEncoding() {
		try {
			return servletRequest.getCharacterEncoding();
		} catch (Exception e) {
			// ignore
		}

		return null;
	}

	public HttpFileCollection getFiles() {
		if (files == null) {
			files = new HttpFileCollection();
			parseFiles();
		}

		return files;
	}

	public NameValueCollection getForm() {
		if (form == null) {
			form = new CookieNameValueCollection();
			parseForm();
		}

		return form;
	}

	public NameValueCollection getParams() {
		if (params == null) {
			params = new CookieNameValueCollection();
			// Building params calls getForm and getCookies, so it also parses the form and reads
			// the cookies; the result is then sealed with makeReadOnly.
			params.Add(getForm());
			params.addCookies(getCookies());
			params.makeReadOnly();
		}

		return params;
	}

	private void parseForm() {
		if (!hasBody())
			return;

		String contentType = getContentType();
		// With no Content-Type header, getContentType returns an empty string, so nothing is
		// parsed.
		if (contentType.length() == 0)
			return;

		if (contentType.startsWith("application/x-www-form-urlencoded")) {
			// Url-encoded fields are taken from the servlet parameter map, which also holds query
			// string parameters; names or values that are null or empty are dropped.
			Enumeration<String> names = servletRequest.getParameterNames();
			while (names.hasMoreElements()) {
				String name = names.nextElement();
				String value = servletRequest.getParameter(name);

				if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(name) && !com.belnevo.sfxnet.System.String.isNullOrEmpty(value))
					form.addValue(name, value);
			}
		}

		if (contentType.startsWith("multipart/form-data")) {
			MultipartPart[] parts = getParts();
			if (parts == null)
				return;

			// Only form-field parts are added here, decoded with getCharset; file parts are taken
			// by parseFiles from the same cached parts array.
			for (MultipartPart part : parts)
				if (part.isFormField())
					form.addValue(part.getName(), part.getString(getCharset()));
		}
	}

	private void parseFiles() {
		if (getContentType().startsWith("multipart/form-data")) {
			MultipartPart[] parts = getParts();
			if (parts == null)
				return;

			for (MultipartPart part : parts)
				if (part.isFile()) {
					// Each file part becomes an UploadedFile registered under its field name.
					UploadedFile file = part.toPostedFile();
					files.addFile(part.getName(), file);
				}
		}
	}

	private boolean hasBody() {
		String contentLength = servletRequest.getHeader("Content-Length");
		String contentEncoding = servletRequest.getHeader("Trailer");

		return (contentLength != null || !"0".equals(contentLength) || contentEncoding != null
				|| hasBody);
	}

	private MultipartPart[] getParts() {
		// The parse result is cached only once a boundary and a body both exist; the empty array
		// returned otherwise is rebuilt on every call.
		if (parts == null) {
			byte[] boundaryBytes = getBoundaryBytes();
			if (boundaryBytes == null)
				return new MultipartPart[0];

			byte[] bodyBytes = getBodyBytes();
			if (bodyBytes == null)
				return new MultipartPart[0];

			parts = MultipartParser.parse(bodyBytes, bodyBytes.length, boundaryBytes, getCharset());
		}

		return parts;
	}

	private byte[] getBoundaryBytes() {
		String contentType = getHeaderParam(getContentType(), "boundary");
		if (contentType == null)
			return null;

		// The delimiter on the wire is the boundary parameter prefixed with two dashes and encoded
		// as ASCII; e.g. boundary=abc gives the bytes of --abc.
		String boundary = "--" + contentType;
		return com.belnevo.sfxnet.System.Byte.toByteArray(TextEncoding.getASCII().getBytes(boundary));
	}

	private static String getHeaderParam(String contentType, String key) {
		key += '=';

		// Finds key= and returns the text up to the next semicolon or the end, trimmed; for
		// multipart/form-data; boundary=xyz; charset=x and key boundary, p is the semicolon after
		// boundary=, giving xyz. A quoted value keeps its quotes.
		int p0 = contentType.indexOf(key);
		if (p0 == -1)
			return null;

		int p = contentType.indexOf(';', p0 + key.length());
		if (p == -1) {
			p = contentType.length();
		}

		return contentType.substring(p0 + key.length(), p).trim();
	}

	private byte[] getBodyBytes() {
		// The check uses the declared Content-Length, before any byte is read.
		if (getContentLength() > MAX_LENGTH)
			throw new RequestException("max request length exceeded");

		return readBody();
	}

	private byte[] readBody() {
		if (body == null) {
			ServletInputStream inputStream = null;
			try {
				inputStream = servletRequest.getInputStream();
				if (inputStream != null) {
					// Reads until the buffer is full or the stream ends; a body of length 0 or one
					// that ends before any byte leaves body null.
					byte[] result = new byte[getContentLength()];
					int total = 0;
					int n;
					while (total < result.length && (n = inputStream.read(result, total, result.length - total)) > 0) {
						total += n;
					}
					if (total > 0) {
						body = result;
					}
				}
			} catch (IOException e) {
				// ignore
			} finally {
				// The input stream is closed after this one read attempt, so later calls return
				// the cached array, or null when nothing was read.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						// ignore
					}
				}
			}
		}

		return body;
	}

	public String getContentType() {
		if (contentType == null) {
			contentType = servletRequest.getContentType();
			// A missing header is cached as an empty string so callers can use startsWith and
			// length without a null check.
			if (contentType == null)
				contentType = "";
		}

		return contentType;
	}

	public void setContentType(String value) {
		contentType = value;
	}

	public int getContentLength() {
		if (contentLength == -1)
			contentLength = servletRequest.getContentLength();

		// The servlet reports -1 when the length is unknown; that is returned as 0, and because
		// the field stays -1 the servlet is asked again on the next call.
		return (contentLength < 0) ? 0 : contentLength;
	}

	public TextEncoding getCharset() {
		if (charset == null) {
			// Falls back to UTF-8 when the request declares no character encoding or getEncoding
			// swallowed an exception.
			String encoding = getEncoding();

			if (encoding == null)
				charset = TextEncoding.getUTF8();
			else
				charset = TextEncoding.getEncoding(encoding);
		}

		return charset;
	}

	public void setCharset(TextEncoding value) {
		charset = value;
	}

	public String getPathInfo() {
		return pathInfo;
	}

	public void setPathInfo(String value) {
		pathInfo = value;
	}

	public boolean hasRemoteUser() {
		return servletRequest.getRemoteUser() != null;
	}

	public String getPath() {
		return servletRequest.getServletPath();
	}

	public FileUri getRequestUrl() {
		return new FileUri(servletRequest.getRequestURL().toString());
	}

	public String getUserAgent() {
		return servletRequest.getHeader("user-agent");
	}

	public String getRemoteAddress() {
		return servletRequest.getRemoteAddr();
	}

	public NameValueCollection getQueryString() {
		if (queryString == null) {
			queryString = new CookieNameValueCollection();

			// Built from all servlet parameters, so for url-encoded posts the body fields appear
			// here too; unlike the form, empty values are kept.
			Enumeration<String> names = servletRequest.getParameterNames();
			while (names.hasMoreElements()) {
				String name = names.nextElement();
				queryString.addValue(name, servletRequest.getParameter(name));
			}

			queryString.makeReadOnly();
		}

		return queryString;
	}

	public NameValueCollection getHeaders() {
		if (headers == null) {
			headers = new NameValueCollection();

			// Each value of a repeated header is added separately under the same name.
			Enumeration<String> names = servletRequest.getHeaderNames();
			while (names.hasMoreElements()) {
				String name = names.nextElement();

				Enumeration<String> values = servletRequest.getHeaders(name);
				while (values.hasMoreElements()) {
					String value = values.nextElement();
					headers.addValue(name, value);
				}
			}
		}

		return headers;
	}

	public boolean isLocalRequest() {
		String local = null;
		try {
			local = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			// ignore
		}

		if (local != null) {
			String host = servletRequest.getRemoteAddr();

			return (host.equalsIgnoreCase("127.0.0.1") || host.equalsIgnoreCase(local));
		}

		String host = servletRequest.getRemoteHost();
		return host.equalsIgnoreCase("localhost");
	}

	public static Assembly GetAssembly() {
        return new System_Web();
    }
}
