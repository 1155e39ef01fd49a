package com.belnevo.sfxnet.internal;

/**
 * Has no state, so every instance equals every other and all instances hash to 0.
 */
public final class EmptyValue extends ValueType implements java.io.Serializable { // NOSONAR

  /**
   * Internal logic to initialize instance fields.
   */
  public void init() {
  }

  /**
   * Initializes all instance members that are value types.
   */
  @Override
  public void _initializeValueTypeFields() {
    this.init();
  }

  /**
   * default constructor.
   */
  public EmptyValue() {
    this.init();
  }

  /**
   * Copies all members from an instance.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
    /* Nothing to copy. */
    return this;
  }

  /**
   * Copies all members from an instance.
   */
  public EmptyValue copyFrom(EmptyValue other) {
    return (EmptyValue) _shallowCopyFrom(other);
  }

  /**
   * Returns a copy of this value.
   */
  public EmptyValue copy() {
    return (EmptyValue) _memberwiseClone();
  }

  /**
   * Creates an array of new instances.
   */
  public static EmptyValue[] createArray(int size) {
    // A negative size throws NegativeArraySizeException. Otherwise every slot gets its own
    // instance and none is null.
    EmptyValue[] arr = new EmptyValue[size];
    for (int i0 = 0; i0 < size; ++i0) {
      arr[i0] = new EmptyValue();
    }
    return arr;
  }

  /**
   * Internal logic to test if instances of this
   * type are equal.
   */
  @Override
  protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
    // Any EmptyValue equals any other, which matches the constant hash of 0.
    return other instanceof EmptyValue;
  }

  /**
   * Returns a copy of this struct.
   */
  @Override
  public ValueType copyValue() {
    return copy();
  }

  /**
   * Computes a hash code for this instance.
   */
  @Override
  protected int computeHashCode() {
    return 0;
  }

  /**
   * Retrieves the assembly of the mscorlib class library.
   */
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.mscorlib();
  }

  private static final long serialVersionUID = -2034091264300807391L;

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    // One placeholder byte is written. readObject must consume exactly one byte to match it.
    out.writeByte(1);
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    // Reads back the single byte that writeObject wrote.
    in.readByte();
  }
}
