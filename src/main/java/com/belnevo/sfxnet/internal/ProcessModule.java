/*
 * Carries the file name that Process.getMainModule reports; only code in this package can
 * construct one, and dispose clears the name so getFileName then returns null.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ProcessModule extends ComponentBase implements Disposable {
  private String fileName;
  private static final long serialVersionUID = -4982063488003638280L;

  ProcessModule(String fileName) {
    this.fileName = fileName;
  }

  public String getFileName() {
    return fileName;
  }

  @Override
  public void dispose()
  {
    fileName = null;
  }

  public static Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
