/*
 * Models an operating-system process built around a ProcessStartInfo and a Runtime handle.
 * getCurrentProcess binds the Runtime when it creates the object, while a process made with the
 * public constructor gets it on its first start. getMainModule requires that handle and reports
 * the start info's file name. dispose clears both fields, after which start throws
 * ExecutionException and getMainModule throws MissingElementException. startFile does it all in
 * one call: it builds the start info, attaches it and starts.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.StringTokenizer;

public class Process extends ComponentBase implements Layoutable, Disposable, Serializable {
  private ProcessStartInfo startInfo = new ProcessStartInfo();
  private Runtime runtime;
  private static final long serialVersionUID = -3059258L;

  private Process(Runtime runtime) {
    this();
    this.runtime = runtime;
  }

  /**
   * Only a one-byte marker is written and read back; neither the start info nor the Runtime handle
   * is stored.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeByte(1);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.readByte();
  }

  public Process() {
  }

  public ProcessStartInfo getStartInfo() {
    return startInfo;
  }

  public void setStartInfo(ProcessStartInfo value) {
    if ( null == value ) {
      throw new NullArgumentException("ProcessStartInfo");
    }

    startInfo = value;
  }

  public static Process getCurrentProcess() {
    Runtime runtime = Runtime.getRuntime();
    return new Process(runtime);
  }

  /**
   * For getCurrentProcess the start info is the default one, so the module's file name is the
   * empty string.
   */
  public ProcessModule getMainModule() {
    if ( null == runtime ) {
      throw new MissingElementException("No process is associated with this object.");
    }

    return new ProcessModule(startInfo.getFileName());
  }

  @Override
  public void dispose()
  {
    startInfo = null;
    runtime = null;
  }

  /**
   * Returns true only when launching succeeded; the child handle from ProcessBuilder is not kept.
   */
  public boolean start() {
    if ( null == runtime ) {
      if ( null == startInfo ) {
        throw new ExecutionException("The process object has already been disposed.");
      }

      runtime = Runtime.getRuntime();
    }

    try {
      // Runs the file name as a command; useShellExecute is not consulted. IOException is wrapped
      // as SystemException.
      // The child shares this process's standard streams, so no pipes are left unread or open.
      new ProcessBuilder(tokenize(startInfo.getFileName())).inheritIO().start();
      return true;
    } catch ( IOException ex ) {
      throw new SystemException(ex);
    }
  }

  /**
   * Splits on StringTokenizer's default whitespace delimiters with no quote handling, so "run my
   * file" becomes three arguments. An empty name yields an empty array, which ProcessBuilder.start
   * rejects with IndexOutOfBoundsException.
   */
  private static String[] tokenize(String command) {
    StringTokenizer tokens = new StringTokenizer(command);
    String[] result = new String[tokens.countTokens()];
    for ( int i = 0; i < result.length; i++ ) {
      result[i] = tokens.nextToken();
    }
    return result;
  }

  public static Process startFile(String fileName) {
    Process process = new Process();
    ProcessStartInfo startInfo = new ProcessStartInfo();
    startInfo.setFileName(fileName);
    process.setStartInfo(startInfo);
    process.start();
    return process;
  }

  public static Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
