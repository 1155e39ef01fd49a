/*
 * Component that implements the list, binding-list and lifecycle interfaces with fixed results. It
 * reports zero items, is neither read-only nor fixed-size, and returns null for the current item,
 * indexed items, the list, the data member and the enumerator. Mutators and listener registration
 * ignore their arguments. onOpen and onClose do nothing. Java serialization writes only a version
 * byte, which readObject reads back.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.IBindingList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DesignComponent;
import com.belnevo.sfxnet.internal.ItemChangedHandler;
import com.belnevo.sfxnet.internal.Lifecycle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BindingSource extends DesignComponent implements ICollection,
		IEnumerable, IList, IBindingList, Lifecycle, Serializable
{
	public int getCount()
	{
		return 0;
	}

	public boolean isSynchronized()
	{
		return false;
	}
	
	public boolean isReadOnly()
	{
		return false;
	}
	
	public boolean isFixedSize()
	{
		return false;
	}	
	
	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return this;
	}	
	
	/**
	 * Lifecycle hooks with no effect, so open and close may be called in any order.
	 */
	public void onOpen()
	{
	}
	
	public void onClose()
	{
	}
	

	public String getDataMember()
	{
		return null;
	}
	
	public void setDataMember( String value )
	{
	}	

	public com.belnevo.sfxnet.System.Object getCurrent()
	{
		// Null whatever setCurrent was given, since setCurrent stores nothing.
		return (com.belnevo.sfxnet.System.Object)null;
	}
	
	public void setCurrent( com.belnevo.sfxnet.System.Object p1 )
	{
	}	

	public com.belnevo.sfxnet.System.Object getItemObject( int index )
	{
		return (com.belnevo.sfxnet.System.Object)null;
	}
	
	public void setItemObject( int index, com.belnevo.sfxnet.System.Object p1 )
	{
	}	

	public IList getList()
	{
		return (IList)null;
	}
	
	public int add3( com.belnevo.sfxnet.System.Object value )
	{
		// Returns 0 for any value, and the value is not stored.
		return 0;
	}

	public void Clear()
	{
	}

	public boolean contains3( com.belnevo.sfxnet.System.Object value )
	{
		return false;
	}
	
	public void copyTo(
			Array array,
			int index )
	{
	}	
	
	public int indexOf(
			com.belnevo.sfxnet.System.Object value )
	{
		// Returns 0 for any value.
		return 0;
	}	

	public void insert(
			int index,
			com.belnevo.sfxnet.System.Object value )
	{
	}	
	
	public void remove4(
			com.belnevo.sfxnet.System.Object value )
	{
	}	
	
	public static Assembly GetAssembly ()
	{
		return new System_Windows_Forms ();
	}

	/**
	 * Never assigned by addListener, so it stays null.
	 */
	private ItemChangedHandler listChangedHandler = ( ItemChangedHandler )null;

	public void addListener(
			ItemChangedHandler value )
	{
	}


	public void removeListener(
			ItemChangedHandler value )
	{
	}

	public void removeAt(
			int index )
	{
	}

	public IEnumerator getEnumerator()
	{
		return null;
	}

	private static final long serialVersionUID = -3249631813431040850L;

	private void writeObject(
		ObjectOutputStream s_ )
				throws IOException
	{
		// The stream holds only this version byte; readObject must consume exactly one byte to
		// stay aligned.
		s_.writeByte( 1 /*version*/ );
	}

	private void readObject(
			ObjectInputStream s_ )
					throws IOException,java.lang.ClassNotFoundException
	{
		// The byte is read to keep the stream position matching what writeObject wrote.
		int version = s_.readByte( );
	}
}
