/*
 * Supplies a java.awt.Paint whose gradient is laid out from a center point within float bounds, in
 * one of three modes chosen by which fields are set: preset color stops, two end colors reshaped
 * by blend factors, or two plain end colors. The constructors fix the bounds and the transparency.
 * createContext joins the device transform with gradientTransform and passes colors and stop
 * widths to MultiStopPaintContext or TwoColorPaintContext. writeObject and readObject share one
 * fixed field order behind a version byte.
 */
package com.belnevo.sfxnet.internal;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

class BlendGradientPaint
	implements Paint, Serializable
{

	private static final long serialVersionUID = 2953257564690496406L;
	public Color getColor1()
	{
		return color1;
	}
	public Color getColor2()
	{
		return color2;
	}
	public Rectangle2D getBounds()
	{
		// Returns a clone, so a caller that changes the returned rectangle does not move this
		// paint's bounds.
		return (Rectangle2D)bounds.clone();
	}
	Color color1;
	Color color2;
	/**
	 * These stay null unless a constructor sets them. createContext tests presetColors first and
	 * blend second, so a non-null presetColors decides the mode even if blend is also set.
	 */
	com.belnevo.sfxnet.internal.ColorBlend presetColors = null;
	com.belnevo.sfxnet.internal.Blend blend = null;
	com.belnevo.sfxnet.System.Drawing.PointF centerPoint = null;
	Rectangle2D.Float bounds;
	int transparency;
	java.awt.geom.AffineTransform gradientTransform;
	public BlendGradientPaint(
	com.belnevo.sfxnet.System.Drawing.PointF centerPoint,
		Rectangle2D bounds,
		Color color1,
		Color color2,
		java.awt.geom.AffineTransform gradientTransform)
	{
		copyBounds(bounds);
		this.gradientTransform = gradientTransform;
		this.color1 = color1;
		this.color2 = color2;
		// opaque only when both end colors are fully opaque
		int a1 = color1.getAlpha();
		int a2 = color2.getAlpha();
		// Each alpha is 0 to 255, so the AND is 0xff only when both are 255; alphas of 255 and 128
		// give 128, hence TRANSLUCENT.
		transparency = ((a1 & a2) == 0xff) ? OPAQUE : TRANSLUCENT;
		this.centerPoint = centerPoint;
	}
	public BlendGradientPaint(
	com.belnevo.sfxnet.System.Drawing.PointF centerPoint,
		Rectangle2D bounds,
		Color color1,
		Color color2,
		com.belnevo.sfxnet.internal.Blend blend,
		java.awt.geom.AffineTransform gradientTransform)
	{
		this(centerPoint, bounds, color1, color2, gradientTransform);
		this.blend = blend;
	}
	public BlendGradientPaint(
	com.belnevo.sfxnet.System.Drawing.PointF centerPoint,
		Rectangle2D bounds,
		com.belnevo.sfxnet.internal.ColorBlend presetColors,
		java.awt.geom.AffineTransform gradientTransform)
	{
		copyBounds(bounds);
		this.gradientTransform = gradientTransform;
		buildPresetColors(presetColors);
		// Reads the normalized copy built by buildPresetColors, not the argument. The alphas of
		// the first and last stops decide transparency, and color1 and color2 stay null in this
		// mode.
		com.belnevo.sfxnet.System.Drawing.Color[] arr = this.presetColors.getColors();
		int a1 = arr[0].getA();
		int a2 = arr[arr.length - 1].getA();
		transparency = ((a1 & a2) == 0xff) ? OPAQUE : TRANSLUCENT;
		this.centerPoint = centerPoint;
	}
	public java.awt.PaintContext createContext(java.awt.image.ColorModel cm,
		Rectangle deviceBounds,
		java.awt.geom.Rectangle2D userBounds,
		java.awt.geom.AffineTransform xform,
		java.awt.RenderingHints hints)
	{
		// The context constructors can throw NoninvertibleTransformException, which is rethrown
		// below as IllegalArgumentException.
		try
		{
			java.awt.geom.AffineTransform tmpTransform = new 
				java.awt.geom.AffineTransform(xform);
			// Works on a copy so that concatenate leaves the caller's xform unchanged. The result
			// maps gradient space through gradientTransform first and then through xform.
			tmpTransform.concatenate(gradientTransform);
			if (presetColors != null)
			{
				float[] positions = presetColors.getPositions();
				float[] shares = new float[positions.length - 1];
				for (int i = 0; i < shares.length; i++)
				{
					// Each share is an interval's width times ten, stored back to front. Positions
					// {0, 0.25, 1} give widths 0.25 and 0.75, so the shares are {7.5, 2.5}.
					shares[shares.length - 1 - i] = (positions[i + 1] - positions[i]) * 10;
				}
				com.belnevo.sfxnet.System.Drawing.Color[] loadedColors = presetColors.getColors();
				Color[] colors = new Color[loadedColors.length];
				for (int i = 0; i < colors.length; i++)
				{
					// Colors are reversed the same way, so the last preset color comes first and
					// stays paired with the reversed shares.
					colors[colors.length - 1 - i] = loadedColors[i].toAwtColor();
				}
				return new MultiStopPaintContext(centerPoint, bounds,
					colors,
					shares,
					tmpTransform);
			} 
			else if (blend != null)
			{
				int argb1 = color1.getRGB();
				int argb2 = color2.getRGB();
				int a1 = (argb1 >> 24) & 0xff;
				int r1 = (argb1 >> 16) & 0xff;
				int g1 = (argb1 >>  8) & 0xff;
				int b1 = (argb1      ) & 0xff;
				int a2 = (argb2 >> 24) & 0xff;
				int r2 = (argb2 >> 16) & 0xff;
				int g2 = (argb2 >>  8) & 0xff;
				int b2 = (argb2      ) & 0xff;
				// the following values of the 'a', 'r', 
				// 'g', and 'b' variables would render a 
				// two-color paint, where A, R, G, and B 
				// vary evenly along the gradient.
				float a = a2 - a1;
				float r = r2 - r1;
				float g = g2 - g1;
				float b = b2 - b1;
				float[] factors = blend.getFactors();
				float[] positions = blend.getPositions();
				int[] argbArr = new int[factors.length];
				for (int i = 0; i < factors.length; i++)
				{
					// A blend factor f yields color1 at f = 1 and color2 at f = 0. With alphas 0
					// and 200 and f = 0.25, factor is 0.75 and the alpha is 0 + 200 * 0.75 = 150.
					float factor = 1 - factors[i];
					// Each channel is truncated by the int cast and packed back in ARGB order; new
					// Color(argb, true) below keeps the alpha byte.
					argbArr[i] = ((int)(a1 + a * factor) << 24) |
						((int)(r1 + r * factor) << 16) |
						((int)(g1 + g * factor) <<  8) |
						((int)(b1 + b * factor)      );
				}
				Color[] colors = new Color[argbArr.length];
				for (int i = 0; i < colors.length; i++)
				{
					colors[colors.length - 1 - i] = new Color(argbArr[i], true);
				}
				float[] shares = new float[positions.length - 1];
				for (int i = 0; i < shares.length; i++)
				{
					// These are the same reversed width-times-ten shares as in the preset branch,
					// here taken from the blend positions.
					shares[shares.length - 1 - i] = (positions[i + 1] - positions[i]) * 10;
				}
				return new MultiStopPaintContext(centerPoint, bounds,
					colors,
					shares,
					tmpTransform);
			} 
			else
			{
				return new TwoColorPaintContext(centerPoint, bounds,
					color1,
					color2,
					tmpTransform);
			}
		} 
		catch (java.awt.geom.NoninvertibleTransformException ex)
		{
			throw new IllegalArgumentException("transform should be invertible");
		}
	}
	public int getTransparency()
	{
		return transparency;
	}
	/**
	 * Rebuilds presetColors as a new ColorBlend. Positions after the first are clamped to 0..1 in
	 * the array from getPositions, and a stop equal to the entry before it is dropped along with
	 * its color. For example, {0, 0.5, 0.5, 1.2} becomes {0, 0.5, 1}, keeping colors 0, 1 and 3.
	 */
	private void buildPresetColors(com.belnevo.sfxnet.internal.ColorBlend presetColors)
	{
		Vector v = new Vector();
		Vector boundColors = new Vector();
		float[] presetBounds = presetColors.getPositions();
		com.belnevo.sfxnet.System.Drawing.Color[] presetLinearColors = 
 presetColors.getColors();
		v.add(new Float(presetBounds[0]));
		boundColors.add(presetLinearColors[0].copy());
		for (int i = 1; i < presetBounds.length; i++)
		{
			if (presetBounds[i] < 0)
			{
				presetBounds[i] = 0;
			}
			if (presetBounds[i] > 1)
			{
				presetBounds[i] = 1;
			}
			if (presetBounds[i] != presetBounds[i - 1])
			{
				v.add(new Float(presetBounds[i]));
				boundColors.add(presetLinearColors[i].copy());
			}
		}
		Float[] tmpPresetBounds = new Float[v.size()];
		v.copyInto(tmpPresetBounds);
		com.belnevo.sfxnet.System.Drawing.Color[] tmpPresetColors = 
			new com.belnevo.sfxnet.System.Drawing.Color[boundColors.size()];
		boundColors.copyInto(tmpPresetColors);
		float[] tmpBounds = new float[tmpPresetBounds.length];
		for (int i = 0; i < tmpPresetBounds.length; i++)
		{
			tmpBounds[i] = ((Float)tmpPresetBounds[i]).floatValue();
		}
		this.presetColors = new com.belnevo.sfxnet.internal.ColorBlend(tmpBounds.length);
		this.presetColors.setColors(tmpPresetColors);
		this.presetColors.setPositions(tmpBounds);
	}
	private void copyBounds(Rectangle2D bounds)
	{
		// Narrows the bounds to float precision in a new rectangle, so later changes to the
		// caller's rectangle are not seen here.
		this.bounds = new Rectangle2D.Float(
			(float) bounds.getX(),
			(float) bounds.getY(),
			(float) bounds.getWidth(),
			(float) bounds.getHeight());
	}
	/**
	 * The center point and transform are written last.
	 */
	private void writeObject(java.io.ObjectOutputStream out)
		throws IOException
	{
		// readObject reads this version byte and skips it; the field order below must match
		// readObject exactly.
		out.writeByte(1); //stream version
		out.writeObject(color1);
		out.writeObject(color2);
		out.writeObject(presetColors);
		out.writeObject(blend);
		out.writeFloat(bounds.x);
		out.writeFloat(bounds.y);
		out.writeFloat(bounds.width);
		out.writeFloat(bounds.height);
		out.writeInt(transparency);
		out.writeObject(centerPoint);
		out.writeObject(gradientTransform);
	}
	private void readObject(java.io.ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		in.readByte();
		color1 = (Color)in.readObject();
		color2 = (Color)in.readObject();
		presetColors = (com.belnevo.sfxnet.internal.ColorBlend)in.readObject();
		blend = (com.belnevo.sfxnet.internal.Blend)in.readObject();
		bounds = new Rectangle2D.Float();
		bounds.x = in.readFloat();
		bounds.y = in.readFloat();
		bounds.width = in.readFloat();
		bounds.height = in.readFloat();
		transparency = in.readInt();
		centerPoint = (com.belnevo.sfxnet.System.Drawing.PointF)in.readObject();
		gradientTransform = (java.awt.geom.AffineTransform)in.readObject();
	}
}
