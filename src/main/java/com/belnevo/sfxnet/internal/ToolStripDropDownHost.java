/*
 * Adds nothing to the context host beyond its own assembly lookup and serialization hooks. Its
 * writeObject writes one version byte for this class's part of the stream, and readObject reads
 * that byte back without using it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/// <summary>
/// Hosts drop down menu of a host drop down control.
/// </summary>
public class ToolStripDropDownHost extends ToolStripContextHost implements java.io.Serializable {

	
	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}
	
	private static final long serialVersionUID = -8722930845312022040L;
	private void writeObject( java.io.ObjectOutputStream ostream ) throws java.io.IOException
	{
		ostream.writeByte(0x01);
	}
	private void readObject( java.io.ObjectInputStream istream ) throws java.io.IOException, ClassNotFoundException
	{
		int varVersion = istream.readByte();
	}
}
