/*
 * Floating-point size with no setters; its fields change only through _shallowCopyFrom, and copy
 * or copyValue give new instances.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * Floating-point width and height value type.
 */
public final class SizeF extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1535226932117823012L;

	/**
	 * Shared instance (0, 0).
	 */
	public static final SizeF EMPTY = new SizeF();

	private float width;
	private float height;

	public SizeF()
	{
	}

	public SizeF(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	/**
	 * True when both width and height are 0.
	 */
	public boolean isEmpty()
	{
		// Uses ==, so -0f counts as zero here.
		return width == 0f && height == 0f;
	}

	public SizeF copy()
	{
		return new SizeF(width, height);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// The argument must be a SizeF or the cast throws ClassCastException.
		SizeF from = (SizeF) obj;
		width = from.width;
		height = from.height;
		return this;
	}

	@Override
	public ValueType copyValue()
	{
		return copy();
	}

	@Override
	protected boolean equalsValue(com.belnevo.sfxnet.System.Object other)
	{
		if (!(other instanceof SizeF))
		{
			return false;
		}
		SizeF that = (SizeF) other;
		return width == that.width && height == that.height;
	}

	@Override
	protected int computeHashCode()
	{
		// Hashes the raw bit patterns, so swapped sides hash alike and equal sides such as (2, 2)
		// hash to 0.
		return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}
}
