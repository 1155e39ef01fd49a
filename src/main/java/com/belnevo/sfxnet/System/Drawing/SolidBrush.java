/*
 * Single-colour brush whose paint is the AWT colour of the Color it holds.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.Serializable;

/**
 * A brush of one colour.
 */
public final class SolidBrush extends Brush implements Serializable
{
	private static final long serialVersionUID = -1913418430553186338L;

	private final Color color;

	public SolidBrush(Color color)
	{
		this.color = color;
	}

	public SolidBrush(java.awt.Color color)
	{
		// Wraps the AWT colour in a new unnamed Color.
		this(new Color(color));
	}

	public Color getColor()
	{
		return color;
	}

	@Override
	public java.awt.Paint getPaint()
	{
		return color.toAwtColor();
	}

	public com.belnevo.sfxnet.System.Object Clone()
	{
		// The copy shares this brush's Color object rather than copying it.
		return new SolidBrush(color);
	}

	/**
	 * Empty body; disposal changes nothing, so the brush stays usable.
	 */
	public void dispose()
	{
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}
}
