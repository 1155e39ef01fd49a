/*
 * A frame whose getMethod returns null for every instance, so callers must handle a null method;
 * GetAssembly returns a new mscorlib assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class StackFrame extends com.belnevo.sfxnet.System.Object {
  private static final long serialVersionUID = -900714676L;

  public MethodBase getMethod() {
    return (MethodBase) null;
  }

  public static Assembly GetAssembly() {
    return new mscorlib();
  }
}
