/*
 * Abstract ServerControl implementing IListSource so that containsListCollection reports false and
 * getList returns null; callers get no list unless a subclass overrides them.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.IListSource;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class ListSourceBase extends ServerControl
	implements IListSource, DescriptorHolder, Disposable
{
	public boolean containsListCollection()
	{
		return false;
	}
	
	public IList getList()
	{
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
