/*
 * Equals and GetHashCode work on the public value field alone, and GetAssembly reports a new
 * mscorlib assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Desc:
 * -----
 * Holds a value and delegates hashing and equality to it.
 * 
 * 
 */
public class ValueHolder2 extends com.belnevo.sfxnet.System.Object
{
   @Override
   public int GetHashCode()
   {
      return value.GetHashCode();
   }
   
   @Override
   public boolean Equals(com.belnevo.sfxnet.System.Object p_value)
   {
      // Two nulls count as equal; if exactly one side is null, the result is false.
      if (value == null && p_value == null)
         return true;
      
      // p_value is passed as given, not unwrapped, so the wrapped value decides what it equals.
      if (value != null && p_value != null)
         return value.Equals(p_value);
      
      return false;
   }
   
   public com.belnevo.sfxnet.System.Object value;
   
   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }

}
