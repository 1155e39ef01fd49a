package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;

/**
 * Paint context of a path gradient with only a centre and a surround colour: the colour runs
 * evenly from the centre to the edge of the bounds.
 */
class TwoColorPaintContext extends MultiStopPaintContext
{
	public TwoColorPaintContext(PointF centerPoint, Rectangle2D.Float bounds, Color centerColor, Color surroundColor, AffineTransform transform)
		throws NoninvertibleTransformException
	{
		// A transform that cannot be inverted fails here, with NoninvertibleTransformException,
		// before any painting.
		super(centerPoint, bounds, new Color[] { centerColor, surroundColor }, new float[] { 1f }, transform);
	}
}
