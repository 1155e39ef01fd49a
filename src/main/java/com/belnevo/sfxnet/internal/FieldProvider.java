/*
 * Contract for objects that expose an array of PropertyInfo entries.
 */
package com.belnevo.sfxnet.internal;

public interface FieldProvider
{
	PropertyInfo[] getFields();
}
