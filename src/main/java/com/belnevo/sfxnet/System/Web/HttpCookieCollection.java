/*
 * Name-object collection of cookies keyed by cookie name, each stored as a CookieWrapper around a
 * servlet Cookie; getCookie, findCookie and getCookieAt cast what the base collection returns back
 * to CookieWrapper.
 */
package com.belnevo.sfxnet.System.Web;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Specialized.NameObjectCollectionBase;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CookieWrapper;
import com.belnevo.sfxnet.internal.ObjectSink;

import javax.servlet.http.Cookie;

public final class HttpCookieCollection extends NameObjectCollectionBase
	implements ICollection, IEnumerable, ObjectSink
{

	public HttpCookieCollection()
	{
	}

	public HttpCookieCollection( Cookie[] cookies )
	{
		// A null array throws NullPointerException; entries are added in array order through the
		// base addEntry.
		for( int i = 0; i < cookies.length; i++ )
		{
			this.addEntry( cookies[i].getName(), new CookieWrapper( cookies[i] ) );
		}
	}

	public CookieWrapper getCookie( String name )
	{
		return this.findCookie( name );
	}

	public CookieWrapper findCookie( String name )
	{
		// A value under this name that is not a CookieWrapper makes the cast throw
		// ClassCastException.
		return (CookieWrapper) getByKey( name );
	}

	public CookieWrapper getCookieAt( int index )
	{
		return (CookieWrapper) getValueAt( index );
	}

	@Override
	public void copyTo( Array array, int index )
	{
		super.copyTo( array, index );
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}

}
