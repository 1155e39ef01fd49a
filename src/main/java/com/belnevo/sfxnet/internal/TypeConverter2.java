package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * Desc:
 * -----
 * Converts the current instance to a given type.
 * 
 */
public interface TypeConverter2
{
   /**
    * Converts the current instance to the provided type.
    * @param p_type The type to convert to.
    * @return The converted value.
    */
   public com.belnevo.sfxnet.System.Object convert(Type p_type);
}
