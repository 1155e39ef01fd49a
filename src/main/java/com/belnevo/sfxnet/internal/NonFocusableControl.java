/*
 * Control that always reports itself as not modal and discards any modal setting. Serialization
 * writes one marker byte and no field state, and readObject consumes exactly that byte, so the two
 * must stay paired.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class NonFocusableControl extends Control implements Serializable {
	@Override
	public boolean isModal() { return false; }
	@Override
	public void setModal(boolean value) { } 
	private static final long serialVersionUID = -8097144972870684600L;
	static public Assembly GetAssembly() { return new System_Windows_Forms(); }
	private void writeObject(ObjectOutputStream s) throws IOException {
		byte b = 1;
		s.writeByte(b);
		return;
	}
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		byte b = s.readByte();
	}
}
