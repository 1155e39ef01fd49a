/*
 * Ordered list of child controls belonging to one owner ServerControl. The backing ArrayList is
 * created on first need, so a null list means empty: getCount, contains, indexOf, remove, Clear
 * and copyTo check for it, while Add, insert, getControlAt and getEnumerator create it. Add and
 * insert store the control and then call owner.adoptControl; remove and removeAt call
 * owner.resetChild after taking it out.
 */
package com.belnevo.sfxnet.System.Web.UI;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.ServerControl;

public class ControlCollection extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable
{
	private ServerControl m_owner;
	private ArrayList m_controls = null;

	public ControlCollection( ServerControl owner )
	{
		// The owner is required because adding and removing controls report to it.
		if( owner == null )
		{
			throw new NullArgumentException( "owner" );
		}

		m_owner = owner;
	}

	public int getCount()
	{
		if( m_controls == null )
		{
			return 0;
		}

		return this.m_controls.getCount();
	}

	public boolean isSynchronized()
	{
		return false;
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return this;
	}

	public ServerControl getControlAt( int index )
	{
		if( m_controls == null )
		{
			m_controls = new ArrayList();
		}

		// The list is created first, so an empty collection reaches this check and throws for any
		// index.
		if( ( index < 0 ) || ( index >= this.m_controls.getCount() ) )
		{
			throw new ArgumentOutOfRangeException( "index" );
		}

		return (ServerControl) this.m_controls.getItemObject( index );
	}

	public void Add( ServerControl control )
	{
		if( control == null )
			throw new NullArgumentException();

		if( m_controls == null )
		{
			m_controls = new ArrayList();
		}

		this.m_controls.add3( control );
		this.m_owner.adoptControl( control );
	}

	public void insert( int index, ServerControl control )
	{
		// -1 means append; it goes through Add, whose null check still applies.
		if( index == -1 )
		{
			this.Add( control );
			return;
		}

		if( control == null )
			throw new NullArgumentException();

		if( m_controls == null )
		{
			m_controls = new ArrayList();
		}

		// The index may equal the count to insert at the end: with 3 controls, 0 to 3 are accepted
		// and 4 throws.
		if( ( index < 0 ) || ( index > this.m_controls.getCount() ) )
		{
			throw new ArgumentOutOfRangeException( "index" );
		}

		this.m_controls.insert( index, control );
		this.m_owner.adoptControl( control );
	}

	public IEnumerator getEnumerator()
	{
		if( m_controls == null )
		{
			m_controls = new ArrayList();
		}

		return this.m_controls.getEnumerator();
	}

	public void remove( ServerControl control )
	{
		if( m_controls == null )
		{
			return;
		}

		this.m_controls.remove4( control );
		// resetChild is called whether or not the control was found in the list.
		this.m_owner.resetChild( control );
	}

	public void removeAt( int index )
	{
		// getControlAt checks the index and creates the list, so the removeAt below only runs for
		// a position that exists.
		ServerControl control = this.getControlAt( index );
		this.m_controls.removeAt( index );
		this.m_owner.resetChild( control );
	}

	public void Clear()
	{
		if( this.m_controls == null )
		{
			return;
		}

		// Empties the list without calling resetChild for the removed controls.
		this.m_controls.Clear();

	}

	public void copyTo( Array dest, int index )
	{
		if( m_controls == null )
			return;

		m_controls.copyTo( dest, index );
	}

	public boolean contains( ServerControl control )
	{
		if( m_controls == null )
		{
			return false;
		}

		IEnumerator enumerator = this.m_controls.getEnumerator();
		while( enumerator.moveNext() )
		{
			// Matches by reference identity, not by equality.
			if( control == (ServerControl) enumerator.getCurrent() )
			{
				return true;
			}
		}

		return false;
	}

	public int indexOf( ServerControl control )
	{
		if( this.m_controls == null )
		{
			return -1;
		}

		// Unlike contains, the match here is left to ArrayList.indexOf.
		return this.m_controls.indexOf( control );
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}

}
