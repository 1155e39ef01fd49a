package com.belnevo.sfxnet.sfxUtils;

import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.EnvironmentHelper;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.WebResourceHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WebResourceServlet extends HttpServlet implements Servlet {

	static final long serialVersionUID = 1L;
	static final String newLine = EnvironmentHelper.getNewLine();
    static ConcurrentHashMap<String,Object> imageCache = new ConcurrentHashMap<String,Object>();

    //Process the HTTP Get request
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	doPost(request,response);
	}

    //Process the HTTP Post request
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	String query = request.getQueryString();
    	if (query == null)
    		return; //no resource specified
    	if (query.startsWith("id=")) {
    		//the id= URLs that the pages emit are served by the web resource handler
    		WebResourceHandler.getInstance().handle(WebContext.create(getServletContext(), request, response));
    		return;
    	}
    	int index = query.indexOf('*');
    	if (index < 0)
    		return; //no resource specified
    	String assemblyName = query.substring(0, index);
    	String resourceName = query.substring(index + 1);
    	if (assemblyName == null || resourceName == null)
    		return; //no resource specified
    	if (!isResourceName(resourceName))
    		return; //not a web resource name
    	if(resourceName.equals("img.spacer.gif")) {
    		resourceName = "img.spacer.png"; //serve .png file in response to request for .gif
    	}
    	String contenttype = contentTypeFor(resourceName);
    	if (contenttype == null && !resourceName.toLowerCase().endsWith(".htm"))
    		return; //only images, style sheets, scripts and pages are web resources
        if (contenttype != null)
        	response.setContentType(contenttype);
        Object o = loadResource(request,assemblyName,resourceName,contenttype);
        if (o == null)
        	return; //not found
        //write resource to response
        ServletOutputStream out = response.getOutputStream();
        if (contenttype != null && contenttype.startsWith("image/")) {
        	BufferedImage img = (BufferedImage)o;
        	int start = contenttype.indexOf('/');
        	String type = contenttype.substring(start + 1);
        	ImageIO.write(img, type, out);
        } else {
            InputStream stream = (InputStream)o;
            try {
	    	byte[] bytes = new byte[1024];
	    	for (int read = stream.read(bytes); read > 0; read = stream.read(bytes)) {
    			out.write(bytes, 0, read);
	    	}
            } finally {
            	stream.close();
            }
        }
	}

	private static boolean isResourceName(String name) {
		if (name.indexOf('/') >= 0 || name.indexOf('\\') >= 0)
			return false; //resources are named relative to their namespace or package
		if (name.indexOf('.') < 0)
			return false; //resource names carry an extension
		return !name.toLowerCase().endsWith(".class");
	}

	private String contentTypeFor(String r) {
		String resource = r.toLowerCase();
        if (resource.endsWith("png"))
        	return "image/png";
        if (resource.endsWith("jpg"))
        	return "image/jpeg";
        if (resource.endsWith("jpeg"))
        	return "image/jpeg";
        if (resource.endsWith("gif"))
        	return "image/gif";
        if (resource.endsWith("bmp"))
        	return "image/bmp";
        if (resource.endsWith("css"))
        	return "text/css";
        if (resource.endsWith(".js"))
        	return "application/javascript";
        return null;
	}
	
	private static InputStream openResource(HttpServletRequest request, URL url) throws IOException {
		InputStream is = url.openStream();
		//if this is FontDialog.htm need to replace APPNAME
		if (!url.getPath().endsWith("FontDialog.htm"))
			return is; //not FontDialog.htm - stream it as is
		// FontDialog.htm - need to replace APPNAME
		return replaceAppName(request,is);
	}
	private static InputStream replaceAppName(HttpServletRequest request, InputStream is) throws IOException {
		InputStreamReader rdr = new InputStreamReader(is);
		LineNumberReader lnr = new LineNumberReader(rdr);
		String line = lnr.readLine();
		String AppName = request.getContextPath();
		StringBuffer buffer = new StringBuffer();
		while(line != null) {
			if (line.contains("#APPNAME#"))
				line = line.replace("#APPNAME#", AppName + "/");
			buffer.append(line);
			buffer.append(newLine);
			line = lnr.readLine();
		}
		lnr.close();
		return new ByteArrayInputStream(buffer.toString().getBytes());
	}

	//returns a buffered image for image resources
    //returns an InputStream for non-image resources
    private static Object loadResource(HttpServletRequest request, String assemblyName, String resourceName, String contentType) throws IOException {
    	String cacheKey = assemblyName + "*" + resourceName;
    	Object o = imageCache.get(cacheKey);
        if (o != null)
        	return o; //return cached image
        URL url = findResourceUrl(assemblyName,resourceName);
        if (url == null)
        	return null; //not found
        if (contentType == null || !contentType.startsWith("image/")) {
        	return openResource(request,url); //return stream if this is not an image request
        }
        //put image in image cache
        o = ImageLoader.loadImage(url);
        Image img = (Image)o;
        o = (BufferedImage)Image.Resolver.getAPIObject(img);
        imageCache.put(cacheKey, o);
    	return o;
    }

    private static URL findResourceUrl(String assemblyName, String resourceName) {
        Type type = Type.parseType(assemblyName);
    	int ix = resourceName.lastIndexOf('.');
    	String path = type.getNamespace() + "." + resourceName.substring(0, ix);
    	String asmPath = path.replace('.', '/');
    	String resourceFileName = asmPath + resourceName.substring(ix);
    	Class javaClass = type.getJavaClass();
    	ClassLoader cl = javaClass.getClassLoader();
    	URL url = cl.getResource(resourceFileName);
    	if (url == null) {
        	//try again in the package of the type's class
    		String pkg = javaClass.getPackage().getName();
    		resourceFileName = pkg.replace('.', '/') + "/" + resourceName;
    		url = cl.getResource(resourceFileName);
    	}
    	return url;
    }

}
