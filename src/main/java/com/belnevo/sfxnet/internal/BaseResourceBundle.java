/*
 * Answers ResourceBundle lookups from a table of rows supplied by the subclass, where column 0
 * holds the String key and column 1 the value. A lookup scans the rows in order, optionally
 * ignoring case, and returns a Copyable value through its Clone() rather than the stored object.
 * Static helpers pick a bundle by name and culture, box the found value, and read class-path
 * resources as decoded text, text lines or an in-memory stream.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

public abstract class BaseResourceBundle
	extends ResourceBundle
	implements Serializable
{

	/**
	 * Set by getObjectFromBundle and read by handleGetObject; nothing resets it, so it stays in
	 * force for later lookups on the same instance.
	 */
	private boolean ignoreCase = false;

	/**
	 * Rows are scanned in order, so with duplicate keys the first row wins.
	 */
	protected abstract Object[][] getContents();

	@Override
	public Enumeration<String> getKeys()
	{
		return new ContentsEnumeration(getContents());
	}

	@Override
	public Object handleGetObject(String key) throws NullReferenceException
	{
		if (key == null)
			throw new NullReferenceException();
		Object[][] contents = getContents();
		for (int i = 0; i < contents.length; ++i)
		{
			// Example: key "Title" matches row "title" only when ignoreCase is true; exact
			// equality matches either way.
			if (((this.ignoreCase) && (key.equalsIgnoreCase((String) contents[i][0]))) || (key.equals((String) contents[i][0])))
				return getContentValue(i);
		}
		// Returning null lets ResourceBundle.getObject try the parent bundle and throw
		// MissingResourceException if none has the key.
		return null;
	}

	protected Object getContentValue(int index)
	{
		Object result = getContents()[index][1];
		if ((result == null) || (!(result instanceof Copyable)))
			return result;
		return ((Copyable) result).Clone();
	}

	protected static Bitmap loadBitmap(URL resource)
	{
		Bitmap result = null;
		try
		{
			result = com.belnevo.sfxnet.System.Drawing.ImageLoader.loadImage(resource);
		}
		catch (ImageIOException e)
		{
			;
		}
		return result;
	}

	static class ContentsEnumeration
		implements Enumeration<String>
	{

		Object[][] contents;
		int index;

		ContentsEnumeration(Object[][] contents)
		{
			this.contents = contents;
			this.index = 0;
		}

		public boolean hasMoreElements()
		{
			// A null table counts as empty.
			return (this.contents != null) && (this.index < this.contents.length);
		}

		public String nextElement() throws MissingElementException
		{
			if (!hasMoreElements())
				throw new MissingElementException(new NoSuchElementException());
			return (String) this.contents[(this.index++)][0];
		}
	}

	public static com.belnevo.sfxnet.System.Object getObjectFromBundle(ResourceBundle bundle, String objectName, CultureInfo culture, boolean ignoreCase)
	{
		try
		{
			((BaseResourceBundle) bundle).ignoreCase = ignoreCase;
			// A key missing from the whole bundle chain gives null instead of an exception.
			return ObjectBoxer.box(bundle.getObject(objectName));
		}
		catch (MissingResourceException e)
		{
			return null;
		}
	}

	public static com.belnevo.sfxnet.System.Object getObjectFromName(String name, String objectName, CultureInfo culture, boolean ignoreCase)
	{
		Object result = null;

		ResourceBundle bundle;
		// A null culture uses the default locale.
		if (culture == null)
			bundle = ResourceBundle.getBundle(name);
		else
			bundle = ResourceBundle.getBundle(name, culture.getLocale());

		return BaseResourceBundle.getObjectFromBundle(bundle, objectName, culture, ignoreCase);
	}

	public static String readDecodedText(ClassLoader classLoader, String resourcePath)
	{
		try
		{
			InputStream is = classLoader.getResourceAsStream(resourcePath);
			InputStreamAdapter adapter = new InputStreamAdapter(is);

			String result = new BinaryReader(adapter).readString();
			is.close();
			return result;
		}
		catch (IOException e)
		{
			// IO failures are printed and end in a null result.
			e.printStackTrace();
		}
		return null;
	}

	public static String readTextResource(ClassLoader classLoader, String resourcePath)
	{
		return ResourceUtil.readTextLines(classLoader, resourcePath);
	}

	public static Stream openStream(ClassLoader classLoader, String resourcePath)
	{
		return ResourceUtil.openResourceStream(classLoader, resourcePath);
	}
}
