/*
 * Abstract layer between HashAlgorithmBase and concrete hashes such as Sha1Hash, adding only an
 * empty dispose and its own GetAssembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class HashAlgorithmCore extends HashAlgorithmBase
  implements Disposable {

  protected HashAlgorithmCore() {
  }
  
  @Override
  public void dispose() {
  }

  public static Assembly GetAssembly() { return new mscorlib(); }
}
