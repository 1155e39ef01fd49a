/*
 * Holds mutable launch settings that Process reads. The no-argument constructor starts with an
 * empty file name, while the one-argument constructor and setFileName store any value, null
 * included; useShellExecute defaults to true.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ProcessStartInfo extends com.belnevo.sfxnet.System.Object {
  private String fileName = null;
  private boolean useShellExecute = true;
  private static final long serialVersionUID = 1630541342L;

  public ProcessStartInfo() {
    fileName = "";
  }

  public ProcessStartInfo(String fileName) {
    this.fileName = fileName;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String value) {
    fileName = value;
  }

  public boolean isUseShellExecute() {
    return useShellExecute;
  }

  public void setUseShellExecute(boolean value) {
    useShellExecute = value;
  }

  public static Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
