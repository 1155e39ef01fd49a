package com.belnevo.sfxnet.internal;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.GeneralPath;

/**
 * This class represents a natural spline through the given points.
 * The second derivatives at the first and last point are zero.
 */
public class NaturalSpline {
    private int count;
    private Point points[];
    private double diagonal[],
            sigma[],
            rhs[];

    /**
     * Solves the spline coefficients at once; points are expected in increasing x order and the
     * array is kept, not copied.
     */
    public NaturalSpline(Point pts[]) {
        count = pts.length;
        points = pts;
        diagonal = new double[count];
        sigma = new double[count];
        rhs = new double[count];
        solve();
    }

    /**
     * Draw a natural spline.
     *
     * @param pts the points
     * @param gr the graphics object
     */
    public static void drawSpline(Point pts[], Graphics gr) {
        NaturalSpline sp = new NaturalSpline(pts);
        sp.draw(gr);
    }

    /**
     * gets the distance between the x coordinate of points with index and index+1
     * @param index points array index
     * @return distance
     */
    private double w(int index) {
        return points[index + 1].x - points[index].x;
    }

    public static void appendSpline(Point arr[], GeneralPath path) {
        NaturalSpline sp = new NaturalSpline(arr);
        sp.appendTo(path);
    }

    /**
     * Solves the tridiagonal system for second derivatives (sigma) with sigma at both ends fixed
     * at zero.
     */
    private void solve() {
        //Setup diagonals
        for (int i = 1; i < count - 1; i++) {
            diagonal[i] = 2 * (points[i + 1].x - points[i - 1].x);
            // A zero diagonal, from repeated x values, is replaced by 1 to avoid division by zero.
            if (diagonal[i] == 0)
                diagonal[i] = 1;
        }

        //Setup Right Hand Side
        for (int i = 1; i < count - 1; i++) {
            double w = w(i);
            // Zero-width intervals are treated as width 1 for the same reason.
            if (w == 0) w = 1;
            double wp = w(i - 1);
            if (wp == 0) wp = 1;
            rhs[i] = 6 * ((points[i + 1].y - points[i].y) / w -
                    (points[i].y - points[i - 1].y) / wp);
        }

        sigma[0] = 0;
        sigma[count - 1] = 0;
        // Forward elimination; it runs to count-3 because the last interior row needs no further
        // elimination.
        for (int i = 1; i < count - 2; i++) {
            //Setup lower triangle
            rhs[i + 1] -= rhs[i] * w(i) / diagonal[i];
            diagonal[i + 1] -= w(i) * w(i) / diagonal[i];
        }

        // Back substitution from the last interior point down to index 1.
        for (int i = count - 2; i > 0; i--) {
            sigma[i] = (rhs[i] - w(i) * sigma[i + 1]) / diagonal[i];
        }
    }

    private double cube(double d) {
        // Returns d^3 - d, the cubic weight term of the spline; it is zero at d = 0 and d = 1, so
        // segment endpoints keep their y.
        return d * d * d - d;
    }

    private int evaluate(int x, int index) {
        double d = w(index);
        if (d == 0) d = 1;
        double t;
        // The integer difference is divided by a double, so t is a fractional position in [0, 1]
        // across the segment.
        t = (x - points[index].x) / d;
        return (int) (t * points[index + 1].y + (1.0 - t) * points[index].y +
                w(index) * w(index) * (cube(t) * sigma[index + 1] + cube(1 - t) * sigma[index]) / 6);
    }

    /**
     * Appends one line segment per integer x, so the path must already have a current point before
     * lineTo is called.
     */
    private void appendTo(GeneralPath path) {
        if (path == null) return;
        int x, y;
        for (int i = 0; i < count - 1; i++) {
            int xl = points[i].x,
                    xr = points[i + 1].x;
            for (x = xl; x <= xr; x++) {
                y = evaluate(x, i);
                path.lineTo(x, y);
            }
        }
    }

    public void draw(Graphics gr) {
        for (int i = 0; i < count - 1; i++) {
            int xl = points[i].x,
                    xr = points[i + 1].x;
            // Starts each segment at its left point, so consecutive segments join without a gap.
            int lx = xl, ly = points[i].y, y;
            for (int x = xl; x <= xr; x++) {
                y = evaluate(x, i);
                gr.drawLine(lx, ly, x, y);
                lx = x;
                ly = y;
            }
        }
    }
}
