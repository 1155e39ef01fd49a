package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * A data object: hands out its payload as a given type (DataTransferable is one).
 */
public interface TypeConverter3
{
   public com.belnevo.sfxnet.System.Object convertTo(Type type);

   public boolean canConvertTo(Type type);
}
