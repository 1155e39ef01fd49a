/*
 * Panel control that overrides tab index access. Its custom serialization writes and reads only a
 * single version byte.
 */
package com.belnevo.sfxnet.internal;

import java.io.Serializable;

public class TabIndexControl extends PanelControl implements Serializable
{
	@Override
	public int getTabIndex() {return 0;}
	@Override
	public void setTabIndex(int v) {}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms(); }
	private static final long serialVersionUID = -6019744216547082041L;
	/**
	 * Only the version byte is written; readObject consumes it in the same order.
	 */
	private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException
	{
		oos.writeByte(1);
	}
	private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		byte version_ = ois.readByte();
	}
}
