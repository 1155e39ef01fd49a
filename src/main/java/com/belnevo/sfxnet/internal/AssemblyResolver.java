/*
 * Resolves two things: the base directory holding a product's config file, and an assembly object
 * for a given assembly name. The directory search first probes servlet-context paths for the
 * config file. If none is found, it falls back to the location this class was loaded from and
 * trims that URL down to a directory; a non-null static baseDirectory skips the search entirely.
 * Assembly names are mapped to class names in fixed packages, which are instantiated by
 * reflection. The load, resolve and failure handler lists are only combined and removed here.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.security.ProtectionDomain;

import javax.servlet.ServletContext;

public final class AssemblyResolver extends AbstractObject
{
	/**
	 * Resolves the directory for the default product key.
	 */
	public String getDefaultBaseDirectory()
	{
		return this.resolveBaseDirectory("chartfx70");
	}

	/**
	 * Each product key pairs a config file name with a resource path used for the class-loader
	 * fallback. An unknown key throws InvalidArgumentException before the try, so it reaches the
	 * caller unwrapped. Any exception inside the try is rethrown wrapped in ManagedException.
	 */
	public synchronized String resolveBaseDirectory(String mProduct) throws InvalidArgumentException
	{
		String ret = null;
		if(baseDirectory != null)
			return baseDirectory;
		String configFile = null;
		String resourcePath = null;
		if(mProduct.equalsIgnoreCase("chartfx70"))
		{
			configFile = "ChartFX.WebForms.config";
			resourcePath = "com/belnevo/sfxnet/sfxUtils/donotdelete";
		}
		else
		{
			if(mProduct.equalsIgnoreCase("CfxGauges10"))
			{
				configFile = "chartfx.gauge.config";
				resourcePath = "resources/svg/HorizontalNagLogo.dat";
			}
			else
			{
				if(!mProduct.equalsIgnoreCase("CfxGauges20"))
					throw new InvalidArgumentException("Unknown product string " + mProduct + "passed to AppDomain.getBaseDirectory(..)");
				configFile = "ChartFX.WebForms.Gauge.config";
				resourcePath = "resources/svg/HorizontalNagLogo.dat";
			}
		}
		try
		{
			URL resourceUrl = null;
			Class classObj = null;
			WebContext webContext = WebContext.current();
			ServletContext servletContext = null;
			if(webContext != null)
				servletContext = webContext.getServletContext();
			if(servletContext != null)
			{
				String newPath = servletContext.getRealPath("/WEB-INF/lib/" + configFile);
				if(newPath != null)
				{
					File f = new File(newPath);
					if(f.exists())
						return newPath.substring(0, newPath.indexOf(configFile));
				}
				newPath = servletContext.getRealPath("/" + mProduct + "/config/" + configFile);
				if(newPath != null)
				{
					File f = new File(newPath);
					if(f.exists())
						return newPath.substring(0, newPath.indexOf(configFile));
				}
				ServletContext context = servletContext.getContext("/" + mProduct);
				if(context != null)
				{
					newPath = context.getRealPath("/config/" + configFile);
					File f = new File(newPath);
					if(f.exists())
						return newPath.substring(0, newPath.indexOf(configFile));
				}
			}
			ProtectionDomain pd = null;
			try
			{
				// The code source location is normally the jar or directory this class came from.
				// Only when that location or the protection domain is missing is the product's
				// resource looked up through the class loader.
				pd = this.getClass().getProtectionDomain();
				if(pd != null)
					resourceUrl = pd.getCodeSource().getLocation();
			}
			catch(SecurityException secrityEx)
			{
				CryptoException t = new CryptoException(secrityEx);
				throw t;
			}
			if(resourceUrl == null || pd == null)
			{
				classObj = this.getClass();
				resourceUrl = classObj.getClassLoader().getResource(resourcePath);
			}
			String strResourceUrl = resourceUrl.toExternalForm();
			String strLowerCaseResourceUrl = strResourceUrl.toLowerCase();
			// Trims the URL to a directory. Everything before the first slash (the scheme) and
			// everything from a ! (a jar entry) onward is dropped. The rest is then cut at the
			// last /<first segment of resourcePath>, or, failing that, at the last slash. Example:
			// file:/opt/app/WEB-INF/lib/x.jar gives /opt/app/WEB-INF/lib.
			int position = strLowerCaseResourceUrl.indexOf("/");
			if(position == -1)
				position = 0;
			int position2 = strLowerCaseResourceUrl.indexOf("!");
			if(position2 != -1)
			{
				strResourceUrl = strResourceUrl.substring(0, position2);
				strLowerCaseResourceUrl = strLowerCaseResourceUrl.substring(0, position2);
			}
			String portion2Check = resourcePath.substring(0, resourcePath.indexOf("/"));
			portion2Check = portion2Check.toLowerCase();
			int position3 = strLowerCaseResourceUrl.lastIndexOf("/" + portion2Check);
			if(position3 == -1)
				position3 = strLowerCaseResourceUrl.lastIndexOf("/");
			if(position3 == -1)
				position3 = 0;
			ret = strResourceUrl.substring(position, position3);
			// A library folder is swapped for <product>/config/ beside WEB-INF when the config
			// file exists there, giving /opt/app/<product>/config/ for the example above.
			if(ret.endsWith("WEB-INF/lib"))
			{
				String newPath = ret.substring(0, ret.lastIndexOf("WEB-INF/lib"));
				newPath += mProduct + "/config/";
				File f = new File(newPath + configFile);
				if(f.exists())
					ret = newPath;
			}
			// Percent escapes from the URL are decoded, so %20 becomes a space.
			return URLDecoder.decode(ret, "UTF-8");
		}
		catch(Exception e)
		{
			ManagedException t = new ManagedException(e);
			throw t;
		}
	}

	public static AssemblyResolver create()
	{
		return new AssemblyResolver();
	}

	public String getPrefix()
	{
		return "";
	}

	/**
	 * Drops everything from the first comma, turns underscores into dots for names that have no
	 * dots, then picks a package by prefix. Longer prefixes are tested before the shorter ones
	 * they start with, so the longer ones win. Names matching no prefix use the core package,
	 * after AssemblyLookupTable may rename them. Dots then become underscores, so System.Drawing,
	 * Version=... loads the core package's System_Drawing. Any exception, including a missing
	 * class or a failed cast, becomes FileNotFoundIOException carrying the name as rewritten up to
	 * that point.
	 */
	public Assembly loadAssembly(String name)
	{
		if(name == null)
			throw new NullArgumentException();
		try
		{
			int commaPos = name.indexOf(',');
			if(commaPos != -1)
				name = name.substring(0, commaPos);
			if(name.indexOf('.') == -1 && name.indexOf('_') != -1)
				name = name.replace('_', '.');
			String nsname = null;
			if(name.startsWith("BelneVo.WebForms"))
				nsname = "com.belnevo.server.internal.Assemblies.";
			else if(name.startsWith("BelneVo.WinForms"))
				nsname = "com.belnevo.desktop.internal.Assemblies.";
			else if(name.startsWith("ChartFX.WebForms.Gauge"))
				nsname = "com.belnevo.chartfx.gauge.server.internal.Assemblies.";
			else if(name.startsWith("ChartFX.WinForms.Gauge"))
				nsname = "com.belnevo.chartfx.gauge.desktop.internal.Assemblies.";
			else if(name.startsWith("ChartFX.WebForms"))
				nsname = "com.belnevo.chartfx.server.internal.Assemblies.";
			else if(name.startsWith("ChartFX.WinForms"))
				nsname = "com.belnevo.chartfx.desktop.internal.Assemblies.";
			else if(name.startsWith("System") || name.equals("mscorlib"))
				nsname = "com.belnevo.sfxnet.Assemblies.";
			else
			{
				nsname = "com.belnevo.sfxnet.Assemblies.";
				String resolvedName = AssemblyLookupTable.lookupName(name);
				if(resolvedName != null)
					name = resolvedName;
			}
			String classname = nsname + name.replace('.', '_');
			Class c = TypeResolver.getClass(classname);
			return (Assembly)((Assembly)c.newInstance());
		}
		catch(Exception e)
		{
			FileNotFoundIOException t = new FileNotFoundIOException(name);
			throw t;
		}
	}

	/**
	 * Rejects a null argument with its own message, then delegates using only the plain name.
	 */
	public com.belnevo.sfxnet.System.Reflection.Assembly loadAssembly(AssemblyName assemblyName)
	{
		if(assemblyName == null)
		{
			NullArgumentException t = new NullArgumentException("AssemblyName is null!");
			throw t;
		}
		return this.loadAssembly(assemblyName.getName());
	}

	public Assembly[] getReferencedAssemblies()
	{
		return new Assembly[0];
	}

	/**
	 * Each add or remove stores whatever Combine or Remove returns, starting from null, so the
	 * field always holds the current combined handler.
	 */
	public void addLoadHandler(AssemblyCaller handler)
	{
		this.loadHandlers = (AssemblyCaller)((AssemblyCaller)AssemblyCaller.Combine(this.loadHandlers, handler));
	}

	public void removeLoadHandler(AssemblyCaller handler)
	{
		this.loadHandlers = (AssemblyCaller)((AssemblyCaller)AssemblyCaller.Remove(this.loadHandlers, handler));
	}

	public void addResolveHandler(EventHandler handler)
	{
		this.resolveHandlers = (EventHandler)EventHandler.Combine(this.resolveHandlers, handler);
	}

	public void removeResolveHandler(EventHandler handler)
	{
		this.resolveHandlers = (EventHandler)EventHandler.Remove(this.resolveHandlers, handler);
	}

	public void addFailureHandler(AssemblyCaller handler)
	{
		this.failureHandlers = (AssemblyCaller)((AssemblyCaller)AssemblyCaller.Combine(this.failureHandlers, handler));
	}

	public void removeFailureHandler(AssemblyCaller handler)
	{
		this.failureHandlers = (AssemblyCaller)((AssemblyCaller)AssemblyCaller.Remove(this.failureHandlers, handler));
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

	/**
	 * Public and static, so it is shared by all instances; when set, resolveBaseDirectory returns
	 * it without any search.
	 */
	public static String baseDirectory = null;
	private AssemblyCaller loadHandlers = null;
	private EventHandler resolveHandlers = null;
	private AssemblyCaller failureHandlers = null;
}
