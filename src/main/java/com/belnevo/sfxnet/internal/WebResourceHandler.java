/*
 * Serves resources packed beside classes and builds the URLs that point at them. buildResourceUrl
 * joins the owning type's full name and a resource name with '|', encodes the result from UTF-8
 * bytes, and puts it in the resource servlet's id parameter. handle decodes that id, screens the
 * name, applies public caching headers and a content type, then writes the resource. Resources are
 * found through the type's class loader, first by assembly resource path and then by package path.
 * Decoded images are kept in a static map shared by all requests, while other resources are
 * streamed afresh. One handler instance is obtained from getInstance.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;

public final class WebResourceHandler extends com.belnevo.sfxnet.System.Object implements ContextCallback {
    /**
     * The default is 365 days and the object is shared by all callers. setCacheDuration calls
     * assign on this object rather than replacing the field.
     */
    private static TimeSpan cacheDuration = new TimeSpan(365, 0, 0, 0);
	/**
	 * Used as the servlet path in every URL built by buildServletUrl.
	 */
	public final static String SERVLET_NAME = "SfxWebResourceServlet";
	/**
	 * handle splits the id at the first occurrence, so a type name must not contain it, while a
	 * resource name may.
	 */
	private final static char SEPARATOR = '|';
	/**
	 * Only decoded images are cached, keyed by resource type and name. Stream resources are reopened
	 * on every request.
	 */
	private static ConcurrentHashMap<String, Object> resourceCache = new ConcurrentHashMap<>();
	
    public WebResourceHandler() {
    }

    public static TimeSpan getCacheDuration() {
    	return cacheDuration;
    }
    
    public static void setCacheDuration(TimeSpan value) {
    	cacheDuration.assign(value);
    }
	
	public boolean isCacheable() {
        return true;
    }
    
	public static WebResourceHandler getInstance() {
		return InstanceHolder.gtInstance();
	}

	/**
	 * A malformed id gets status 400 with a description and no body.
	 */
	public void handle(WebContext context) {
		WebRequest request = context.getRequest();
		// get resource descriptor from the query.
		WebResponse response = context.getResponse();
		// toShorts and getString reverse the two encoding steps in buildServletUrl.
		short[] data = WebPathMapper.toShorts(request.getQueryString().getValue("id"));
		String id = TextEncoding.getUTF8().getString(data);
		// For example, the id "A.B.Form|img.logo.png" has the separator at index 8, giving type
		// "A.B.Form" and name "img.logo.png".
		int separatorIndex = id.indexOf(SEPARATOR);
		if (separatorIndex < 0) {
            response.setStatusCode(400);
            response.setStatusDescription("Invalid resource id");
            return;
		}
		String resourceType = id.substring(0, separatorIndex);
        String resourceName = id.substring(separatorIndex + 1);
        // substring never returns null; the real filter is isResourceName, which blocks path
        // traversal. Only images, style sheets, scripts and pages are web resources.
        if (resourceType == null || resourceName == null || !isResourceName(resourceName)
                || getContentType(resourceName) == null && !resourceName.toLowerCase().endsWith(".htm")) {
            response.setStatusCode(400);
            response.setStatusDescription("Invalid resource id");
            return;
        }
        // The GIF spacer is served from the PNG file of the same base name, so the content type
        // below becomes image/png.
        if (resourceName.equals("img.spacer.gif")) {
            resourceName = "img.spacer.png";
        }
        // The caching headers are set before any body is written, while they can still reach the
        // client.
        applyCachePolicy(response.getHeaders());
        
        String contentType = getContentType(resourceName);
        // .htm names have no content type here, so none is set and they are streamed as raw bytes.
        if (contentType != null) {
        	response.setContentType(contentType);
        }
        try {
        	// A null result means no resource URL was found; the method then returns with only the
        	// headers set.
        	Object result = loadResource(request.servletRequest, resourceType, resourceName, contentType);
        	if (result == null) {
        		return;
        	}
        	ServletOutputStream os = response.response.getOutputStream();
        	// ImageIO takes the subtype as its format name, so image/png writes png and image/jpeg
        	// writes jpeg. A cached image is encoded again on every request.
        	if (contentType != null && contentType.startsWith("image/")) {
        		ImageIO.write((BufferedImage) result, contentType.substring(6), os);
        	}
        	else {
        		InputStream is = (InputStream) result; 
	        	try {
	        	// Copies in 1 KB chunks until read returns -1, and the finally block closes the
	        	// input even if a write fails.
	        	byte bytes[] = new byte[1024];
	            int n = is.read(bytes);
	            while (n > 0) {
	                os.write(bytes, 0, n);
	                n = is.read(bytes);
	            }
	        	} finally {
	        		is.close();
	        	}
        	}
        } catch(IOException e) {
            // Any IOException from loading or writing is reported as 400 Invalid resource.
            response.setStatusCode(400);
            response.setStatusDescription("Invalid resource");
        }
        return;
	}
	
    /**
     * This rejects any slash, backslash or "..", so a name cannot climb out of its package, and,
     * as the resource servlet does, class files.
     */
    private static boolean isResourceName(String name) {
        return name.indexOf('/') < 0 && name.indexOf('\\') < 0 && !name.contains("..")
                && !name.toLowerCase().endsWith(".class");
    }

    /**
     * Marks the response publicly cacheable (4 is HttpCacheabilityValue.Public) and varying by all
     * custom strings and by User-Agent.
     */
    private static void applyCachePolicy(CachePolicy cachePolicy) {
        cachePolicy.getVaryByCustom().setVaryByCustom("*", true);
        cachePolicy.setServerCaching(true);
        cachePolicy.setCacheability(4);
        // The expiry is now plus the cache duration. setExpires keeps the earlier of this and its
        // current value.
        cachePolicy.setExpires(DateTime.getNow().add(WebResourceHandler.getCacheDuration()));
        cachePolicy.setRevalidation(true);
        cachePolicy.getVaryByHeaders().setVaryByUserAgent(true);
    }


    static String GetWebResourceUrl(Type realForm, String name) {
        // Always builds with useSsl false.
        return buildResourceUrl(realForm, name, false);
    }
    
    public static String buildResourceUrl(Type type, String name, boolean useSsl) {
    	String resourceName = getResourceName(type, name);
    	// Needs a current WebContext with a request. The result is the context path, a slash and
    	// the servlet part, such as /app/SfxWebResourceServlet?id=....
    	return WebContext.current().getRequest().getContextPath() + '/' + buildServletUrl(type.getFullName(), resourceName);
    }
    
    /**
     * After identifier conversion, strips the type's namespace prefix or, failing that, its
     * assembly-name prefix. With namespace A.B, a converted name A.B.img.logo.png becomes
     * img.logo.png; a name with neither prefix is kept whole.
     */
    private static String getResourceName(Type type, String url) {
        String name = TypeNameRegistry.toJavaIdentifier(url);
        String namespaceName = type.getNamespace() + '.';
        if (name.startsWith(namespaceName)) {
            return name.substring(namespaceName.length());
        } 
        String assemblyName = TypeNameRegistry.toJavaIdentifier(type.getAssembly().getAssemblyName().getName()) + '.';
        if (name.startsWith(assemblyName)) {
            return name.substring(assemblyName.length());
        }
        return name;
    }

    private static String buildServletUrl(String type, String name) {
        // The format call simply concatenates the type name, the separator and the resource name.
        String id = String.format("%1$s%2$s%3$s", type, Character.valueOf(SEPARATOR), name);
        String data = WebPathMapper.fromShorts(TextEncoding.getUTF8().getBytes(id));
        return SERVLET_NAME + "?id=" + data;
    }
	
	public static Assembly GetAssembly() {
		return new System_Web();
	}
	
	/**
	 * Matches on the lowercased suffix: png, jpg or jpeg, gif, bmp and css are matched without a
	 * dot, and .js with one. Anything else, .htm included, gives null.
	 */
	private String getContentType(String resourceName) {
        String contentType = null;
        String lcName = resourceName.toLowerCase();
        if (lcName.endsWith("png")) {
            contentType = "image/png";
        }
        else if (lcName.endsWith("jpg") || lcName.endsWith("jpeg")) {
            contentType = "image/jpeg";
        }
        else if (lcName.endsWith("gif")) {
            contentType = "image/gif";
        }
        else if (lcName.endsWith("bmp")) {
            contentType = "image/bmp";
        }
        else if (lcName.endsWith("css")) {
            contentType = "text/css";
        }
        else if (lcName.endsWith(".js")) {
            contentType = "application/x-javascript";
        }
        return contentType;
	}

	private static Object loadResource(HttpServletRequest request, String resourceType, String resourceName, String contentType) throws IOException {
        boolean isImage = false;
        // A cache hit returns the shared BufferedImage cached for this resource type and name.
        String cacheKey = resourceType + SEPARATOR + resourceName;
        Object resource = resourceCache.get(cacheKey);
        if (resource != null) {
            return resource;
        }
        // Only a cache miss reaches the class-loader search; a resource that cannot be found
        // yields null and nothing is cached.
        URL resourceUrl = findResourceUrl(resourceType, resourceName);
        if (resourceUrl == null) {
            return null;
        }
        isImage = contentType != null && contentType.startsWith("image/");
    	if (isImage) {
            // getAPIObject turns the loaded image into the BufferedImage that handle later writes
            // with ImageIO.
            resource = (BufferedImage) Image.Resolver.getAPIObject(ImageLoader.loadImage(resourceUrl));
            resourceCache.put(cacheKey, resource);
        }
        else {
        	resource = openStream(request, resourceUrl);
        }
    	return resource;        
	}
	
    private static URL findResourceUrl(String resourceType, String resourceName) {
    	// The type name taken from the id is parsed back into a Type. Its assembly gives the
    	// primary resource path, and its Java class supplies the class loader for both lookups.
    	Type type = Type.parseType(resourceType);
        String resourcePath = Assembly.toResourcePath(type.getAssembly(), resourceName);
    	Class cls = type.getJavaClass();
    	ClassLoader loader = cls.getClassLoader();
    	URL url = resolveUrl(resourcePath, loader);
    	if (url == null) {
            // Fallback: the raw name under the class's package folder, so package a.b and
            // img.logo.png give a/b/img.logo.png.
            String packageName = cls.getPackage().getName();
            url = loader.getResource(packageName.replace('.', '/') + "/" + resourceName);
    	}
    	return url;
    }
    
    /**
     * Returns the first URL the loader finds. For a.b.c.png the tries are a.b.c.png, a/b/c.png,
     * a/b.c.png and a.b.c.png again; the all-folders form a/b/c/png is never tried. Gives null
     * when none resolves.
     */
    private static URL resolveUrl(String path, ClassLoader loader) {
        URL resourceUrl;
        resourceUrl = loader.getResource(path);
        if (resourceUrl != null) {
            return resourceUrl;
        }
        // turn every dot into a folder, then restore dots from the end one folder at a time
        path = path.replace(".", "/");
        int i = path.lastIndexOf("/");
        while (i != -1) {
            path = path.substring(0, i) + path.substring(i).replace('/', '.');
            resourceUrl = loader.getResource(path);
            if (resourceUrl != null) {
                return resourceUrl;
            }
            i = path.lastIndexOf("/");
        }
        return null;
    }


    private static InputStream openStream(HttpServletRequest request, URL url) throws IOException {
    	return url.openStream();
    }

    /**
     * Copies the stream line by line and ends every line, the last included, with the platform
     * newline. Each #APPNAME# becomes a servlet URL whose id encodes the fixed type name with an
     * empty resource name. getBytes uses the platform charset.
     */
    private static InputStream replaceAppName(HttpServletRequest request, InputStream is) throws IOException {
        String eol, line;
        StringBuilder sb;
        LineNumberReader reader = new LineNumberReader(new InputStreamReader(is));
        eol = EnvironmentHelper.getNewLine();
        line = reader.readLine();
        sb = new StringBuilder();
        while (line != null) {
            if (line.contains("#APPNAME#")) {
                line = line.replace("#APPNAME#", buildServletUrl("com.belnevo.server.internal.Internal.WebResourceManager", ""));
            }
            sb.append(line);
            sb.append(eol);
            line = reader.readLine();
        }
        reader.close();
        return new ByteArrayInputStream(sb.toString().getBytes());
    }

	static class InstanceHolder extends com.belnevo.sfxnet.System.Object {
		private static WebResourceHandler instance = null;
		private static com.belnevo.sfxnet.System.Object lock = new com.belnevo.sfxnet.System.Object();
		public InstanceHolder() {}
		/**
		 * Double-checked creation under the lock keeps the instance unique. The field is not
		 * volatile.
		 */
		public static WebResourceHandler gtInstance() {
			if (instance == null) {
				synchronized (lock) {
					if (instance == null) {
						instance = new WebResourceHandler();
					}
				}
			}
			return instance;
		}
	}

}
