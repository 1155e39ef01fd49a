/*
 * Reports an empty trace: getFrameCount returns 0, and getFrame returns null for every index
 * without a range check.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class StackTrace extends com.belnevo.sfxnet.System.Object {
  private static final long serialVersionUID = -2063498712L;

  public int getFrameCount() {
    return 0;
  }

  public StackFrame getFrame(int index) {
    return (StackFrame) null;
  }

  public static Assembly GetAssembly() {
    return new mscorlib();
  }
}
