/*
 * Exception that passes a wrapped exception to SystemException's constructor; GetAssembly returns
 * a new mscorlib instance on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class CryptoException extends SystemException {

  private static final long serialVersionUID = -5617393861644050460L;

  
  public CryptoException( Exception ai_e ) {
    super(ai_e);
    
  }
  
  public static Assembly GetAssembly() { return new mscorlib(); }
}
