/*
 * Fills rasters for a linear gradient by table lookup. The constructor mirrors the stops when
 * cyclic, reverses them when the start lands right of the end in device space, and samples every
 * segment into the packed-ARGB table gradient. It also folds the inverse transform and the
 * start-to-end vector into gradientX, gradientY and gradientOffset, so a device pixel's table
 * index is a linear function of its coordinates. getRaster reuses the saved raster while it is
 * large enough, then steps each row by gradientX: fillCyclic wraps the index and fillClamped holds
 * the end colors.
 */
package com.belnevo.sfxnet.internal;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.image.ColorModel;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.awt.image.SinglePixelPackedSampleModel;

class GradientPaintContext implements PaintContext {
   // Change of the gradient index per device pixel in x and y, and its value at the origin.
   float gradientX;
   float gradientY;
   float gradientOffset;
   /**
    * Packed ARGB samples; after scaling, the start point indexes entry 0 and the end point the
    * last entry.
    */
   int[] gradient;
   float[] segmentLengths;
   /**
    * 24-bit RGB packing with no alpha channel, shared by all contexts whose stops are opaque.
    */
   static ColorModel xrgbmodel = new DirectColorModel(24, 16711680, '\uff00', 255);
   /**
    * Reused by getRaster while at least as wide and tall as requested; dispose drops it.
    */
   Raster saved;
   ColorModel model;
   boolean cyclic;
   static int instances = 0;
   int wrapMode;

