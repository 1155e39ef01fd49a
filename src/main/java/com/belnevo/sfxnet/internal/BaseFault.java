/*
 * Exception type under SystemException with an empty and a message constructor; GetAssembly
 * reports a new mscorlib assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class BaseFault extends SystemException
{
   public BaseFault()
   {
   }
   
   public BaseFault(String p_message)   
   {
      super(p_message);
   }

   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }
	private static final long serialVersionUID = -1465738248374969912L;
}
