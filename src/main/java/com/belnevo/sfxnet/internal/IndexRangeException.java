/*
 * Final index-out-of-range exception. Every constructor hands SystemException an
 * IndexOutOfBoundsException: a new one, either empty or holding the message, or the caller's own
 * instance, with a separate overload for the ArrayIndexOutOfBoundsException subtype.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class IndexRangeException extends SystemException
{
   public IndexRangeException()
   {
      super(new IndexOutOfBoundsException());
   }
   
   public IndexRangeException(String p_message)
   {
      super(new IndexOutOfBoundsException(p_message));
   }
   
   public IndexRangeException(IndexOutOfBoundsException p_cause)
   {
      super(p_cause);
   }

   public IndexRangeException(ArrayIndexOutOfBoundsException p_cause)
   {
      super(p_cause);
   }
   
   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }

	private static final long serialVersionUID = 4911276923601971605L;
}
