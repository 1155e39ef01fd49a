package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Paint context of the path gradient: a pixel's colour depends on how far it lies from the centre
 * point towards the edge of the bounds, along the ray from the centre through the pixel (0 at the
 * centre, 1 on the edge). colors[0] is the centre colour and each share is the length of the next
 * segment outwards; pixels beyond the edge are left transparent, as the framework paints nothing
 * outside the path.
 */
class MultiStopPaintContext implements PaintContext
{
	private final float centerX;
	private final float centerY;
	private final Rectangle2D.Float bounds;
	private final int[] colors;
	/**
	 * Segment ends as fractions of the centre-to-edge distance; the last is 1.
	 */
	private final float[] stops;
	private final AffineTransform inverse;

	public MultiStopPaintContext(PointF centerPoint, Rectangle2D.Float bounds, Color[] colors, float[] shares, AffineTransform transform)
		throws NoninvertibleTransformException
	{
		this.bounds = bounds;
		if (centerPoint == null)
		{
			// Without a centre point, the gradient starts in the middle of the bounds.
			centerX = (float) bounds.getCenterX();
			centerY = (float) bounds.getCenterY();
		}
		else
		{
			centerX = centerPoint.getX();
			centerY = centerPoint.getY();
		}
		// colorAt reads colors[i + 1], so colors needs exactly one more entry than shares.
		this.colors = new int[colors.length];
		for (int i = 0; i < colors.length; i++)
		{
			// getRGB gives packed ARGB, which matches the default RGB colour model of
			// getColorModel.
			this.colors[i] = colors[i].getRGB();
		}
		float total = 0f;
		for (int i = 0; i < shares.length; i++)
		{
			total += shares[i];
		}
		this.stops = new float[shares.length];
		float sum = 0f;
		for (int i = 0; i < shares.length; i++)
		{
			sum += shares[i];
			// Running sums give the stops: shares 1, 1, 2 give 0.25, 0.5 and 1. All-zero shares
			// put every stop at 1.
			stops[i] = (total == 0f) ? 1f : sum / total;
		}
		// The transform is inverted once here, so a singular transform fails at construction
		// rather than during painting.
		this.inverse = transform.createInverse();
	}

	public void dispose()
	{
	}

	public ColorModel getColorModel()
	{
		return ColorModel.getRGBdefault();
	}

	public Raster getRaster(int x, int y, int width, int height)
	{
		// A raster in the default ARGB model, so each row holds packed ints.
		WritableRaster raster = getColorModel().createCompatibleWritableRaster(width, height);
		int[] row = new int[width];
		Point2D.Float device = new Point2D.Float();
		Point2D.Float user = new Point2D.Float();
		for (int j = 0; j < height; j++)
		{
			for (int i = 0; i < width; i++)
			{
				// The pixel centre is sampled, hence the 0.5 offset.
				device.setLocation(x + i + 0.5f, y + j + 0.5f);
				inverse.transform(device, user);
				row[i] = colorAt(fractionToEdge(user.x, user.y));
			}
			raster.setDataElements(0, j, width, 1, row);
		}
		return raster;
	}

	/**
	 * 0 at the centre, 1 on the edge of the bounds, more than 1 outside (or -1 when the centre lies
	 * outside the bounds in that direction).
	 */
	private float fractionToEdge(float px, float py)
	{
		float dx = px - centerX;
		float dy = py - centerY;
		// The centre itself, where the ray has no direction.
		if (dx == 0f && dy == 0f)
		{
			return 0f;
		}
		// The edge is met at centre + s * (dx, dy); the pixel itself is at s = 1.
		float s = Float.POSITIVE_INFINITY;
		// The smallest s wins: it marks the first side of the bounds the ray reaches.
		if (dx > 0f)
			s = Math.min(s, (bounds.x + bounds.width - centerX) / dx);
		else if (dx < 0f)
			s = Math.min(s, (bounds.x - centerX) / dx);
		if (dy > 0f)
			s = Math.min(s, (bounds.y + bounds.height - centerY) / dy);
		else if (dy < 0f)
			s = Math.min(s, (bounds.y - centerY) / dy);
		// s <= 0 when the centre lies on or beyond that edge, so there is nothing to paint in that
		// direction.
		if (s <= 0f)
		{
			return -1f;
		}
		// With the centre at 0, the edge at 10 and the pixel at 5, s = 2, giving 0.5.
		return 1f / s;
	}

	private int colorAt(float t)
	{
		// Points beyond the edge, and the -1 case, are painted as transparent (0).
		if (t < 0f || t > 1f)
		{
			return 0;
		}
		float start = 0f;
		for (int i = 0; i < stops.length; i++)
		{
			if (t <= stops[i])
			{
				float length = stops[i] - start;
				// A zero-length segment shows its outer colour in full.
				float f = (length == 0f) ? 1f : (t - start) / length;
				return interpolate(colors[i], colors[i + 1], f);
			}
			start = stops[i];
		}
		// Reached only when shares is empty; then every pixel inside the bounds gets the last
		// colour.
		return colors[colors.length - 1];
	}

	private static int interpolate(int c1, int c2, float f)
	{
		// >>> keeps alpha unsigned; the other channels are shifted and masked to 0-255.
		int a = channel(c1 >>> 24, c2 >>> 24, f);
		int r = channel((c1 >> 16) & 0xff, (c2 >> 16) & 0xff, f);
		int g = channel((c1 >> 8) & 0xff, (c2 >> 8) & 0xff, f);
		int b = channel(c1 & 0xff, c2 & 0xff, f);
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	private static int channel(int v1, int v2, float f)
	{
		// Going from 0 to 255 at f = 0.5 gives 127.5, which rounds to 128.
		return Math.round(v1 + (v2 - v1) * f);
	}
}
