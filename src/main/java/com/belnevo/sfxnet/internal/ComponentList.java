/*
 * Declares a serializable ToolStripDropDownHost with no state of its own: its stream form is one
 * marker byte of 1, which readObject reads and discards, and GetAssembly returns a new
 * System_Windows_Forms object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * @exclude
 */
public class ComponentList
		extends ToolStripDropDownHost
		implements Serializable
{
	public static Assembly GetAssembly()
	{
	  return new System_Windows_Forms();
	}

	private static final long serialVersionUID = -2692409285656333L;

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeByte(1);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.readByte();
	}
}
