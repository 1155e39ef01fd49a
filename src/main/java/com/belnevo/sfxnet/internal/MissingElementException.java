/*
 * Missing-element exception built on SystemException. Its constructors take nothing, a message, a
 * NoSuchElementException cause, or a message with an inner ManagedException. GetAssembly reports a
 * new mscorlib assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.NoSuchElementException;

public class MissingElementException extends SystemException
{
   public MissingElementException()
   {
   }
   
   public MissingElementException(String p_message)
   {
      super(p_message);
   }
   
   public MissingElementException(NoSuchElementException p_cause)
   {
      super(p_cause);
   }
   
   public MissingElementException(String p_message, ManagedException p_cause)
   {
      super(p_message, p_cause);
   }

   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }
   
	private static final long serialVersionUID = -2035538614578417293L;
}
