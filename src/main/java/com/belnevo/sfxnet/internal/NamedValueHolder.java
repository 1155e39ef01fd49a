/*
 * Property holder with placeholder members: getProperty and Clone return null, while setProperty
 * and dispose do nothing. Java serialization writes a single version byte and reads one byte back,
 * so no property values survive a round trip. DerivedValueHolder extends it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Management;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class NamedValueHolder extends DesignComponent implements DescriptorHolder, Copyable, Disposable, Serializable
{
   /**
    * Returns null for any property name.
    */
   public com.belnevo.sfxnet.System.Object getProperty(String p_property)
   {
      return null;
   }
   
   public void setProperty(String p_property, com.belnevo.sfxnet.System.Object p_value)
   {
   }
   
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
	private static final long serialVersionUID = 8140784788411479560L;
}
