/*
 * Builds a stroked outline from only the first and last points of a shape's path, optionally
 * adding a custom triangle cap at either end. createStrokedShape walks the path to collect both
 * endpoints into a shared four-element array. buildStartCap and buildEndCap then place each cap's
 * shape at its endpoint, rotated along the segment, and overwrite that endpoint in the array with
 * a point taken from the cap. The resulting line and cap triangles are appended into one path,
 * which is saved as outline and then stroked by the inner BasicStroke. getOutline returns null
 * until createStrokedShape has run once.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Drawing2D.CustomLineCap;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;

public class CapStroke implements Stroke {

   private BasicStroke stroke;
   private CustomLineCap startCap;
   private CustomLineCap endCap;

   /**
    * When no dash array is given, the non-dashed BasicStroke constructor is used, which produces a
    * solid line.
    */
   public CapStroke(float width, int cap, int join, float miterLimit, float[] dash,
      float dash_phase, CustomLineCap startCap, CustomLineCap endCap) {
      if (dash == null) {
         stroke = new BasicStroke(width, cap, join, miterLimit);
      } else {
         stroke = new BasicStroke(width, cap, join, miterLimit, dash, dash_phase);
      }
      this.startCap = startCap;
      this.endCap = endCap;
   }

   /**
    * enpoints holds x1, y1, x2, y2. This method rewrites x1 and y1, so it has to run before the
    * line segment is built from the array.
    */
   private Shape buildStartCap(double[] enpoints) {
      if (startCap == null) {
         return null;
      }
      Shape source = (Shape) startCap.getCapShape();
      AffineTransform at = new AffineTransform();
      at.translate(enpoints[0], enpoints[1]);

      double angRad;
      // atan only covers -pi/2 to pi/2, so pi is added when the segment points left; for example,
      // start (0,0) and end (-1,0) give 0 + pi. A vertical segment divides by zero, and atan of
      // the infinite ratio gives plus or minus pi/2.
      angRad = Math.atan((enpoints[3] - enpoints[1])
         / (enpoints[2] - enpoints[0]));

      angRad += (enpoints[2] - enpoints[0] < 0 ? Math.PI : 0);
      at.rotate(angRad);

      Shape target = at.createTransformedShape(source);

      float[] coords = new float[6];
      PathIterator itr = target.getPathIterator(null);
      GeneralPath trianglePath = new GeneralPath();
      // Corners come from fixed path positions: the first, second and sixth segments form the
      // triangle, and the third segment's point becomes the new start point. The cap path
      // therefore needs at least six segments.
      itr.currentSegment(coords);
      trianglePath.moveTo(coords[0], coords[1]);
      itr.next();
      itr.currentSegment(coords);
      trianglePath.lineTo(coords[0], coords[1]);
      itr.next();
      itr.currentSegment(coords);
      enpoints[0] = coords[0];
      enpoints[1] = coords[1];
      itr.next();
      itr.next();
      itr.next();
      itr.currentSegment(coords);
      trianglePath.lineTo(coords[0], coords[1]);
      trianglePath.closePath();
      // The cap stores a clone, so later changes to the returned path do not alter the shape held
      // by the cap.
      startCap.setTransformedShape((Shape) trianglePath.clone());
      return trianglePath;
   }

   private Shape buildEndCap(double[] enpoints) {
      if (endCap == null) {
         return null;
      }
      Shape source = (Shape) endCap.getCapShape();
      AffineTransform at = new AffineTransform();
      at.translate(enpoints[2], enpoints[3]);
      double angRad;
      // This mirrors the start cap, but pi is added when the segment points right or straight
      // along x = 0. For example, (0,0) to (1,0) gives 0 + pi, which turns the cap back toward the
      // start.
      angRad = Math.atan((enpoints[3] - enpoints[1])
         / (enpoints[2] - enpoints[0]));
      angRad += (enpoints[2] - enpoints[0] >= 0 ? Math.PI : 0);
      at.rotate(angRad);
      Shape target = at.createTransformedShape(source);

      float[] coords = new float[6];
      PathIterator itr = target.getPathIterator(null);
      GeneralPath trianglePath = new GeneralPath();
      itr.currentSegment(coords);
      trianglePath.moveTo(coords[0], coords[1]);
      itr.next();
      itr.currentSegment(coords);
      trianglePath.lineTo(coords[0], coords[1]);
      itr.next();
      itr.currentSegment(coords);
      // The cap's third point replaces the end point, and the line built afterwards in
      // createStrokedShape ends there.
      enpoints[2] = coords[0];
      enpoints[3] = coords[1];
      itr.next();
      itr.next();
      itr.next();
      itr.currentSegment(coords);
      trianglePath.lineTo(coords[0], coords[1]);
      trianglePath.closePath();
      endCap.setTransformedShape((Shape) trianglePath.clone());
      return trianglePath;
   }

   private Shape outline = null;

   public Shape getOutline() {
      return outline;
   }

   public Shape createStrokedShape(Shape shape) {
      GeneralPath gp = new GeneralPath();
      PathIterator itr = shape.getPathIterator(null);
      double[] coords = new double[6];
      double[] ends = new double[4];
      // Only the first point and the point left in coords after the loop are used; every point in
      // between is read and discarded.
      itr.currentSegment(coords);
      ends[0] = coords[0];
      ends[1] = coords[1];
      while (!itr.isDone()) {
         itr.currentSegment(coords);
         itr.next();
      }
      ends[2] = coords[0];
      ends[3] = coords[1];
      Shape mainPath = null;
      Shape startCapPath = null;
      Shape endCapPath = null;
      // Both cap builders have to run before the Line2D is created, because each one moves its end
      // of the ends array to a cap point.
      startCapPath = buildStartCap(ends);
      endCapPath = buildEndCap(ends);
      mainPath = new Line2D.Double(ends[0], ends[1], ends[2], ends[3]);

      if (startCapPath != null) {
         gp.append(startCapPath, false);
      }
      gp.append(mainPath, false);
      if (endCapPath != null) {
         gp.append(endCapPath, false);

      }
      // closePath joins the path back to its start before the whole path is widened by the
      // BasicStroke.
      gp.closePath();

      outline = (Shape) gp.clone();

      return stroke.createStrokedShape(gp);
   }
}
