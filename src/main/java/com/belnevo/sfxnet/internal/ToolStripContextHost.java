/*
 * Extends the tool strip host with a context-menu show call whose body does nothing. When
 * serialized, this class's part of the stream is a single version byte, which readObject reads
 * back and discards.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

/// <summary>
/// Hosts context menu (popup menu) of a host control.
/// </summary>
public class ToolStripContextHost extends ToolStripHost implements java.io.Serializable {

	public void showContextMenu(Control control, Point location) {
		
		
	}
	
	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}
	
	private static final long serialVersionUID = 8824836088591199594L;
	/**
	 * Writes only the version byte; no state of this class goes into the stream.
	 */
	private void writeObject( java.io.ObjectOutputStream ostream ) throws java.io.IOException
	{
		ostream.writeByte(0x01);
	}
	private void readObject( java.io.ObjectInputStream istream ) throws java.io.IOException, ClassNotFoundException
	{
		int varVersion = istream.readByte();
	}
}
