/*
 * Designer built on DesignerBase whose instance members all return null or have empty bodies, so
 * callers get no action lists, property or event entries, or designer from it, and must handle
 * null results; GetAssembly builds a new System_Design on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerActionListCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ActionListDesigner extends DesignerBase implements Disposable	
{
	public DesignerActionListCollection getActionLists()
	{
		return null;
	}
	
	protected void refreshActions()
	{
	}

	@Override
	public void dispose() 
	{
	}

	protected IEnumerable getPropertyEntries()
	{
		return null;
	}
	
	protected IEnumerable getEventEntries()
	{
		return null;
	}
	
	/**
	 * The given dictionary is left unchanged by this class.
	 */
	protected void populateProperties(IDictionary properties)
	{
	}
	
	@Override
	public ComponentDesigner getDesigner() 
	{
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}
