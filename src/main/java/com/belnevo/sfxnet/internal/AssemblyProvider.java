package com.belnevo.sfxnet.internal;

/**
 * Provides assembly information.
 */
public interface AssemblyProvider {

  /**
   * Holder for the assembly of this type.
   */
  class MscorlibAssemblyHolder {

    /**
     * Gets the assembly of this type.
     */
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
      // Each call returns a new mscorlib assembly object rather than a shared one.
      return new com.belnevo.sfxnet.Assemblies.mscorlib();
    }
  }
}
