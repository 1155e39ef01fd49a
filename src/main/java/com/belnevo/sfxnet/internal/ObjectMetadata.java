package com.belnevo.sfxnet.internal;

/**
 * Holds a label and flags.
 */
public final class ObjectMetadata extends com.belnevo.sfxnet.System.Object {
  /**
   * label starts as null and flags start at 0. Flags are stored exactly as given.
   */
  public String label = null;
  private int flags = 0;

  public ObjectMetadata() {
  }

  /**
   * Gets the flags.
   */
  public int getFlags() {
    return this.flags;
  }

  /**
   * Sets the flags.
   */
  public void setFlags(int value) {
    this.flags = value;
  }

  /**
   * Retrieves the assembly of the mscorlib class library.
   */
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.mscorlib();
  }
}
