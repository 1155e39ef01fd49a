/*
 * Wraps a java.util.prefs node as a hierarchical key store, defaulting to the system root or a
 * child path under it. Child names with backslashes are turned into the slash paths Preferences
 * expects. findChild returns null when the node is absent, while openChild creates it. close and
 * dispose both flush to the backing store and then drop the node, so they must be the last calls
 * on a store.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public final class PreferenceStore extends AbstractObject implements Disposable
{
	private Preferences preferences = null;
	public PreferenceStore()
	{
		preferences = Preferences.systemRoot();
	}
	public PreferenceStore(final String child)
	{
		preferences = Preferences.systemRoot().node(child);
	}
	public PreferenceStore(final Preferences preferences)
	{
		this.preferences = preferences;
	}
	public void close()
	{
		flush(true);
	}
	public void dispose()
	{
		flush(true);
	}
	private void flush(final boolean releaseHandle)
	{
		if(preferences == null)
			return;
		try
		{
			preferences.flush();
            // The node is dropped only after a successful flush; a BackingStoreException is
            // swallowed and leaves the node set, so a later close tries the flush again.
            preferences = null;
		}
		catch (BackingStoreException e){}
	}
	public String[] getChildNames()
	{
		String[] loweredNames = null;
		String[] res = null;
		try
		{
			res = preferences.childrenNames();
		}
		catch (BackingStoreException e)
		{
			// Backing store failures surface as an ImageIOException wrapping the original.
			throw new ImageIOException(e);
		}
		loweredNames = new String[res.length];
		for(int i = 0; i < res.length; i++)
		{
			loweredNames[i] = res[i];
		}
		return loweredNames;
	}
	public com.belnevo.sfxnet.System.Object getString(final String name)
	{
		String cname = name;
		if(cname == null)
			cname = "";
		// A null name is looked up as the empty key; a missing key yields the Preferences null
		// default, which is passed to String.wrap as is.
		return com.belnevo.sfxnet.System.String.wrap(preferences.get(cname, null));
	}
	public void putValue(final String name, final com.belnevo.sfxnet.System.Object value)
	{
		if(value == null)
			throw new NullArgumentException();
		String cname = name;
		// Null and empty names both map to the empty key, and the stored text is value.ToString().
		if(com.belnevo.sfxnet.System.String.isNullOrEmpty(cname))
			cname = "";
		preferences.put(cname, value.ToString());
	}
	public PreferenceStore getChild(final String name)
	{
		return findChild(name, false);
	}
	public PreferenceStore findChild(final String name, final boolean write)
	{
		// isValidKey throws for a null name or one longer than 255 characters and returns false
		// for an empty one, so an empty name gives null here.
		if(!isValidKey(name))
			return null;
		else if(preferences == null)
			return null;
		Preferences res = null;
		try
		{
			String cname = toPreferencePath(name);
			// Existence is checked first because Preferences.node would otherwise create the
			// child.
			if (!preferences.nodeExists(cname))
				return null;
			res = preferences.node(cname);
		}
		catch (BackingStoreException e)
		{
			return null;
		}
		return new PreferenceStore(res);
	}
	public PreferenceStore openChild(final String name, final int access)
	{
		if(isValidKey(name))
		{
			// Unlike findChild, this creates the child if it is missing; an empty name returns
			// this same store rather than a new one.
			return new PreferenceStore(preferences.node(toPreferencePath(name)));
		}
		return this;
	}
	private String toPreferencePath(final String name)
	{
		// A name like Software\App becomes Software/App, which Preferences reads as a path
		// relative to this node.
		return name.replace('\\', '/');
	}
	private boolean isValidKey(final String name)
	{
		if(name == null)
			throw new NullArgumentException();
		if(name.length() > 255)
			throw new InvalidArgumentException();
		return !name.isEmpty();
	}
    public static Assembly GetAssembly()
    {
		return new mscorlib();
    }
}
