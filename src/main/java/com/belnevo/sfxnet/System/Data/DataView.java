package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DescriptorHolder;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.DataTable;
import com.belnevo.sfxnet.internal.ItemChangedHandler;
import com.belnevo.sfxnet.internal.NamedItem;
import com.belnevo.sfxnet.internal.NullSite;
import com.belnevo.sfxnet.internal.TypeConverter2;

/**
 * A view attached to a DataTable through getTable and setTable. It presents items as a mutable,
 * growable IList and also carries a NamedItem descriptor, can be disposed, converts to a requested
 * Type and accepts item-changed handlers. Its list members use this library's overload names:
 * add3, contains3 and remove4 for object arguments, and getItemObject and setItemObject for
 * indexed access, as in the ArrayList calls used elsewhere here.
 */
public class DataView extends NullSite implements ICollection, IEnumerable, IList, DescriptorHolder, Disposable, TypeConverter2 {
	public int getCount() {
		return 0;
	}

	/**
	 * Reports no internal locking, so callers sharing a view across threads lock on getSyncRoot,
	 * which is the view itself.
	 */
	public boolean isSynchronized() {
		return false;
	}

	/**
	 * Together with isFixedSize, a false value tells IList consumers that add, insert and remove
	 * calls are allowed.
	 */
	public boolean isReadOnly() {
		return false;
	}

	public boolean isFixedSize() {
		return false;
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot() {
		return this;
	}

	@Override
	public NamedItem getDescriptor()
	{
		return null;
	}

	@Override
	public void setDescriptor(NamedItem value)
	{
	}

	public DataTable getTable() {
		return null;
	}

	public void setTable(DataTable table) {
	}

	public int add3(com.belnevo.sfxnet.System.Object item) {
		return 0;
	}

	public void Clear() {
	}

	public boolean contains3(com.belnevo.sfxnet.System.Object item) {
		return false;
	}

	public com.belnevo.sfxnet.System.Object getItem(int index) {
		return null;
	}

	@Override
	public void dispose() {
	}

	public IEnumerator getEnumerator() {
		return null;
	}

	@Override
	public com.belnevo.sfxnet.System.Object convert(Type t) {
		return null;
	}

	private ItemChangedHandler itemChangedHandler = null;
	public void addItemChangedHandler(ItemChangedHandler handler)
	{
	}

	public void removeItemChangedHandler(ItemChangedHandler handler)
	{
	}

    public static Assembly GetAssembly() {
        return new System_Data();
    }

	/**
	 * Follows the IList convention in which -1 means the item is not in the view.
	 */
	public int indexOf(com.belnevo.sfxnet.System.Object item)
	{
		return -1;
	}

	public void insert(int index, com.belnevo.sfxnet.System.Object item)
	{
	}

	public void remove4(com.belnevo.sfxnet.System.Object item)
	{
	}

	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		return null;
	}

	public void setItemObject(int index, com.belnevo.sfxnet.System.Object item)
	{
	}

	public void copyTo(Array to, int index)
	{
	}

	public void removeAt(int index)
	{
	}
}
