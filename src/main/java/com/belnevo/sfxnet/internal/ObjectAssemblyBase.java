/*
 * Base object type whose GetAssembly reports the System assembly, creating a new assembly object
 * on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

abstract public class ObjectAssemblyBase extends Object {
  public static Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
