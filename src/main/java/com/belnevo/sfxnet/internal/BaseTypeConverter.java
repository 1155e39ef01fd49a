/*
 * Declares the conversion contract as abstract overrides of TypeConverter, so each concrete
 * converter must supply every string and object conversion path itself instead of inheriting a
 * base behaviour. The class holds no state. Callers pick an overload, and each subclass decides
 * how its overloads delegate to one another.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public abstract class BaseTypeConverter extends TypeConverter
{
	private static final long serialVersionUID = 8455500598288189093L;

@Override
public abstract boolean canConvertFrom(final PropertyAccessor pa, final Type t);

@Override
public abstract com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor pa, CultureInfo ci, com.belnevo.sfxnet.System.Object value);

@Override
public abstract com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.System.Object value, Type destinationType);

@Override
public abstract com.belnevo.sfxnet.System.Object convertTo(PropertyAccessor pa, CultureInfo ci, com.belnevo.sfxnet.System.Object value, Type t);

@Override
public abstract com.belnevo.sfxnet.System.Object convertFrom(String value);

@Override
public abstract com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor pa, CultureInfo ci, String value);

@Override
public abstract com.belnevo.sfxnet.System.Object convertFrom2(String value);

@Override
public abstract String convertToString(CultureInfo culture,  com.belnevo.sfxnet.System.Object value);

@Override
public abstract String convertToString(com.belnevo.sfxnet.System.Object value);

/**
 * Builds a new assembly object on every call; nothing is cached, so two results are never the same
 * instance.
 */
public static Assembly GetAssembly()
{
	return new com.belnevo.sfxnet.Assemblies.System();
}
}
