/*
 * BaseControl subclass with its own empty descriptor accessors and a setNameAndFlag that stores
 * nothing. Serialization adds one more version byte at this class's level, after the one
 * BaseControl writes.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableBaseControl extends BaseControl implements Serializable{
	private static final long serialVersionUID = 152077161655834536L;

	@Override
	public NamedItem getDescriptor(){
		return null;
	}

	@Override
	public void setDescriptor(NamedItem binding){
	}

	public void setNameAndFlag(String name, boolean flag){
	}

	static public Assembly GetAssembly(){
		return new System_Windows_Forms();
	}
	
	/**
	 * Java serialization runs each class's private writeObject in turn, so the stream holds
	 * BaseControl's byte 1 followed by this byte 1.
	 */
	private void writeObject( ObjectOutputStream oos) throws IOException{
		oos.writeByte(1);
	}

	/**
	 * Runs after BaseControl.readObject has consumed its own byte, and reads this level's single
	 * byte; the value goes unused.
	 */
	private void readObject( ObjectInputStream ois) throws IOException, ClassNotFoundException{
		@SuppressWarnings("unused")
		int version = ois.readByte();
	}
}
