/*
 * Offers get and set accessors for type, default value, name and size, but each getter returns a
 * fixed 0 or null and each setter discards its argument; Clone returns null.
 */
package com.belnevo.sfxnet.internal;

public class DataParameter2 extends com.belnevo.sfxnet.System.Object implements Copyable
{
	public int getType()
	{
		return 0;
	}

	public void setType(int value)
	{
	}

	public String getDefaultValue()
	{
		return null;
	}

	public void setDefaultValue(String value)
	{
	}

	public String getName()
	{
		return null;
	}

	public void setName(String value)
	{
	}

	public int getSize()
	{
		return 0;
	}

	public com.belnevo.sfxnet.System.Object Clone()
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
