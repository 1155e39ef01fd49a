/*
 * Abstract base holding one mutable int that subclasses set at construction and callers read or
 * replace through getValue and setValue.
 */
package com.belnevo.sfxnet.internal;

public abstract class ValueHolder extends com.belnevo.sfxnet.System.Object
{
	private int value;

	protected ValueHolder(int value)
	{
		this.value = value;
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms(); }
	public int getValue()
	{
		return this.value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}
}
