/*
 * Empty TypeConverter subclass that inherits all behaviour unchanged.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;

public class TypeConverterBase extends TypeConverter
{
}
