/*
 * Mutable start-and-length pair with value semantics: two ranges are equal when both fields match,
 * and hashing combines the same two fields. No bounds are checked, so negative values are stored
 * as given. Copying goes through copyFrom or clone, and Java serialization stores the two fields
 * after a marker byte.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Range extends ValueType implements Serializable {
  private int start;
  private int length;

  private static final long serialVersionUID = -301787743434649066L;

  /**
   * Writes a marker byte, then start and length as boxed Integer objects; readObject must read
   * them back in this same order.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeByte(1);
    out.writeObject(start);
    out.writeObject(length);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    int _v = in.readByte();
    start = (int)in.readObject();
    length = (int)in.readObject();
  }

  public Range(int start, int length) {
    set(start, length);
  }

  public Range() {
    reset();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom) {
    start = ((Range)copyFrom).start;
    length = ((Range)copyFrom).length;
    return this;
  }

  public Range copyFrom(Range copyFrom) {
    return (Range)_shallowCopyFrom(copyFrom);
  }

  public Range clone() {
    return (Range)_memberwiseClone();
  }

  @Override
  public boolean equalsValue(com.belnevo.sfxnet.System.Object value) {
    if (null == value) {
      return false;
    }

    // Compares exact classes before casting, so an argument that is not a Range returns false
    // instead of throwing ClassCastException.
    if ( !value.getClass().equals(getClass()) ) {
      return false;
    }

    return ((start == ((Range)value).start) && (length == ((Range)value).length));
  }

  @Override
  public int computeHashCode() {
    // Equal ranges hash equally because both sums use the Int32 hash codes of the same two fields.
    return Int32.fromInt(start).GetHashCode() + Int32.fromInt(length).GetHashCode();
  }

  /**
   * Fills every slot with a zeroed Range so callers never meet a null element; a negative size
   * throws NegativeArraySizeException from the array allocation.
   */
  public static Range [] createArray(int size) {
    Range [] result = new Range[size];
    for ( int i = 0; i < size; i++ ) {
      result[i] = new Range();
    }

    return result;
  }

  public void set(int start, int length) {
    this.start = start;
    this.length = length;
  }

  public void reset() {
    start = 0;
    length = 0;
  }

  @Override
  public void _initializeValueTypeFields() {
    start = 0;
    length = 0;
  }

  public int getStart() {
    return start;
  }

  public void setStart(int value) {
    start = value;
  }

  public int getLength() {
    return length;
  }

  public void setLength(int value) {
    length = value;
  }

  @Override
  public ValueType copyValue() {
    return clone();
  }

  public static Assembly GetAssembly() {
    return new System_Drawing();
  }
}
