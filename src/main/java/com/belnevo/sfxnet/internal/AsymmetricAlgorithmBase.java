/*
 * Abstract Disposable base built on ResettableBase; its dispose does nothing and GetAssembly
 * returns a new mscorlib instance.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class AsymmetricAlgorithmBase extends ResettableBase implements Disposable {

  protected AsymmetricAlgorithmBase() {
  }

  @Override
  public void dispose() {
  }

  public static Assembly GetAssembly() { return new mscorlib(); }
}
