/*
 * Draws a curve through integer points by evaluating one cubic segment per neighbouring pair at 26
 * fixed parameter steps and joining the results with lineTo. A mirrored phantom point is added
 * before the first and after the last point so every segment has two neighbours for its tangents.
 * Two points give a straight line; fewer are rejected.
 */
package com.belnevo.sfxnet.internal;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.GeneralPath;

/**
 * Builds a smoothed cubic curve through a set of points, sampled as line
 * segments.
 */
public class UniformBSplineCurve {

	static final int SAMPLES_PER_SEGMENT = 26;
	int pointCount = 3;
	int lastIndex;
	double xs[];
	double ys[];
	double weight0[];
	double weight1[];
	double weight2[];
	double weight3[];
	/**
	 * Tangent divisor: the constructor divides it by 0.5 + bindex, so the default 0.5 keeps 6 and
	 * bindex 1.5 gives 3, pushing control points farther out.
	 */
	double tension = 6.0D;

	private UniformBSplineCurve(Point data[]) {
		this(data, 0.5F);
	}

	private UniformBSplineCurve(Point data[], float bindex) {
		tension /= 0.5D + bindex;
		pointCount = data.length;
		// Input point k sits at index k + 1; slots 0 and pointCount + 1 get phantom points in
		// buildPath.
		lastIndex = pointCount + 1;
		xs = new double[pointCount + 2];
		ys = new double[pointCount + 2];
		int k = 0;
		do {
			if (k >= data.length)
				break;
			xs[k + 1] = data[k].x;
			ys[k + 1] = data[k].y;
			k++;
		} while (true);
		weight0 = new double[26];
		weight1 = new double[26];
		weight2 = new double[26];
		weight3 = new double[26];
		double d1 = 0.0D;
		// Weights are the cubic Bernstein basis at t = 0, 0.04, ..., about 1.0, so each segment's
		// samples run from its start point to its end point.
		for (int i = 0; i < 26; i++) {
			double d2 = 1.0D - d1;
			double d3 = d2 * d2;
			double d4 = d1 * d1;
			weight0[i] = d2 * d3;
			weight1[i] = 3D * d1 * d3;
			weight2[i] = 3D * d4 * d2;
			weight3[i] = d1 * d4;
			d1 += 0.040000000000000001D;
		}

	}

	public static void drawCurve(Point data[], Graphics g) {
		drawCurveWithTension(data, g, 0.5F);
	}

	public static void drawCurveWithTension(Point data[], Graphics g,
			float bindex) {
		GeneralPath pth = new GeneralPath(0);
		appendCurveWithTension(data, pth, bindex);
		Graphics2D g2d = (Graphics2D) g;
		g2d.draw(pth);
	}

	public static void appendCurve(Point data[], GeneralPath pth) {
		appendCurveWithTension(data, pth, 0.5F);
	}

	private static void appendCurveWithTension(Point data[], GeneralPath pth,
			float bindex) {
		if (data == null || data.length <= 1 || pth == null)
			throw new InvalidArgumentException();
		if (data.length == 2) {
			pth.moveTo(data[0].x, data[0].y);
			pth.lineTo(data[1].x, data[1].y);
		} else {
			UniformBSplineCurve curve = new UniformBSplineCurve(data, bindex);
			pth.append(curve.buildPath(), true);
		}

	}

	private GeneralPath buildPath() {
		GeneralPath pth = new GeneralPath(0);
		pth.moveTo((int) xs[1], (int) ys[1]);
		// The phantom start reflects the second point through the first: x values 10 and 30 give
		// xs[0] = -10.
		xs[0] = xs[1] - (xs[2] - xs[1]);
		ys[0] = ys[1] - (ys[2] - ys[1]);
		xs[lastIndex] = xs[pointCount]
				+ (xs[pointCount] - xs[pointCount - 1]);
		ys[lastIndex] = ys[pointCount]
				+ (ys[pointCount] - ys[pointCount - 1]);
		for (int i = 1; i < pointCount; i++)
			for (int j = 0; j < 26; j++) {
				// Control points are xs[i] + (xs[i+1] - xs[i-1]) / tension and xs[i+1] - (xs[i+2]
				// - xs[i]) / tension.
				double xNew = xs[i] * weight0[j] + (xs[i] + (xs[i + 1] - xs[i - 1])
						/ tension)
						* weight1[j]
						+ (xs[i + 1] - (xs[i + 2] - xs[i]) / tension)
						* weight2[j] + xs[i + 1] * weight3[j];
				double yNew = ys[i] * weight0[j] + (ys[i] + (ys[i + 1] - ys[i - 1])
						/ tension)
						* weight1[j]
						+ (ys[i + 1] - (ys[i + 2] - ys[i]) / tension)
						* weight2[j] + ys[i + 1] * weight3[j];
				pth.lineTo((int) xNew, (int) yNew);
			}

		return pth;
	}
}
