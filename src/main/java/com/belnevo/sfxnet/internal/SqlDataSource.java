/*
 * Exposes connection string, provider name, cache duration, select, insert, update and delete
 * commands with their parameter collections, plus list-source members. Every getter returns null,
 * 0 or false, every setter ignores its value, and getList and select return null, so callers must
 * handle null from each of them.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.WebControls.ParameterCollection;

public class SqlDataSource extends ListSourceBase implements com.belnevo.sfxnet.System.ComponentModel.IListSource, Layoutable, Disposable
{

	public String getConnectionString()
	{
		return null;
	}

	public void setConnectionString(String value)
	{
	}

	@Override
	public boolean containsListCollection()
	{
		return false;
	}

	public int getCacheDuration()
	{
		return 0;
	}

	public void setCacheDuration(int value)
	{
	}

	public String getDeleteCommand()
	{
		return null;
	}

	public void setDeleteCommand(String value)
	{
	}

	/**
	 * Parameter collections come back as null rather than empty, so iterating one directly throws
	 * NullPointerException.
	 */
	public ParameterCollection getDeleteParameters()
	{
		return null;
	}

	public String getInsertCommand()
	{
		return null;
	}

	public void setInsertCommand(String value)
	{
	}

	public ParameterCollection getInsertParameters()
	{
		return null;
	}

	public String getProviderName()
	{
		return null;
	}

	public void setProviderName(String value)
	{
	}

	public String getSelectCommand()
	{
		return null;
	}

	public void setSelectCommand(String value)
	{
	}

	public ParameterCollection getSelectParameters()
	{
		return null;
	}

	public String getUpdateCommand()
	{
		return null;
	}

	public void setUpdateCommand(String value)
	{
	}

	public ParameterCollection getUpdateParameters()
	{
		return null;
	}

	@Override
	public com.belnevo.sfxnet.System.Collections.IList getList()
	{
		return null;
	}

	public com.belnevo.sfxnet.System.Collections.IEnumerable select(ObjectFactory factory)
	{
		return null;
	}

//#region -------------------------Assembly information----------------------------
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System_Web();
	}
//#endregion

}
