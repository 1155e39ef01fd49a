/*
 * SecurityGuard subclass created with a size argument, plus a GetAssembly that returns a new
 * mscorlib instance.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class SizedBuffer extends SecurityGuard {

  public SizedBuffer( int anSize ) {
  }
  
  public static Assembly GetAssembly() { return new mscorlib(); }
}
