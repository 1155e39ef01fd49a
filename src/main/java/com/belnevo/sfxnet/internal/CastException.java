/*
 * Invalid-cast exception under SystemException. The no-argument and message constructors hand
 * SystemException a new ClassCastException, which carries the message if one is given. The third
 * constructor instead passes a message and an inner ManagedException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Desc:
 * -----
 * Represents an invalid cast exception.
 * 
 *
 */

public class CastException extends SystemException
{
   public CastException()
   {
      super(new ClassCastException());
   }
   
   public CastException(String p_message)
   {
      super(new ClassCastException(p_message));
   }
   
   public CastException(String p_message, ManagedException p_inner)
   {
      super(p_message, p_inner);
   }
   
   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }

	private static final long serialVersionUID = 1432552625327482305L;
}
