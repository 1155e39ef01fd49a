/*
 * Member-access exception under SystemException; the no-argument constructor supplies a fixed
 * default message, and GetAssembly reports a new mscorlib assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class MemberAccessFault extends SystemException
{
   public MemberAccessFault() 
   {
	   super("Member Access Exception!");
   }
   
	public MemberAccessFault(String p_String) 
   {
	   super(p_String);
   }	

   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }	
	private static final long serialVersionUID = -7649241689474273148L;
}
