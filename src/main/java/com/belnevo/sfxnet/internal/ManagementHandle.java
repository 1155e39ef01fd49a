/*
 * DesignComponent whose constructor ignores both names, whose dispose does nothing and whose
 * getHandle returns null. Java serialization writes one version byte of 1 and reads one byte back,
 * so no fields are kept.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Management;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ManagementHandle extends DesignComponent implements DescriptorHolder, Disposable, Serializable
{
   /**
    * Neither p_assemblyName nor p_assemblyType is stored.
    */
   public ManagementHandle(String p_assemblyName, String p_assemblyType)
   {
   }
   
   @Override
   public void dispose()
   {
   }
   
   public AssemblyHolder2 getHandle()
   {
      return null;
   }
   
	/**
	 * Pairs with readObject: one byte goes out and one byte comes back in.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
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


	private static final long serialVersionUID = 7987783888733521907L;
}
