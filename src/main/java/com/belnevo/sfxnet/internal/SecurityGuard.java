package com.belnevo.sfxnet.internal;

/**
 * Base class for defining a security guard.
 */
public abstract class SecurityGuard extends com.belnevo.sfxnet.System.Object { // NOSONAR

  protected SecurityGuard() { // NOSONAR
  }

  /**
   * Throws a security exception to indicate that the code
   * does not have sufficient permission.
   */
  public void demand() {
    // Always throws unless overridden, with the SecurityException wrapped in a CryptoException.
    throw new CryptoException(
        new SecurityException("CodeAccessPermission.Demand denied!"));
  }

  /**
   * Retrieves the assembly of the mscorlib class library.
   */
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.mscorlib();
  }
}
