/*
 * Exposes a string-keyed set and a typed get. set ignores its arguments, and get returns null
 * whatever key and type it is given.
 */
package com.belnevo.sfxnet.internal;

public final class ValueStore extends com.belnevo.sfxnet.System.Object { // NOSONAR

  @SuppressWarnings("checkstyle:EmptyBlock")
  public void set(String key, com.belnevo.sfxnet.System.Object value) { // NOSONAR
  }

  public com.belnevo.sfxnet.System.Object get(String key, com.belnevo.sfxnet.System.Type type) {
    return (com.belnevo.sfxnet.System.Object) null;
  }

  /**
   * Retrieves the assembly of the mscorlib class library.
   */
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.mscorlib();
  }
}
