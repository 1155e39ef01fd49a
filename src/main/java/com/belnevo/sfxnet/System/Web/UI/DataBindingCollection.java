/*
 * Collection type for expression bindings in which every method throws
 * UnsupportedOperationException, the ICollection and IEnumerable members with the message "Not
 * supported yet." and Add, remove and removeByName with no message; even getCount fails, so
 * callers cannot probe it for emptiness.
 */
package com.belnevo.sfxnet.System.Web.UI;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.ExpressionBinding;

public class DataBindingCollection extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable
{

	public int getCount()
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}

	public boolean isSynchronized()
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}

	public void copyTo( Array array, int index )
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}

	public IEnumerator getEnumerator()
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}

	public void Add( ExpressionBinding binding )
	{
		throw new UnsupportedOperationException();
	}

	public void remove( ExpressionBinding binding )
	{
		throw new UnsupportedOperationException();
	}

	public void removeByName( String name )
	{
		throw new UnsupportedOperationException();
	}

}
