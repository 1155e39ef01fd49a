/*
 * Builds a smooth curve through integer points as one cubic Bézier segment per pair of
 * neighbouring points, then draws it or appends it to a path. For every point,
 * computeControlPoints takes the midpoints of its two adjoining segments and shifts them so the
 * curve passes through the point; each end point stands in for its own missing neighbour.
 * buildPath lays the control points out two per segment and emits the curveTo calls.
 */
package com.belnevo.sfxnet.internal;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class ControlPointSmoother {
	private float tension = 0.5F;
	private Point[] points;

	private ControlPointSmoother(Point[] points, float tension) {
		this.points = points;
		this.tension = tension;
	}

	public static void drawCurve(Point[] data, Graphics g) {
		drawCurveWithTension(data, g, 0.5F);
	}

	public static void drawCurveWithTension(Point[] data, Graphics g,
			float bindex) {
		GeneralPath pth = new GeneralPath(0);
		appendCurveWithTension(data, pth, bindex);
		Graphics2D g2d = (Graphics2D) g;
		g2d.draw(pth);
	}

	public static void appendCurve(Point[] data, GeneralPath pth) {
		appendCurveWithTension(data, pth, 0.5F);
	}

	private static void appendCurveWithTension(Point[] data, GeneralPath pth,
			float bindex) {
		// Fewer than two points, or a null array or path, is rejected.
		if ((data == null) || (data.length <= 1) || (pth == null))
			throw new InvalidArgumentException();
		if (data.length == 2) {
			pth.moveTo(data[0].x, data[0].y);
			pth.lineTo(data[1].x, data[1].y);
		} else {
			ControlPointSmoother curve = new ControlPointSmoother(data, bindex);
			// With connect true, the curve is joined to the path's current end by a line instead
			// of starting a new subpath.
			pth.append(curve.buildPath(), true);
		}
	}

	private GeneralPath buildPath() {
		GeneralPath path = new GeneralPath(0);
		int n = this.points.length - 1;
		// Two control slots per segment: 4 points give n = 3 and 6 slots, and segment k uses slots
		// 2k and 2k+1.
		Point2D[] controlPoints = new Point2D[n * 2];

		// With p0 equal to p1, center is points[0] and the kept control point lies (0.2 + tension)
		// / 2 along the first segment, 0.35 at tension 0.5.
		Point2D[] tempPoints = computeControlPoints(this.points[0],
				this.points[0], this.points[1]);
		controlPoints[0] = tempPoints[1];
		int pos = 0;
		for (int i = 0; i < n - 1; i++) {
			tempPoints = computeControlPoints(this.points[i],
					this.points[(i + 1)], this.points[(i + 2)]);
			pos++;
			// tempPoints[0] closes segment i and tempPoints[1] opens segment i+1.
			controlPoints[pos] = tempPoints[0];
			pos++;
			controlPoints[pos] = tempPoints[1];
		}
		tempPoints = computeControlPoints(this.points[(this.points.length - 2)],
				this.points[(this.points.length - 1)],
				this.points[(this.points.length - 1)]);
		controlPoints[(controlPoints.length - 1)] = tempPoints[0];

		path.moveTo(this.points[0].x, this.points[0].y);
		pos = 0;
		for (int i = 1; i <= n; i++) {
			path.curveTo(controlPoints[pos].getX(),
					controlPoints[pos].getY(),
					controlPoints[(pos + 1)].getX(),
					controlPoints[(pos + 1)].getY(), this.points[i].x,
					this.points[i].y);
			pos += 2;
		}

		return path;
	}

	private Point2D[] computeControlPoints(Point p0, Point p1, Point p2) {
		Point2D[] controlPoints = new Point2D[2];

		Point mid1 = new Point();
		// Integer division truncates, so (1 + 4) / 2 gives 2.
		mid1.x = ((p0.x + p1.x) / 2);
		mid1.y = ((p0.y + p1.y) / 2);
		Point mid2 = new Point();
		mid2.x = ((p1.x + p2.x) / 2);
		mid2.y = ((p1.y + p2.y) / 2);
		double segment1 = StrictMath.sqrt((p1.x - p0.x) * (p1.x - p0.x)
				+ (p1.y - p0.y) * (p1.y - p0.y));
		double segment2 = StrictMath.sqrt((p2.x - p1.x) * (p2.x - p1.x)
				+ (p2.y - p1.y) * (p2.y - p1.y));
		Point center = new Point();
		// Splits the gap between the midpoints in the ratio of the segment lengths; if both
		// segments are zero length the center is p1 itself.
		if (segment1 + segment2 == 0) {
			center.x = p1.x;
			center.y = p1.y;
		} else {
			// Example: segment lengths 10 and 30 with mid1.x = 0 and mid2.x = 40 give center.x =
			// 10, a quarter of the way from mid1.
			center.x = ((int) StrictMath
					.round((segment1 * mid2.x + segment2 * mid1.x)
							/ (segment1 + segment2)));
			center.y = ((int) StrictMath
					.round((segment1 * mid2.y + segment2 * mid1.y)
							/ (segment1 + segment2)));
		}
		double tempx = mid1.x + (p1.x - center.x);
		double tempy = mid1.y + (p1.y - center.y);
		double tempx2 = mid2.x + (p1.x - center.x);
		double tempy2 = mid2.y + (p1.y - center.y);

		// Each control point works out to p1 + (0.2 + tension) * (mid - center): 0.7 of that
		// offset at the default tension 0.5, the full offset at 0.8.
		double controlPoint1X = tempx - (0.8F - this.tension)
				* (mid1.x - center.x);
		double controlPoint1Y = tempy - (0.8F - this.tension)
				* (mid1.y - center.y);
		double controlPoint2X = tempx2 - (0.8F - this.tension)
				* (mid2.x - center.x);
		double controlPoint2Y = tempy2 - (0.8F - this.tension)
				* (mid2.y - center.y);

		controlPoints[0] = new Point2D.Double(controlPoint1X, controlPoint1Y);
		controlPoints[1] = new Point2D.Double(controlPoint2X, controlPoint2Y);
		return controlPoints;
	}
}
