/*
 * Mutable integer size value: setters change it in place, copy and copyValue give independent
 * instances, and _shallowCopyFrom overwrites this one from another Size.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * Integer width and height value type; equality and hashing compare both.
 */
public final class Size extends ValueType implements Serializable
{
	private static final long serialVersionUID = -6429211474427410383L;

	/**
	 * Shared mutable instance (0, 0); setters on it would change it for every caller.
	 */
	public static final Size DEFAULT = new Size();

	private int width;
	private int height;

	public Size()
	{
	}

	public Size(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public Size(java.awt.Dimension dimension)
	{
		// A null Dimension throws NullPointerException on the field access.
		this(dimension.width, dimension.height);
	}

	public int getWidth()
	{
		return width;
	}

	/**
	 * No range check: negative values are stored as given.
	 */
	public void setWidth(int value)
	{
		width = value;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value;
	}

	/**
	 * True when both width and height are 0.
	 */
	public boolean isEmpty()
	{
		return width == 0 && height == 0;
	}

	public java.awt.Dimension toAwtDimension()
	{
		// Returns a new Dimension each call, so changing it leaves this size alone.
		return new java.awt.Dimension(width, height);
	}

	public Size copy()
	{
		return new Size(width, height);
	}

	public Size copyFrom(Size obj)
	{
		// Overwrites this instance and returns it; the argument must be a Size or the cast throws.
		return (Size) _shallowCopyFrom(obj);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		Size from = (Size) obj;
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
		if (!(other instanceof Size))
		{
			return false;
		}
		Size that = (Size) other;
		return width == that.width && height == that.height;
	}

	@Override
	protected int computeHashCode()
	{
		// Swaps the halves of height before the XOR so swapped sizes differ: (1, 0) hashes to 1,
		// while (0, 1) hashes to 65536.
		return width ^ (height << 16 | height >>> 16);
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}
}
