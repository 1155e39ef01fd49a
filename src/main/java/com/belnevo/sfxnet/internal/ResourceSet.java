/*
 * Holds named resources from either a java.util.ResourceBundle or a table copied from a
 * ResourceReader, and answers lookups by checking the bundle first and the table second. The path
 * constructor tries the binary reader first, then a bundle by base name, then a bundle loaded
 * through a URLClassLoader from a classpath resource or a file. The table is filled lazily from
 * the bundle when enumeration or serialization needs it, and a lowercase key index is built on the
 * first case-insensitive lookup.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

public class ResourceSet extends com.belnevo.sfxnet.System.Object implements IEnumerable, Disposable, java.io.Serializable{
	/**
	 * Primary source for lookups. It is null when the set was built from a reader, after reset, or
	 * after deserializing a bundle that was not Serializable.
	 */
	public /* nullable */java.util.ResourceBundle resourceBundle;
	protected Hashtable table;
	/**
	 * Maps each lowercase key to its original key and is built once from table by
	 * findCaseInsensitive. writeObject does not write it, so it starts null after deserialization
	 * and is rebuilt on demand.
	 */
	private java.util.HashMap lowerCaseIndex;
	private static final long serialVersionUID = -941416457959319972L;
	protected ResourceSet(){
		super();
		resourceBundle = null;
	}
	public ResourceSet(String resourceFileLoc){
		super();
		if(resourceFileLoc == null || resourceFileLoc == null){
			throw new NullArgumentException("resource file name cannot be null!");
		}
		// Any failure from the binary reader, or a reader that yields no enumerator, falls through
		// to the ResourceBundle lookups below.
		try{
			populateFrom(new ResourceReader2(resourceFileLoc));
			if (this.table != null) {
				return;
			}
		}catch(Exception e){
		}
		try{
			resourceBundle = ResourceBundle.getBundle(resourceFileLoc);
		}catch(MissingResourceException re){
			// The path is not a bundle base name, so it is tried as a resource relative to this
			// class and then as a file on disk.
			java.net.URL url = this.getClass().getResource(resourceFileLoc);
			java.io.File file = null;
			if (url == null) {
				file = new java.io.File(resourceFileLoc);
				if (!file.exists()) {
					throw new FileNotFoundIOException("resource file " + resourceFileLoc + " not found!");
				}
				try {
					url = file.toURI().toURL();
				} catch (java.net.MalformedURLException mfe) {
					throw new FileNotFoundIOException("resource file " + resourceFileLoc + " not found!");
				}
			}
			// The bundle is looked up by the URL's path in the default locale, through a loader
			// rooted at that URL; a failure here becomes FileNotFoundIOException.
			java.net.URLClassLoader loader = new java.net.URLClassLoader(new java.net.URL[] {url});
			try {
				resourceBundle = ResourceBundle.getBundle(
						url.getPath(),
						java.util.Locale.getDefault(),
						loader);
			} catch (MissingResourceException e) {
				throw new FileNotFoundIOException("resource file " + resourceFileLoc + " not found!");
			}
		}
	}
	
	public ResourceSet(java.util.ResourceBundle resourceFile) {
		super();
		resourceBundle = resourceFile;
	}
	public ResourceSet(ResourceReader resxReader) {
		super();
		populateFrom(resxReader);
	}
	private void populateFrom(ResourceReader resxReader) {
		// A null enumerator leaves table null, so lookups then rely on the bundle alone.
		TypedEnumerator enumerator = resxReader.getReader();
		if (enumerator == null) {
			return;
		}
		this.table = new Hashtable();
		while (enumerator.moveNext()) {
			KeyValueEntry entry = enumerator.getCurrentItem();
			this.table.add(entry.getKey(), entry.getValue());
		}
	}
	
	//	Load all of the resources for this ResourceSet  
	private void loadBundle() {
		// The table is created before any values are read, so the table fallback in getObject
		// finds nothing and every value comes from the bundle. A NoSuchElementException keeps the
		// keys loaded so far.
		this.table = new Hashtable();
		Enumeration enumeration = this.resourceBundle.getKeys();
		try {
			while (enumeration.hasMoreElements()) {
				String key = (String)enumeration.nextElement();
				com.belnevo.sfxnet.System.String k = com.belnevo.sfxnet.System.String.wrap(key);
				com.belnevo.sfxnet.System.Object value = this.getObject(key);
				this.table.add(k, value);
			}
		}
		catch (NoSuchElementException ex) {
		}
	}
	//	Closes and releases any resources used by this ResourceSet.  
	public void reset() {
		this.resourceBundle = null;
		// Contents are cleared but table stays non-null, so getEnumerator then returns an empty
		// enumeration instead of reloading the bundle.
		if (this.table != null) {
			this.table.Clear();
		}
		if (this.lowerCaseIndex != null) {
			this.lowerCaseIndex.clear();
		}
	}
	public void dispose(){
		this.reset();
		this.table = null;
		this.lowerCaseIndex = null;
	}
	public IEnumerator getEnumerator() {
		// A null table means the bundle has not been copied yet; loadBundle needs resourceBundle
		// to be non-null.
		if (this.table == null) {
			this.loadBundle();
		}
		return this.table.getDictionaryEnumerator();
	}
	public com.belnevo.sfxnet.System.Object getObject(String key){
		if(key == null){
			throw new NullArgumentException();
		}
		return lookup(key, false);
	}
	public com.belnevo.sfxnet.System.Object lookup(String key, boolean ignoreCase){
		if(key == null){
			throw new NullArgumentException();
		}
		com.belnevo.sfxnet.System.Object value = null;
		// Bundle values take precedence; the table is consulted only when there is no bundle or
		// the bundle returns null.
		if (this.resourceBundle != null) {
			value = BaseResourceBundle.getObjectFromBundle(this.resourceBundle, key, null, ignoreCase);
		}
		if(value == null && this.table != null){
			if(ignoreCase){
				value = this.findCaseInsensitive(key);
			}else{
				value = this.table.getValue(com.belnevo.sfxnet.System.String.wrap(key));
			}
		}
		return value;
	}
	public String getString(String key){
		com.belnevo.sfxnet.System.Object value = this.getObject(key);
		if (value == null) {
			return null;
		}
		// A found value of any other type is reported as MissingElementException rather than
		// converted to a string.
		if (!(value instanceof com.belnevo.sfxnet.System.String)) {
			throw new MissingElementException();
		}
		String result = value.ToString();
		return result;
	}
	/**
	 * Synchronized so that only one thread builds the lazy index. Keys that differ only in case
	 * share one index entry, and the last one enumerated wins; for example, Title and TITLE both
	 * map to title.
	 */
	private synchronized /* nullable */ com.belnevo.sfxnet.System.Object findCaseInsensitive(String key) {
		if (this.lowerCaseIndex == null) {
			this.lowerCaseIndex = new java.util.HashMap(this.table.getCount());
			IEnumerator en = this.table.getKeys().getEnumerator();
			while (en.moveNext()) {
				this.lowerCaseIndex.put(en.getCurrent().ToString().toLowerCase(), en.getCurrent());
			}
		}
		com.belnevo.sfxnet.System.Object value;
		com.belnevo.sfxnet.System.String caseSensitiveKey = (com.belnevo.sfxnet.System.String)this.lowerCaseIndex.get(key.toLowerCase());
		if (caseSensitiveKey != null) {
			value = this.table.getValue(caseSensitiveKey);
		}
		else {
			value = null;
		}
		return value;
	}
	
	public static Assembly GetAssembly() {
		mscorlib assmRef = new mscorlib();
		return assmRef;
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
	    byte ver = 2;
	    out.writeByte(ver); // version of this object
	    // A bundle that cannot be serialized is first copied into table, so its contents survive
	    // as the table.
	    if (resourceBundle != null && !(resourceBundle instanceof java.io.Serializable) && table == null) {
	        loadBundle();
	    }
	    out.writeObject(resourceBundle instanceof java.io.Serializable ? resourceBundle : null);
	    out.writeObject(table);
	}
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
	    int ver = in.readByte();
	    resourceBundle = (java.util.ResourceBundle)in.readObject();
	    // Streams written with a version below 2 carry no table, so table stays null until it is
	    // loaded again.
	    if (ver >= 2)
		table = (Hashtable)in.readObject();
	}

}
