/*
 * Control subclass that exposes alignment, spacing, item size, selected index and multi-select
 * properties, plus add and remove methods for a selected-index-changed handler. Its custom
 * serialization stores only a version byte.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.io.Serializable;

public class SelectableControl extends Control implements Serializable
{
	public int getAlignment() {return 0;}
	public void setAlignment(int v) {}
	public int getSpacing() {return 0;}
	public void setSpacing(int v) {}
	public Size getItemSize() {return new Size();}
	public void setItemSize(Size v) {}
	public int getSelectedIndex() {return 0;}
	public void setSelectedIndex(int v) {}
	public boolean isMultiSelect() {return false;}
	public void setMultiSelect(boolean v) {}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms(); }
	private EventHandler selectedIndexChanged = null;
	public void addSelectedIndexChanged(EventHandler listener) {}
	public void removeSelectedIndexChanged(EventHandler listener) {}
	private static final long serialVersionUID = 8023437134217163838L;
	/**
	 * Writes just the version byte; none of the properties are part of the stream.
	 */
	private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException
	{
		oos.writeByte(1);
	}
	private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		// Consumes the version byte so the stream stays aligned with writeObject.
		byte version_ = ois.readByte();
	}
}
