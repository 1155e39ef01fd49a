package com.belnevo.sfxnet.internal;

/**
 * Subclasses must provide setName and format. Clear and dispose do nothing unless overridden.
 */
public abstract class ResettableBase extends com.belnevo.sfxnet.System.Object
    implements Disposable {

  protected ResettableBase() {
    super();
  }

  /**
   * Does nothing by default.
   */
  public void Clear() { // NOSONAR
  }

  /**
   * Does nothing by default.
   */
  public void dispose() {
  }

  /**
   * Sets the name of this object.
   */
  public abstract void setName(String value);

  /**
   * Returns a formatted string; the flag selects the format.
   */
  public abstract String format(boolean lengthIncreaser);

  /**
   * Retrieves the assembly of the mscorlib class library.
   */
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.mscorlib();
  }
}
