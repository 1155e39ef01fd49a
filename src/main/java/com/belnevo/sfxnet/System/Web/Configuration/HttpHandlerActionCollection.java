/*
 * Collection of HandlerAction configuration elements whose Add, indexOfAction and removeAction
 * each forward directly to the add, indexOf and remove inherited from
 * ConfigurationElementCollection.
 */
package com.belnevo.sfxnet.System.Web.Configuration;

import com.belnevo.sfxnet.System.Configuration.ConfigurationElementCollection;
import com.belnevo.sfxnet.internal.HandlerAction;

public class HttpHandlerActionCollection extends ConfigurationElementCollection
{
	public void Add( HandlerAction handlerAction )
	{
		super.add( handlerAction );
	}

	public int indexOfAction( HandlerAction handlerAction )
	{
		return super.indexOf( handlerAction );
	}

	public void removeAction( HandlerAction handlerAction )
	{
		super.remove( handlerAction );
	}
}
