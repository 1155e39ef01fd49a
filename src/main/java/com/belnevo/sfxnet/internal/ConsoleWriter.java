/*
 * Writes text to standard output. Each call to getConsoleWriter wraps System.out in a new
 * PrintWriter and writer, so no writer state is carried from one call to the next.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.PrintWriter;

public class ConsoleWriter extends Object {
  public static TextWriter getConsoleWriter() {
    return new WriterBackedTextWriter(new PrintWriter(System.out));
  }

  public static void write(String s) {
    // Builds a fresh writer on every call and writes s followed by a line end.
    getConsoleWriter().writeLine(s);
  }

  public static Assembly GetAssembly() {
    return new mscorlib();
  }
}
