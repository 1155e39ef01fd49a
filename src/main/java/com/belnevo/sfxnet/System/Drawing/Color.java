package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ColorFactory;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * ARGB colour value wrapping an immutable java.awt.Color, with an optional name. The empty colour
 * (the default value) is told apart from transparent black by a flag, as in the framework.
 */
public final class Color extends ValueType implements Serializable
{
	private static final long serialVersionUID = -2154380127344725437L;

	/**
	 * The default colour value: no colour, ARGB 0, name "0".
	 */
	public static final Color Empty = new Color();

	public static final Color White = new Color("White", java.awt.Color.WHITE);

	private java.awt.Color color;
	private String name;
	private boolean empty;

	/**
	 * The empty colour.
	 */
	public Color()
	{
		// This is ARGB 0, the same value as transparent black; only the empty flag tells the two
		// apart in equalsValue and getName.
		this.color = new java.awt.Color(0, 0, 0, 0);
		this.empty = true;
	}

	/**
	 * Colour from components; alpha comes last.
	 */
	public Color(int r, int g, int b, int a)
	{
		this.color = new java.awt.Color(r, g, b, a);
	}

	public Color(java.awt.Color color)
	{
		this.color = color;
	}

	/**
	 * A named colour; the name is what getName and the converters report.
	 */
	public Color(String name, java.awt.Color color)
	{
		this.name = name;
		this.color = color;
	}

	/**
	 * A known colour (any case) gives its table entry; any other name gives a named colour with
	 * ARGB 0.
	 */
	public static Color fromName(String name)
	{
		int knownColor = ColorFactory.indexOf(name);
		// An index of 0 is taken to mean the name is not a known colour.
		if (knownColor != 0)
		{
			return ColorFactory.fromIndex(knownColor);
		}
		// An unknown name is kept, so isNamedColor is true and getName returns it, but every
		// component is 0 and the colour is not empty.
		return new Color(name, new java.awt.Color(0, 0, 0, 0));
	}

	public java.awt.Color toAwtColor()
	{
		return color;
	}

	public int getA()
	{
		return color.getAlpha();
	}

	public int getR()
	{
		return color.getRed();
	}

	public int getG()
	{
		return color.getGreen();
	}

	public int getB()
	{
		return color.getBlue();
	}

	public boolean isEmpty()
	{
		return empty;
	}

	public boolean isNamedColor()
	{
		return name != null;
	}

	/**
	 * The name of a named colour, "0" for the empty colour, else the ARGB value in lower-case hex.
	 */
	public String getName()
	{
		if (name != null)
		{
			return name;
		}
		if (empty)
		{
			return "0";
		}
		// Alpha is in the top byte and leading zeros are dropped: opaque red gives "ffff0000", and
		// fully transparent blue gives "ff".
		return Integer.toHexString(color.getRGB());
	}

	public Color copy()
	{
		// A fresh empty colour takes all three fields from this one, including the empty flag. The
		// AWT colour object is shared, which holds because java.awt.Color is immutable.
		return (Color) new Color()._shallowCopyFrom(this);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		Color from = (Color) obj;
		this.color = from.color;
		this.name = from.name;
		this.empty = from.empty;
		return this;
	}

	@Override
	public ValueType copyValue()
	{
		return copy();
	}

	/**
	 * Equal when value, emptiness and name match: a named "Red" differs from an unnamed red.
	 */
	@Override
	protected boolean equalsValue(com.belnevo.sfxnet.System.Object other)
	{
		if (!(other instanceof Color))
		{
			return false;
		}
		Color that = (Color) other;
		return this.empty == that.empty && this.color.getRGB() == that.color.getRGB()
				&& (this.name == null ? that.name == null : this.name.equals(that.name));
	}

	@Override
	protected int computeHashCode()
	{
		// Equal colours have equal RGB, name and flag, so this hash stays consistent with
		// equalsValue.
		return color.getRGB() ^ (name == null ? 0 : name.hashCode()) ^ (empty ? 1 : 0);
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static Color getNETObject(java.awt.Color val)
		{
			if (val == null)
			{
				return null;
			}
			// The result is unnamed and not empty, even for transparent black.
			return new Color(val);
		}

		public static java.awt.Color getAPIObject(Color val)
		{
			if (val == null)
			{
				return null;
			}
			return val.toAwtColor();
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject((java.awt.Color) obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject((Color) obj);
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