   public GradientPaintContext(Point2D.Float start, Point2D.Float end, float[] segmentLengths, Color[] colors, AffineTransform transform, boolean cyclic, int wrapMode) throws NoninvertibleTransformException {
      this.cyclic = cyclic;
      this.wrapMode = wrapMode;
      // Mirroring moves end to 2 * end - start, so end (10, 0) from start (0, 0) becomes (20, 0).
      // Colors {A, B, C} become {A, B, C, B, A}, and lengths {a, b} become {a/2, b/2, b/2, a/2},
      // keeping their total.
      if (cyclic) {
         // Mirror the gradient so that it runs forward and back over twice the distance.
         end = (Point2D.Float)end.clone();
         end.x += end.x - start.x;
         end.y += end.y - start.y;
         Color[] mirroredColors = new Color[colors.length * 2 - 1];
         System.arraycopy(colors, 0, mirroredColors, 0, colors.length);

         int index;
         for(index = 0; index < colors.length - 1; ++index) {
            mirroredColors[colors.length + index] = colors[colors.length - index - 2];
         }

         float[] mirroredLengths = new float[segmentLengths.length * 2];

         for(index = 0; index < segmentLengths.length; ++index) {
            mirroredLengths[index] = segmentLengths[index] / 2.0F;
         }

         for(index = 0; index < segmentLengths.length; ++index) {
            mirroredLengths[segmentLengths.length + index] = segmentLengths[segmentLengths.length - index - 1] / 2.0F;
         }

         segmentLengths = mirroredLengths;
         colors = mirroredColors;
      }

      // A singular transform throws NoninvertibleTransformException here, before any table is
      // built.
      AffineTransform inverse = transform.createInverse();
      Point2D.Float deviceStart = new Point2D.Float();
      Point2D.Float deviceEnd = new Point2D.Float();
      transform.transform(start, deviceStart);
      transform.transform(end, deviceEnd);
      // Points, colors and lengths are reversed together, which describes the same gradient from
      // the other end.
      if (deviceStart.x > deviceEnd.x) {
         Point2D.Float swap = start;
         start = end;
         end = swap;
         float[] reversedLengths = new float[segmentLengths.length];
         Color[] reversedColors = new Color[colors.length];

         int index;
         for(index = 0; index < reversedLengths.length; ++index) {
            reversedLengths[index] = segmentLengths[reversedLengths.length - index - 1];
         }

         for(index = 0; index < reversedColors.length; ++index) {
            reversedColors[index] = colors[reversedColors.length - index - 1];
         }

         segmentLengths = reversedLengths;
         colors = reversedColors;
      }

      this.segmentLengths = segmentLengths;
      double[] matrix = new double[6];
      inverse.getMatrix(matrix);
      float m00 = (float)matrix[0];
      float m10 = (float)matrix[1];
      float m01 = (float)matrix[2];
      float m11 = (float)matrix[3];
      float m02 = (float)matrix[4];
      float m12 = (float)matrix[5];
      float dx = end.x - start.x;
      float dy = end.y - start.y;
      float lengthSquared = dx * dx + dy * dy;
      // A device pixel p maps to user point q = inverse(p), whose index is t = (q - start) · d /
      // |d|², 0 at start and 1 at end. gradientX and gradientY are the change in t per device
      // pixel in x and y, and gradientOffset is t at the device origin. Identity transform, start
      // (0, 0) and end (100, 0) give 0.01, 0 and 0, so pixel x = 50 has t = 0.5.
      this.gradientX = m00 * dx / lengthSquared + m10 * dy / lengthSquared;
      this.gradientY = m01 * dx / lengthSquared + m11 * dy / lengthSquared;
      this.gradientOffset = (m02 - start.x) * dx / lengthSquared + (m12 - start.y) * dy / lengthSquared;
      int segmentCount = segmentLengths.length;
      // Starting at 1 means lengths are measured against min(1, shortest segment).
      float shortest = 1.0F;

      for(int index = 0; index < segmentCount; ++index) {
         shortest = shortest > segmentLengths[index] ? segmentLengths[index] : shortest;
      }

      // Starts as opaque black and ANDs in every stop color, so its top byte stays 255 only when
      // all stops are fully opaque.
      int combinedRgb = -16777216;
      int[][] segmentPixels = new int[segmentCount][];
      int totalLength = 1;
      int startRgb = 0;
      int endRgb = 0;

      // Each segment gets a number of samples proportional to its length.
      for(int segment = 0; segment < segmentCount; ++segment) {
         // 255 samples per reference unit, capped at 999999. Mirrored lengths {1.25, 3.75, 3.75,
         // 1.25} leave shortest at 1 and give 318, 956, 956 and 318 steps, so with the extra final
         // slot the table holds 2549 entries.
         int steps = (int)(segmentLengths[segment] / shortest * 255.0F);
         if (steps > 999999) {
            steps = 999999;
         }

         totalLength += steps;
         segmentPixels[segment] = new int[steps];
         // Samples run from the segment's start color toward, but not reaching, its end color,
         // which the next segment's first sample supplies; 4 steps with red 0 to 100 give 0, 25,
         // 50 and 75.
         float stepFraction = 1.0F / steps;
         startRgb = colors[segment].getRGB();
         endRgb = colors[segment + 1].getRGB();
         int startAlpha = startRgb >> 24 & 255;
         int startRed = startRgb >> 16 & 255;
         int startGreen = startRgb >> 8 & 255;
         int startBlue = startRgb & 255;
         int deltaAlpha = (endRgb >> 24 & 255) - startAlpha;
         int deltaRed = (endRgb >> 16 & 255) - startRed;
         int deltaGreen = (endRgb >> 8 & 255) - startGreen;
         int deltaBlue = (endRgb & 255) - startBlue;
         combinedRgb = combinedRgb & startRgb & endRgb;

         for(int step = 0; step < steps; ++step) {
            segmentPixels[segment][step] = (int)(startAlpha + step * deltaAlpha * stepFraction) << 24 | (int)(startRed + step * deltaRed * stepFraction) << 16 | (int)(startGreen + step * deltaGreen * stepFraction) << 8 | (int)(startBlue + step * deltaBlue * stepFraction);
         }
      }

      this.gradient = new int[totalLength];
      int offset = 0;

      for(int segment = 0; segment < segmentCount; ++segment) {
         System.arraycopy(segmentPixels[segment], 0, this.gradient, offset, segmentPixels[segment].length);
         offset += segmentPixels[segment].length;
      }

      // The final slot holds the exact last stop color rather than an interpolated value.
      this.gradient[this.gradient.length - 1] = colors[colors.length - 1].getRGB();
      int lastIndex = this.gradient.length - 1;
      // Scaling t from 0..1 to 0..lastIndex makes the linear function yield table indices; with
      // 2549 entries, t = 0.5 gives index 1274.
      this.gradientX *= (float)lastIndex;
      this.gradientY *= (float)lastIndex;
      this.gradientOffset *= (float)lastIndex;
      // All stops opaque: a model without alpha is enough.
      if (combinedRgb >>> 24 == 255) {
         this.model = xrgbmodel;
      } else {
         this.model = ColorModel.getRGBdefault();
      }

   }

   public void dispose() {
      this.saved = null;
   }

