package com.belnevo.sfxnet.internal;

/**
 * Exception thrown when something goes wrong during binary deserialization.
 */
public class BinaryFormatException extends
    SystemException {

  private static final long serialVersionUID = 8447915360015841724L;

  /**
   * Keeps the given exception as the cause of a deserialization failure.
   */
  public BinaryFormatException(Exception toWrap) {
    super(toWrap);
  }


  /**
   * Used for a plain message, such as an unexpected element code.
   */
  public BinaryFormatException(String message) {
    super(message);
  }

  /**
   * Retrieves the assembly of the mscorlib class library.
   */
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.mscorlib();
  }
}
