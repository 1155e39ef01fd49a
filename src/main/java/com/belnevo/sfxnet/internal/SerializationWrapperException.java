/*
 * Wraps a serialization failure as a SystemException; JavaSerializer throws it when reading or
 * writing fails.
 */
package com.belnevo.sfxnet.internal;

public class SerializationWrapperException extends SystemException {

  private static final long serialVersionUID = -5501877478089384258L;

  public SerializationWrapperException(Exception toWrap) {
    super(toWrap);
  }
}
