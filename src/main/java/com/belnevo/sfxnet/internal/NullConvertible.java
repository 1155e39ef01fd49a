package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IConvertible;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class NullConvertible extends Object implements IConvertible {
  /**
   * Only instance; the constructor is private.
   */
  final public static NullConvertible NULL_INSTANCE = new NullConvertible();

  private NullConvertible() {
  }

  @Override
  public short toInt16(FormatProvider provider) {
    throw new CastException();
  }

  @Override
  public int toInt32(FormatProvider provider) {
    throw new CastException();
  }

  @Override
  public long toInt64(FormatProvider provider) {
    throw new CastException();
  }

  @Override
  public long toUInt64(FormatProvider provider) {
      throw new CastException();
  }

  @Override
  public float toSingle(FormatProvider provider) {
    throw new CastException();
  }

  @Override
  public double toDouble(FormatProvider provider) {
    throw new CastException();
  }

  @Override
  public boolean toBoolean(FormatProvider provider) {
    throw new CastException();
  }

  @Override
  public java.lang.String toStringWithProvider(FormatProvider provider) {
    return "";
  }

  @Override
  public java.lang.String ToString() {
      return "";
  }

  public static Assembly GetAssembly() {
    return new mscorlib();
  }
}
