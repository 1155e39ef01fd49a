/*
 * Attribute that stores one framework value of any type and returns it unchanged from getValue.
 * The Boolean, Int32, Double and String constructors only cast to Object and delegate, so they
 * convert nothing, and a null argument is stored as null.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ValueAttribute extends Attribute
{
    /**
     * Package-private, so classes in this package can read or replace the value without going
     * through getValue.
     */
    com.belnevo.sfxnet.System.Object value = null;
    public ValueAttribute(final com.belnevo.sfxnet.System.Object value)
    {
        this.value = value;
    }
    public ValueAttribute(final com.belnevo.sfxnet.System.Boolean value)
    {
        this((com.belnevo.sfxnet.System.Object)value);
    }
    public ValueAttribute(final Int32 value)
    {
        this((com.belnevo.sfxnet.System.Object)value);
    }
    public ValueAttribute(final com.belnevo.sfxnet.System.Double value)
    {
        this((com.belnevo.sfxnet.System.Object)value);
    }
    public ValueAttribute(final com.belnevo.sfxnet.System.String value)
    {
        this((com.belnevo.sfxnet.System.Object)value);
    }
    public com.belnevo.sfxnet.System.Object getValue()
    {
        return value;
    }
    public static Assembly GetAssembly()
    {
		return new com.belnevo.sfxnet.Assemblies.System();
    }
}
