/*
 * Describes a list that can register item-change listeners. It restates the IList and ICollection
 * members and adds addListener and removeListener for ItemChangedHandler.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ItemChangedHandler;

public interface IBindingList extends ICollection, IEnumerable, IList {

	public int getCount();

	public Object getItemObject(int paramInt);

	public void setItemObject(int paramInt, Object paramObject);

	public int add3(Object paramObject);

	public void Clear();

	public boolean contains3(Object paramObject);

	public void copyTo(Array paramArray, int paramInt);

	public int indexOf(Object paramObject);

	public void insert(int paramInt, Object paramObject);

	public void remove4(Object paramObject);

	/**
	 * Nested helper that lets users of the interface obtain the owning assembly; each call builds
	 * a new object.
	 */
	class AssemblyAccess {
		public static Assembly GetAssembly() {
			return new com.belnevo.sfxnet.Assemblies.System();
		}
	}

	/**
	 * Interface constant, implicitly public static final, fixed at null.
	 */
	public static final ItemChangedHandler sentinel = null;

	public void addListener(ItemChangedHandler paramItemChangedHandler);

	public void removeListener(ItemChangedHandler paramItemChangedHandler);

}
