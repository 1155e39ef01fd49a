/*
 * Builds a linear gradient paint from one of two descriptions: a list of color stops, or a start
 * and end color shaped by blend factors. Either description becomes stop colors plus relative
 * segment lengths for GradientPaintContext. The stops constructor fills colorBlend through
 * buildStops, and the other constructor fills startColor, endColor and blend. createContext checks
 * colorBlend first, then blend, and returns null when neither is set. Custom serialization writes
 * a version byte, transparency, the four point coordinates and the four object fields, and
 * readObject reads them back in that same order.
 */
package com.belnevo.sfxnet.internal;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class ColorGradientPaint implements Paint, Serializable {
   /**
    * Reported by getTransparency and carried through serialization; neither constructor assigns
    * it, so a newly built paint reports 0.
    */
   private int transparency;
   Point2D.Float startPoint;
   Point2D.Float endPoint;
   Color startColor;
   Color endColor;
   /**
    * Set only by the stops constructor; when present it takes precedence over blend in
    * createContext.
    */
   ColorBlend colorBlend;
   Blend blend;
   /**
    * Passed unchanged to every GradientPaintContext this paint creates.
    */
   int wrapMode;
   private static final long serialVersionUID = -8403562230407707784L;

   /**
    * The points must be Point2D.Float instances or the casts throw ClassCastException.
    */
   public ColorGradientPaint(Point2D start, Point2D end, Color startColor, Color endColor, Blend blend, int wrapMode) {
      this.startPoint = (Point2D.Float)start;
      this.endPoint = (Point2D.Float)end;
      this.startColor = startColor;
      this.endColor = endColor;
      this.blend = blend;
      this.wrapMode = wrapMode;
   }

   /**
    * Same cast rule as the other constructor; the stops are cleaned by buildStops.
    */
   public ColorGradientPaint(Point2D start, Point2D end, ColorBlend source, int wrapMode) {
      this.startPoint = (Point2D.Float)start;
      this.endPoint = (Point2D.Float)end;
      this.wrapMode = wrapMode;
      this.buildStops(source);
   }

   /**
    * The first stop is kept exactly as given. A later stop is dropped when its clamped position
    * equals the clamped value just before it, even if that earlier stop was itself dropped. For
    * positions {0, 1.5, 2.0} both later values clamp to 1, so the stops become {0, 1} with source
    * colors 0 and 1. sourceColors must be at least as long as the positions array.
    */
   private void buildStops(ColorBlend source) {
      float[] sourcePositions = source.getPositions();
      com.belnevo.sfxnet.System.Drawing.Color[] sourceColors = source.getColors();
      // A separate array, so clamping never writes into the source blend's positions.
      float[] clamped = new float[sourcePositions.length];

      for(int index = 0; index < sourcePositions.length; ++index) {
         clamped[index] = sourcePositions[index];
      }

      Vector positionList = new Vector();
      Vector colorList = new Vector();
      // Index 0 is read unconditionally, so an empty positions array throws
      // ArrayIndexOutOfBoundsException.
      positionList.add(clamped[0]);
      colorList.add(sourceColors[0].copy());

      // Clamp the following positions to [0, 1] and drop stops that repeat the previous position.
      for(int index = 1; index < clamped.length; ++index) {
         if (clamped[index] < 0.0F) {
            clamped[index] = 0.0F;
         }

         if (clamped[index] > 1.0F) {
            clamped[index] = 1.0F;
         }

         if (clamped[index] != clamped[index - 1]) {
            positionList.add(clamped[index]);
            colorList.add(sourceColors[index].copy());
         }
      }

      com.belnevo.sfxnet.System.Drawing.Color[] stopColors = new com.belnevo.sfxnet.System.Drawing.Color[colorList.size()];
      colorList.copyInto(stopColors);
      // Both lists grow together, so sizing by stopColors.length fits the positions too.
      Float[] boxedPositions = new Float[stopColors.length];
      positionList.copyInto(boxedPositions);
      float[] stopPositions = new float[boxedPositions.length];

      for(int index = 0; index < boxedPositions.length; ++index) {
         stopPositions[index] = boxedPositions[index];
      }

      this.colorBlend = new ColorBlend(stopColors.length);
      this.colorBlend.setColors(stopColors);
      this.colorBlend.setPositions(stopPositions);
   }

   /**
    * Of the arguments only transform is used; color model, bounds and hints do not change the
    * result.
    */
   public PaintContext createContext(ColorModel model, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform transform, RenderingHints hints) {
      if (this.colorBlend != null) {
         // n stops give n - 1 segments, each the position gap times 10; positions {0, 0.25, 1}
         // give lengths {2.5, 7.5}.
         float[] segments = new float[this.colorBlend.positions.length - 1];

         for(int index = 0; index < segments.length; ++index) {
            segments[index] = (this.colorBlend.positions[index + 1] - this.colorBlend.positions[index]) * 10.0F;
         }

         com.belnevo.sfxnet.System.Drawing.Color[] stopColors = this.colorBlend.getColors();
         Color[] awtColors = new Color[stopColors.length];

         for(int index = 0; index < stopColors.length; ++index) {
            awtColors[index] = stopColors[index].toAwtColor();
         }

         try {
            // Both branches pass true for cyclic, so contexts made here mirror the stops and fill
            // through the wrapping path.
            return new GradientPaintContext(this.startPoint, this.endPoint, segments, awtColors, transform, true, this.wrapMode);
         } catch (NoninvertibleTransformException e) {
            // createContext declares no checked exceptions, so a singular transform is rethrown
            // wrapped.
            throw new ManagedException(e);
         }
      } else if (this.blend != null) {
         int startRgb = this.startColor.getRGB();
         int endRgb = this.endColor.getRGB();
         int startAlpha = startRgb >> 24 & 255;
         int startRed = startRgb >> 16 & 255;
         int startGreen = startRgb >> 8 & 255;
         int startBlue = startRgb & 255;
         int deltaAlpha = (endRgb >> 24 & 255) - startAlpha;
         int deltaRed = (endRgb >> 16 & 255) - startRed;
         int deltaGreen = (endRgb >> 8 & 255) - startGreen;
         int deltaBlue = (endRgb & 255) - startBlue;
         float[] factors = this.blend.getFactors();
         float[] positions = this.blend.getPositions();
         float[] paddedFactors;
         float[] paddedPositions;
         int index;
         // Make the blend start at position 0.
         if (positions[0] != 0.0F) {
            // Padding puts a factor-0 stop, which is the start color, in front; positions {0.5, 1}
            // with factors {0.3, 1} become {0, 0.5, 1} and {0, 0.3, 1}.
            paddedFactors = new float[factors.length + 1];
            paddedFactors[0] = 0.0F;

            for(index = 1; index < paddedFactors.length; ++index) {
               paddedFactors[index] = factors[index - 1];
            }

            paddedPositions = new float[positions.length + 1];
            paddedPositions[0] = 0.0F;

            for(index = 1; index < paddedPositions.length; ++index) {
               paddedPositions[index] = positions[index - 1];
            }

            factors = paddedFactors;
            positions = paddedPositions;
         }

         index = 0;
         int[] rgbValues = new int[factors.length];

         for(int stop = 0; stop < factors.length; ++stop) {
            float factor = factors[stop];
            // Each channel is start + delta * factor, truncated toward zero; red going from 200 to
            // 100 at factor 0.3 gives 170, and factors 0 and 1 give the two end colors.
            rgbValues[stop] = (int)(startAlpha + deltaAlpha * factor) << 24 | (int)(startRed + deltaRed * factor) << 16 | (int)(startGreen + deltaGreen * factor) << 8 | (int)(startBlue + deltaBlue * factor);
         }

         Color[] stopColors = new Color[rgbValues.length];

         for(int stop = 0; stop < stopColors.length; ++stop) {
            // Color(int, true) keeps the top byte, so the alpha computed above is applied to each
            // stop.
            stopColors[stop] = new Color(rgbValues[stop], true);
         }

         // Uses the possibly padded positions, so there is always one fewer segment than stop
         // colors.
         float[] segments = new float[positions.length - 1];

         for(int stop = 0; stop < segments.length; ++stop) {
            segments[stop] = (positions[stop + 1] - positions[stop]) * 10.0F;
         }

         try {
            return new GradientPaintContext(this.startPoint, this.endPoint, segments, stopColors, transform, true, this.wrapMode);
         } catch (NoninvertibleTransformException e) {
            throw new ManagedException(e);
         }
      } else {
         return null;
      }
   }

   public int getTransparency() {
      return this.transparency;
   }

   /**
    * The leading byte is a format marker that readObject consumes first.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.writeByte(1);
      stream.writeInt(this.transparency);
      stream.writeFloat(this.startPoint.x);
      stream.writeFloat(this.startPoint.y);
      stream.writeFloat(this.endPoint.x);
      stream.writeFloat(this.endPoint.y);
      stream.writeObject(this.startColor);
      stream.writeObject(this.endColor);
      stream.writeObject(this.colorBlend);
      stream.writeObject(this.blend);
   }

   /**
    * Rebuilds the points as new Point2D.Float objects and reads fields in exactly the order
    * writeObject writes them, so the two must change together.
    */
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      int version = stream.readByte();
      this.transparency = stream.readInt();
      this.startPoint = new Point2D.Float();
      this.startPoint.x = stream.readFloat();
      this.startPoint.y = stream.readFloat();
      this.endPoint = new Point2D.Float();
      this.endPoint.x = stream.readFloat();
      this.endPoint.y = stream.readFloat();
      this.startColor = (Color)stream.readObject();
      this.endColor = (Color)stream.readObject();
      this.colorBlend = (ColorBlend)stream.readObject();
      this.blend = (Blend)stream.readObject();
   }
}
