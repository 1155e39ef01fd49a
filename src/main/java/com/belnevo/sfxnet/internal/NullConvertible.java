/*
 * Stands in for a missing value wherever an IConvertible is expected. Only NULL_INSTANCE can
 * exist, since the constructor is private. Every numeric and boolean conversion throws
 * CastException, while both string forms return an empty string.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IConvertible;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class NullConvertible extends Object implements IConvertible {
  final public static NullConvertible NULL_INSTANCE = new NullConvertible();

  private NullConvertible() {
  }

  @Override
  public short toInt16(TypeResolver3 provider) {
    // Each numeric and boolean conversion fails the same way, whatever the provider.
    throw new CastException();
  }

  @Override
  public int toInt32(TypeResolver3 provider) {
    throw new CastException();
  }

  @Override
  public long toInt64(TypeResolver3 provider) {
    throw new CastException();
  }

  @Override
  public long toUInt64(TypeResolver3 provider) {
      throw new CastException();
  }

  @Override
  public float toSingle(TypeResolver3 provider) {
    throw new CastException();
  }

  @Override
  public double toDouble(TypeResolver3 provider) {
    throw new CastException();
  }

  @Override
  public boolean toBoolean(TypeResolver3 provider) {
    throw new CastException();
  }

  @Override
  public java.lang.String toStringWithProvider(TypeResolver3 provider) {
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
