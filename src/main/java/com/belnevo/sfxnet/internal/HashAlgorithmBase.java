/*
 * Abstract Disposable base whose computeHash returns null while Clear and dispose do nothing;
 * Sha1Hash overrides computeHash and falls back to this null result.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class HashAlgorithmBase extends com.belnevo.sfxnet.System.Object implements Disposable {

  protected HashAlgorithmBase() {
  }
  
  public short[] computeHash( short[] abuf ) {
    return null;
  }

  public void Clear() {}

  public void dispose() {
  }

  public static Assembly GetAssembly() { return new mscorlib(); }
}
