/*
 * Looks up named resources for a culture by walking from that culture toward its parents. It loads
 * the first compiled .resources file found for a candidate and caches each loaded ResourceSet
 * under its resource name. getObject tries this search first and falls back to BaseResourceBundle,
 * while getResourceSet falls back to a Java ResourceBundle. findResourceSet is synchronized around
 * the shared cache. close disposes every cached set and nulls the base name and the cache, so the
 * manager must not be used after it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.FileStream;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class ResourceManager extends com.belnevo.sfxnet.System.Object
{
	public String baseName;
	private boolean ignoreCase;
	private Dictionary<String, ResourceSet> resourceSets;

	private static final String RESOURCES_SUFFIX = ".resources";

	private static final long serialVersionUID = -210969139L;

	public ResourceManager(String resourceFile, Assembly assembly)
	{
		this(resourceFile, assembly, null);
	}

	public ResourceManager(String baseName, Assembly assembly, Type usingResourceSet)
	{
		// The base name is kept in converted form, and every resource name, path and bundle lookup
		// is built from it.
		this.baseName = TypeNameRegistry.toJavaIdentifier(baseName);
		this.resourceSets = new Dictionary<String, ResourceSet>();
	}

	public ResourceManager(Type resourceSource)
	{
		this(resourceSource.getFullName(), null, null);
	}

	public String getBaseName()
	{
		return baseName;
	}

	public boolean isIgnoreCase()
	{
		return ignoreCase;
	}

	public void setIgnoreCase(boolean ignore)
	{
		ignoreCase = ignore;
	}

	public com.belnevo.sfxnet.System.Object getObject(String name)
	{
		return getObject(name, null);
	}

	public com.belnevo.sfxnet.System.Object getObject(String name, CultureInfo culture)
	{
		com.belnevo.sfxnet.System.Object ret;

		if (name == null)
		{
			throw new NullArgumentException("name");
		}
		if (culture == null)
		{
			culture = CultureInfo.getSystemDefault();
		}

		// Parents are tried and nothing is created. A null culture has already become the system
		// default. If no set is found, or the set lacks the name, the lookup falls through to
		// BaseResourceBundle with the same base name, culture and case flag.
		ResourceSet resources = findResourceSet(culture, false, true);
		if ((resources != null) && ((ret = resources.lookup(name, ignoreCase)) != null))
		{
			return ret;
		}
		return BaseResourceBundle.getObjectFromName(baseName, name, culture, ignoreCase);
	}

	public ResourceSet getResourceSet(CultureInfo culture, boolean createIfNotExists, boolean tryParents)
	{
		if (culture == null)
			throw new NullArgumentException();

		ResourceSet resourceSet = findResourceSet(culture, createIfNotExists, tryParents);
		if (resourceSet != null)
		{
			return resourceSet;
		}
		// The ResourceSet built over the Java bundle for the culture's locale is not cached.
		// getBundle throws MissingResourceException when no bundle exists.
		ResourceBundle bundle = ResourceBundle.getBundle(baseName, culture.getLocale());
		resourceSet = new ResourceSet(bundle);
		return resourceSet;
	}

	public String getString(String name)
	{
		return com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) getObject(name));
	}

	public String getString(String name, CultureInfo culture)
	{
		return com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String) getObject(name, culture));
	}

	public void close()
	{
		// Every cached set is disposed before the dictionary is cleared and dropped.
		baseName = null;
		IEnumerator entry;
		if (resourceSets != null)
		{
			entry = resourceSets.getValues().getEnumerator();
			while (entry.moveNext())
			{
				((ResourceSet) entry.getCurrent()).dispose();
			}
			resourceSets.Clear();
		}
		resourceSets = null;
	}

	public static boolean op_Equality(Object a, Object b)
	{
		if ((a == null) && (b == null))
			return true;
		// Two nulls are equal and a single null is not. Two managers compare by base name, and
		// both must be ResourceManager instances or the cast throws.
		if ((a != null) && (b != null))
			return ((ResourceManager) a).baseName.equals(((ResourceManager) b).baseName);
		return false;
	}

	protected synchronized ResourceSet findResourceSet(CultureInfo c, boolean createIfNotExist, boolean tryParents)
	{
		// For each candidate culture in turn, a cached set wins and a name with no resource file
		// is skipped. The first file opened is cached and returned.
		CultureInfo[] array = getCandidateCultures(c, tryParents);
		int len = array.length, i;
		ResourceSet resourceSet;
		String name, path;

		for (i = 0; i < len; i++)
		{
			c = array[i];
			name = getResourceName(c);
			if ((resourceSet = resourceSets.find(name)) != null)
			{
				return resourceSet;
			}
			path = getResourceFileName(name);
			if (path == null)
			{
				continue;
			}
			// The class loader is tried first. If it yields no stream, the path is opened as a
			// file on disk, and a missing file ends the whole search with null instead of moving
			// on to the next culture.
			Stream is1 = ResourceUtil.openResourceStream(getClass().getClassLoader(), path);
			if (is1 == null)
			{
				File file = new File(path);
				if (!file.exists())
				{
					return null;
				}
				is1 = new FileStream(file.getAbsolutePath(), 3);
			}
			ResourceReader2 resourceReader = new ResourceReader2(is1);
			resourceSet = new ResourceSet(resourceReader);
			resourceSets.add(name, resourceSet);
			return resourceSet;
		}
		return null;
	}

	private String getResourceName(CultureInfo c)
	{
		StringBuilder sb = new StringBuilder(baseName);
		// The invariant culture maps to the bare base name; any other culture adds a dot and its
		// name, so Strings with fr-FR gives Strings.fr-FR.
		if (!c.Equals(CultureInfo.getInvariantCulture()))
		{
			sb.append(".");
			sb.append(c.getName());
		}
		return sb.toString();
	}

	private String getResourceFileName(String name)
	{
		StringBuilder sb = new StringBuilder(name.replace('.', '/'));
		sb.append(RESOURCES_SUFFIX);
		return findResourceFile(sb.toString());
	}

	private String findResourceFile(String name)
	{
		ClassLoader loader = getClass().getClassLoader();
		if (loader.getResource(name) != null)
		{
			return name;
		}
		String fixedName = name;
		int index = fixedName.lastIndexOf("/");
		// If the slash path is not found, slashes turn back into dots one at a time from the
		// right. For example, a/b/c.resources is followed by a/b.c.resources, then
		// a.b.c.resources. The first name the class loader finds is returned, or null if none is
		// found.
		while (index != -1)
		{
			fixedName = fixedName.substring(0, index) + fixedName.substring(index).replace('/', '.');
			if (loader.getResource(fixedName) != null)
			{
				return fixedName;
			}
			index = fixedName.lastIndexOf("/");
		}
		return null;
	}

	private CultureInfo[] getCandidateCultures(CultureInfo c, boolean tryParents)
	{
		if (!tryParents)
		{
			return new CultureInfo[]
					{ c };
		}
		CultureInfo parent;
		ArrayList<CultureInfo> list = new ArrayList<CultureInfo>();

		list.add(c);

		parent = c.getParentCulture();
		// The chain ends at the first culture whose getParentCulture returns that same object, and
		// that culture is included; without tryParents only the given culture is searched.
		while (c != parent)
		{
			list.add(parent);
			c = parent;
			parent = parent.getParentCulture();
		}
		return (CultureInfo[]) list.toArray(new CultureInfo[list.size()]);
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}
