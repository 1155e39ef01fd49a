/*
 * Base for trace listeners: the indentation getters return 0, the setters discard their argument
 * and dispose releases nothing, so a subclass overrides them to hold real state.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class TraceListener extends AbstractObject implements Disposable {
  private static final long serialVersionUID = -1199424702L;

  public int getIndentLevel() {
    return 0;
  }

  public void setIndentLevel(int value) {
  }

  public int getIndentSize() {
    return 0;
  }

  public void setIndentSize(int value) {
  }

  public void dispose() {
  }

  public static Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
