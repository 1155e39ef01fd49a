package com.belnevo.sfxnet.internal;

/**
 * A data object that hands out its payload as a given type; DataTransferable is one.
 */
public interface TypeConverter3
{
}
