/*
 * Exposes an HTTP session's attributes as a keyed collection by copying them into a local map when
 * constructed. After that every read and write goes to the map alone: setValue and removeValue do
 * not write back to the HttpSession, and later session changes are not seen. Keys are wrapped
 * System.String values and values are System.Object values.
 */
package com.belnevo.sfxnet.System.Web.SessionState;

import com.belnevo.EventListener;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.MapEntryEnumerator;
import com.belnevo.sfxnet.internal.ObjectBoxer;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

public class HttpSessionState extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable
{

	private HttpSession m_session;

	private Map<com.belnevo.sfxnet.System.String, com.belnevo.sfxnet.System.Object> m_list;

	public HttpSessionState( HttpSession session )
	{
		m_session = session;
		m_list = new HashMap<com.belnevo.sfxnet.System.String, com.belnevo.sfxnet.System.Object>();
		// A null session gives an empty collection rather than an exception.
		if( m_session == null )
			return;

		Enumeration names = m_session.getAttributeNames();
		while( names.hasMoreElements() )
		{
			String name = (String) names.nextElement();
			Object value = m_session.getAttribute( name );
			if( value instanceof EventListener )
			{
				// listener attributes are not copied
				continue;
			}

			// Each value is passed through ObjectBoxer.box and each name is wrapped to match the
			// map's key type.
			m_list.put( com.belnevo.sfxnet.System.String.wrap( name ), ObjectBoxer.box( value ) );
		}
	}

	public int getCount()
	{
		return m_list.size();
	}

	public boolean isSynchronized()
	{
		return false;
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return this;
	}

	public void copyTo( Array array, int index )
	{
		if( array == null )
		{
			throw new NullArgumentException( "Array is null." );
		}

		if( index < 0 )
		{
			throw new ArgumentOutOfRangeException( "Index is less than zero" );
		}

		// Space check: with a 10-element array, index 8 and 3 entries, 10 - 8 = 2 is less than 3,
		// so nothing is copied and the call throws.
		if( array.getLength() - index < this.m_list.size() )
		{
			throw new InvalidArgumentException( "The number of elements in the source ICollection is greater than the available space from index to the end of the destination array." );
		}

		IEnumerator enumerator = this.getEnumerator();
		int i = index;
		// Entries are written from index onward in the map's iteration order, which a HashMap does
		// not fix.
		while( enumerator.moveNext() )
		{
			array.setElement( enumerator.getCurrent(), i++ );
		}
	}

	public IEnumerator getEnumerator()
	{
		return new MapEntryEnumerator( m_list );
	}

	/**
	 * Returns null for a name that was never stored or has been removed.
	 */
	public com.belnevo.sfxnet.System.Object getValue( String name )
	{
		return m_list.get( com.belnevo.sfxnet.System.String.wrap( name ) );
	}

	public void setValue( String name, com.belnevo.sfxnet.System.Object value )
	{
		m_list.put( com.belnevo.sfxnet.System.String.wrap( name ), value );
	}

	public void removeValue( String name )
	{
		m_list.remove( com.belnevo.sfxnet.System.String.wrap( name ) );
	}
}
