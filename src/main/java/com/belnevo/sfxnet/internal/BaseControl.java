/*
 * A Control subclass whose descriptor accessors keep nothing: getDescriptor returns null and
 * setDescriptor ignores its argument. Java serialization goes through the private writeObject and
 * readObject, which exchange a single version byte and no field state.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BaseControl extends Control implements Serializable{
	private static final long serialVersionUID = -2725506830318204027L;

	@Override
	public NamedItem getDescriptor(){
		return null;
	}

	@Override
	public void setDescriptor(NamedItem dsc){
	}

	static public Assembly GetAssembly(){
		return new System_Windows_Forms();
	}
	
	/**
	 * Java serialization calls this for the BaseControl level of the object, and only the byte 1
	 * is written.
	 */
	private void writeObject( ObjectOutputStream oos) throws IOException{
		oos.writeByte(1);
	}

	/**
	 * Must read exactly what writeObject wrote, which is one byte; the value is then not used.
	 */
	private void readObject( ObjectInputStream ois) throws IOException, ClassNotFoundException{
		@SuppressWarnings("unused")
		int version = ois.readByte();
	}
}
