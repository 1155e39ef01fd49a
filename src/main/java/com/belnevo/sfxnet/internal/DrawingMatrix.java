/*
 * Wraps one mutable AffineTransform that every operation edits in place. rotate, scale and
 * translate build a transform and append takes another matrix's, each combined through multiply.
 * In multiply, order 0 is the default of every short overload. The point methods map arrays in
 * place by replacing each element with a new transformed point. After dispose the transform is
 * null, so methods that dereference it throw NullPointerException, while getMatrix returns six
 * zeros.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DrawingMatrix extends AbstractObject implements Disposable, Serializable {
   /**
    * getTransform hands out this object itself, so changes made through it show up here; copy
    * gives an independent matrix.
    */
   private AffineTransform mTransform = null;
   private static final long serialVersionUID = 1805778485006402847L;

   public DrawingMatrix() {
      this(new AffineTransform());
   }

   public DrawingMatrix(Rectangle rect, Point[] points) {
      this(computeFromPoints(rect, points));
   }

   /**
    * Arguments follow AffineTransform's flat order {m00, m10, m01, m11, m02, m12}, so dx and dy
    * are the translation.
    */
   public DrawingMatrix(float m00, float m10, float m01, float m11, float dx, float dy) {
      this(new AffineTransform(new float[]{m00, m10, m01, m11, dx, dy}));
   }

   /**
    * Keeps the given transform itself, so later edits on either side affect both.
    */
   public DrawingMatrix(AffineTransform transform) {
      super();
      this.mTransform = transform;
   }

   public void dispose() {
      this.mTransform = null;
   }

   public void append(DrawingMatrix matrix) {
      this.append(matrix, 0);
   }

   /**
    * A null matrix is rejected before multiply runs; order must be 0 or 1.
    */
   public void append(DrawingMatrix matrix, int order) {
      if (matrix == null) {
         throw new NullArgumentException("matrix");
      } else {
         this.multiply(matrix.getTransform(), order);
      }
   }

   /**
    * The angle is in degrees and the turn is about center; positive angles rotate x toward y,
    * which appears clockwise in a y-down device space.
    */
   public void rotate(float angle, PointF center, int order) {
      this.multiply(AffineTransform.getRotateInstance(Math.toRadians((double)angle), (double)center.x, (double)center.y), order);
   }

   public void rotate(float angle, PointF center) {
      this.rotate(angle, center, 0);
   }

   public void rotate(float angle) {
      this.rotate(angle, 0);
   }

   public void rotate(float angle, int order) {
      this.multiply(AffineTransform.getRotateInstance(Math.toRadians((double)angle)), order);
   }

   public void scale(float scaleX, float scaleY) {
      this.scale(scaleX, scaleY, 0);
   }

   public void scale(float scaleX, float scaleY, int order) {
      this.multiply(AffineTransform.getScaleInstance((double)scaleX, (double)scaleY), order);
   }

   /**
    * Preallocated java.awt.Point targets make AffineTransform write into them, rounding each
    * result to integer coordinates. The caller's array then receives new Point objects holding
    * those values.
    */
   public void transformPoints(Point[] points) {
      java.awt.Point[] source = new java.awt.Point[points.length];

      int index;
      for(index = 0; index < source.length; ++index) {
         source[index] = new java.awt.Point(points[index].x, points[index].y);
      }

      java.awt.Point[] target = new java.awt.Point[points.length];

      for(index = 0; index < target.length; ++index) {
         target[index] = new java.awt.Point();
      }

      this.mTransform.transform(source, 0, target, 0, points.length);

      for(index = 0; index < source.length; ++index) {
         points[index] = new Point(target[index].x, target[index].y);
      }

   }

   /**
    * Same in-place mapping as transformPoints but with float coordinates, so nothing is rounded.
    */
   public void transformPointFs(PointF[] points) {
      Point2D.Float[] target = new Point2D.Float[points.length];

      int index;
      for(index = 0; index < target.length; ++index) {
         target[index] = new Point2D.Float();
      }

      Point2D.Float[] source = PointF.toFloatArray(points);
      this.mTransform.transform(source, 0, target, 0, points.length);

      for(index = 0; index < points.length; ++index) {
         points[index] = new PointF(target[index].x, target[index].y);
      }

   }

   public void translate(float offsetX, float offsetY) {
      this.translate(offsetX, offsetY, 0);
   }

   public void translate(float offsetX, float offsetY, int order) {
      this.multiply(AffineTransform.getTranslateInstance((double)offsetX, (double)offsetY), order);
   }

   public void setIdentity() {
      this.mTransform.setToIdentity();
   }

   /**
    * Only an exactly zero determinant counts as singular; a tiny nonzero one is reported
    * invertible.
    */
   public boolean isInvertible() {
      return this.mTransform.getDeterminant() != 0.0D;
   }

   /**
    * On a singular matrix the exception is logged as a warning and the transform stays unchanged.
    */
   public void invert() {
      try {
         this.mTransform = this.mTransform.createInverse();
      } catch (NoninvertibleTransformException e) {
         Logger.getLogger("com.belnevo.sfxnet.Logger").log(Level.WARNING, e.getMessage());
      }

   }

   public AffineTransform getTransform() {
      return this.mTransform;
   }

   /**
    * Entries come in the order m00, m10, m01, m11, m02, m12, narrowed to float.
    */
   public float[] getMatrix() {
      double[] values = new double[6];
      if (this.mTransform != null) {
         this.mTransform.getMatrix(values);
      }

      float[] result = new float[6];

      for(int index = 0; index < values.length; ++index) {
         result[index] = (float)values[index];
      }

      return result;
   }

   public boolean isIdentity() {
      return this.mTransform.isIdentity();
   }

   public float getTranslateX() {
      return (float)this.mTransform.getTranslateX();
   }

   public float getTranslateY() {
      return (float)this.mTransform.getTranslateY();
   }

   /**
    * The clone lets the copy change without touching this matrix.
    */
   public DrawingMatrix copy() {
      return new DrawingMatrix((AffineTransform)this.mTransform.clone());
   }

   // Maps the rectangle onto the parallelogram given by its upper-left, upper-right and lower-left corners.
   private static AffineTransform computeFromPoints(Rectangle rect, Point[] points) {
      // Needs exactly three points and a rectangle with nonzero width and height. The columns are
      // the edge vectors divided by width and height, and the translation places the rectangle's
      // corner on points[0]. For rect (10, 0, 10, 20) and points (5, 5), (25, 5), (5, 45), the
      // edges are (20, 0) and (0, 40). That gives scale 2 on both axes and translation (-15, 5),
      // so (10, 0) maps to (5, 5) and (20, 0) to (25, 5).
      if (points != null && points.length == 3) {
         if (rect.getWidth() != 0.0F && rect.getHeight() != 0.0F) {
            Point xAxis = new Point(points[1].getX() - points[0].getX(), points[1].getY() - points[0].getY());
            Point yAxis = new Point(points[2].getX() - points[0].getX(), points[2].getY() - points[0].getY());
            double translateX = points[0].getX() - (double)rect.getX() / (double)rect.getWidth() * xAxis.getX() - (double)rect.getY() / (double)rect.getHeight() * yAxis.getX();
            double translateY = points[0].getY() - (double)rect.getX() / (double)rect.getWidth() * xAxis.getY() - (double)rect.getY() / (double)rect.getHeight() * yAxis.getY();
            double m00 = (double)xAxis.getX() / (double)rect.getWidth();
            double m10 = (double)xAxis.getY() / (double)rect.getWidth();
            double m01 = (double)yAxis.getX() / (double)rect.getHeight();
            double m11 = (double)yAxis.getY() / (double)rect.getHeight();
            return new AffineTransform(m00, m10, m01, m11, translateX, translateY);
         } else {
            throw new ArgumentOutOfRangeException("rect");
         }
      } else {
         throw new InvalidArgumentException("plgpts,  Argument cannot be null");
      }
   }

   // Order 1 applies the transform after the current one, order 0 before it.
   private void multiply(AffineTransform transform, int order) {
      if (order == 1) {
         this.mTransform.preConcatenate(transform);
      } else {
         // Any other value throws before the transform is touched, so a bad order leaves the
         // matrix unchanged.
         if (order != 0) {
            throw new IllegalArgumentException("order");
         }

         this.mTransform.concatenate(transform);
      }

   }

   public static Assembly GetAssembly() {
      return new System_Drawing();
   }

   /**
    * The leading byte is read back first by readObject, ahead of the transform.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.writeByte(1);
      stream.writeObject(this.mTransform);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      int version = stream.readByte();
      this.mTransform = (AffineTransform)stream.readObject();
   }
}
