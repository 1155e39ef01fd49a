/*
 * Static tracing entry points that need no instance. getListeners returns null, and each message,
 * flush, close, failure and assertion method returns without output or exception, even for a false
 * assertion condition.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Diagnostics.TraceListenerCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Trace extends com.belnevo.sfxnet.System.Object {
  private static final long serialVersionUID = 1576577730L;

  public static TraceListenerCollection getListeners() {
    return (TraceListenerCollection) null;
  }

  public static void flush() {
  }

  public static void close() {
  }

  public static void write(String message) {
  }

  public static void writeLine(String message) {
  }

  public static void fail(String message, String detailMessage) {
  }

  public static void assertTrue(boolean condition, String message) {
  }

  public static Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
