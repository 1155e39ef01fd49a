/*
 * Abstract base that pairs a nested ItemInfo record (an index and a selected flag) with lookups
 * returning null, so getFieldSource and getItems give callers nothing to iterate.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class ChildCollectionBase extends com.belnevo.sfxnet.System.Object
{
	static public class ItemInfo
	{
		public int index = 0;
		public boolean selected = false;
		
		public ItemInfo(int index, boolean selected)
		{
			this.index = index;
			this.selected = selected;
		}
	}
	
	
	public FieldProvider getFieldSource()
	{
		return null;
	}
	
	/**
	 * The info argument is not read here.
	 */
	public IEnumerable getItems(ItemInfo info)
	{
		return (IEnumerable)null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
