/*
 * Exception for a collection accessed with a key it does not hold; it always carries the same
 * fixed message.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class KeyNotFoundException 
	  extends SystemException 
{

	  private static final long serialVersionUID = -2946237706377645673L;

	  public KeyNotFoundException() 
	  {
		  super("the key specified for accessing an element in a collection does not match any key in the collection.");
	  }

	  /**
	   * Creates a new mscorlib assembly object on every call.
	   */
	  public static Assembly GetAssembly() 
	  {
		  return new mscorlib();
	  }

}
