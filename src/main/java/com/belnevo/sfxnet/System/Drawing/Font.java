package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AbstractObject;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.io.Serializable;

/**
 * A font over java.awt.Font. A font made from a name and size holds the size in points, and
 * Graphics scales it by dpi/72 when drawing (requiresScaling); a font taken from an AWT component
 * is already in device units and is used as it is.
 */
public final class Font extends AbstractObject implements Serializable
{
	private static final long serialVersionUID = -3591727421386475380L;

	private final java.awt.Font nativeFont;
	private final boolean inPoints;

	public Font(String name, float size)
	{
		this(name, size, java.awt.Font.PLAIN);
	}

	/**
	 * @param style the AWT style bits: 1 bold, 2 italic
	 */
	public Font(String name, float size, int style)
	{
		// A size-1 font is built first and then resized, because the AWT constructor takes only an
		// int size. deriveFont keeps a fractional size such as 10.5.
		this.nativeFont = new java.awt.Font(name, style, 1).deriveFont(size);
		this.inPoints = true;
	}

	/**
	 * Only the resolver uses this. The AWT font's size is taken as device units, so
	 * requiresScaling is false.
	 */
	private Font(java.awt.Font font)
	{
		this.nativeFont = font;
		this.inPoints = false;
	}

	public java.awt.Font getNativeFont()
	{
		return nativeFont;
	}

	/**
	 * True when the size is in points, so drawing converts it to device units at the dpi.
	 */
	public boolean requiresScaling()
	{
		return inPoints;
	}

	public String getName()
	{
		return nativeFont.getName();
	}

	public float getSize()
	{
		// This is the float size, so a fractional point size survives; getSize would round it.
		return nativeFont.getSize2D();
	}

	public int getStyle()
	{
		return nativeFont.getStyle();
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static Font getNETObject(java.awt.Font val)
		{
			if (val == null)
			{
				return null;
			}
			return new Font(val);
		}

		public static java.awt.Font getAPIObject(Font val)
		{
			if (val == null)
			{
				return null;
			}
			return val.getNativeFont();
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject((java.awt.Font) obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject((Font) obj);
		}

		public static ObjectResolver getResolver()
		{
			if (instance == null)
			{
				instance = new Resolver();
			}
			return instance;
		}
	}
}