   public ColorModel getColorModel() {
      return this.model;
   }

   public Raster getRaster(int x, int y, int width, int height) {
      Raster raster = this.saved;
      if (raster == null || raster.getWidth() < width || raster.getHeight() < height) {
         raster = this.getColorModel().createCompatibleWritableRaster(width, height);
         this.saved = raster;
      }

      // Both color models chosen above are packed-int DirectColorModels, so the raster has a
      // DataBufferInt and a SinglePixelPackedSampleModel, as these casts require.
      DataBufferInt dataBuffer = (DataBufferInt)raster.getDataBuffer();
      int[] pixels = dataBuffer.getBankData()[0];
      int offset = dataBuffer.getOffset();
      SinglePixelPackedSampleModel sampleModel = (SinglePixelPackedSampleModel)raster.getSampleModel();
      // Skips the scanline part beyond width, nonzero when a wider cached raster is reused.
      int rowAdjust = sampleModel.getScanlineStride() - width;
      if (!this.cyclic) {
         this.fillClamped(pixels, offset, rowAdjust, width, height, (float)x, (float)y);
      } else {
         this.fillCyclic(pixels, offset, rowAdjust, width, height, (float)x, (float)y);
      }

      return raster;
   }

   void fillCyclic(int[] pixels, int offset, int rowAdjust, int width, int height, float x, float y) {
      int segmentCount = this.segmentLengths.length;
      float rowStart = 0.0F;
      float rowEnd = 0.0F;
      int pixel = 0;
      float fraction = 0.0F;
      int color = 0;
      int rowLimit = offset + width;
      float maxIndex = (float)(this.gradient.length - 1);

      for(int row = 0; row < height; ++row) {
         // Java's float % keeps the dividend's sign, so a negative remainder is moved into [0,
         // maxIndex); with maxIndex 2548, -100 becomes 2448.
         float start = (this.gradientX * x + this.gradientY * (y + (float)row) + this.gradientOffset) % maxIndex;
         if (start < 0.0F) {
            start = maxIndex + start;
         }

         float position = start;

         while(offset < rowLimit) {
            // Index maxIndex itself is valid because the table holds maxIndex + 1 entries; once
            // past it the position wraps and the row continues.
            while(position <= maxIndex && offset < rowLimit) {
               pixels[offset++] = this.gradient[(int)position];
               position += this.gradientX;
            }

            position %= maxIndex;
         }

         offset += rowAdjust;
         rowLimit = offset + width;
      }

   }

   /**
    * Each row falls into one of three cases: wholly at or past the end, wholly at or before the
    * start, or crossing the table.
    */
   void fillClamped(int[] pixels, int offset, int rowAdjust, int width, int height, float x, float y) {
      int segmentCount = this.segmentLengths.length;
      float rowStart = 0.0F;
      float rowEnd = 0.0F;
      float fraction = 0.0F;
      int pixel = 0;
      float step = 0.0F;
      int color = 0;
      int rowLimit = offset + width;
      float maxIndex = (float)(this.gradient.length - 1);

      for(int row = 0; row < height; ++row) {
         float first = this.gradientX * x + this.gradientY * (y + (float)row) + this.gradientOffset;
         float last = first + this.gradientX * (float)width;
         int fillColor;
         if (first >= maxIndex) {
            fillColor = this.gradient[(int)maxIndex];

            while(offset < rowLimit) {
               pixels[offset++] = fillColor;
            }
         } else if (last <= 0.0F) {
            fillColor = this.gradient[0];

            while(offset < rowLimit) {
               pixels[offset++] = fillColor;
            }
         } else {
            float position = first;
            fillColor = this.gradient[0];

            // Pixels at index 0 or below take the first color; with first = -10 and gradientX = 2,
            // positions -10 through 0 fill six pixels before lookups begin at 2.
            while(position <= 0.0F && offset < rowLimit) {
               pixels[offset++] = fillColor;
               position += this.gradientX;
            }

            while(position <= maxIndex && offset < rowLimit) {
               pixels[offset++] = this.gradient[(int)position];
               position += this.gradientX;
            }

            // Whatever remains of the row past the table takes the last color.
            fillColor = this.gradient[(int)maxIndex];

            while(offset < rowLimit) {
               pixels[offset++] = fillColor;
            }
         }

         offset += rowAdjust;
         rowLimit = offset + width;
      }

   }
}
