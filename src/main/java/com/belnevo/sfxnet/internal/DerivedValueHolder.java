/*
 * NamedValueHolder subtype whose Clone returns null and whose dispose does nothing. Custom Java
 * serialization writes one version byte and reads one byte back, so no other state is stored.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Management;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DerivedValueHolder extends NamedValueHolder implements DescriptorHolder, Copyable, Disposable, Serializable
{
   @Override
   public com.belnevo.sfxnet.System.Object Clone()
   {
      return null;
   }
   
   @Override
   public void dispose()
   {
   }
   
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Writes the version marker 1; readObject must consume exactly this one byte.
		out.writeByte(1);
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		int readVersion = in.readByte();
	}   
   
   static public Assembly GetAssembly()
   {
      return new System_Management();
   }
	private static final long serialVersionUID = 148973586517542927L;
}
