/*
 * Builds a vector path as a GeneralPath from lines, arcs, curves, ellipses, pies, rectangles and
 * polylines. It exports the path as two parallel arrays: points, and short type codes (0 starts a
 * figure, 1 draws a line, 3 marks each curve point, bit 0x80 closes a figure). The pathState field
 * ties the add methods together: 0, or any value with bit 0x80 set, means no figure is open, so
 * moveToIfNeeded starts a new figure at the next shape's first point; 1 and 3 let the next shape
 * connect to the current point. Ellipses, pies, closed curves and rectangles set 128 afterwards,
 * and so does closeFigure. Fill mode 1 maps to the non-zero winding rule and any other value to
 * even-odd, and serialization writes the two arrays so init can rebuild the path from them.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ArcPath extends AbstractObject implements Copyable, Disposable, Serializable
{
	/**
	 * Returns a fresh drawing-assembly object on each call, so callers never share one instance.
	 */
	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	private boolean hasStartPoint;
	/**
	 * Starts empty with even-odd winding (rule 0) and pathState 128, so the first shape added
	 * opens a new figure instead of connecting to anything.
	 */
	public ArcPath()
	{
		this.hasStartPoint = false;
		this.pathState = 128;
		this.fillMode = 0;
		this.path = new GeneralPath(0);
		this.lastPoint = new Point2D.Float();
		this.fillMode = 0;
	}

	/**
	 * Wraps the given path itself rather than a copy, so later edits through either reference show
	 * in both. fillMode is read back from the winding rule: 1 (non-zero) gives mode 1 and anything
	 * else gives 0.
	 */
	public ArcPath(GeneralPath path)
	{
		this.hasStartPoint = false;
		this.pathState = 128;
		this.fillMode = 0;
		this.path = path;
		this.lastPoint = new Point2D.Float();
		if(this.path.getWindingRule() == 1)
			this.fillMode = 1;
		else
			this.fillMode = 0;
	}

	/**
	 * Defaults to fill mode 0, the even-odd rule.
	 */
	public ArcPath(PointF[] pointF, short[] points)
	{
		this(pointF, points, 0);
	}

	/**
	 * pathState stays 128 after init, so a shape added next starts its own figure.
	 */
	public ArcPath(PointF[] pointF, short[] points, int mode)
	{
		this.hasStartPoint = false;
		this.pathState = 128;
		this.fillMode = 0;
		this.init(pointF, points, mode);
	}

	/**
	 * Replays a type array against a point array. Type 0 moves to the next point, 1 draws a line
	 * to it, and 3 takes three points as one cubic curve and skips the two type entries that
	 * follow. pointF must hold a point for every type entry consumed, or indexing fails. Example:
	 * types {0, 1, 129} with points A, B, C give moveTo A, lineTo B, lineTo C, then closePath.
	 */
	private void init( PointF[] pointF, short[] points, int mode)
	{
		this.fillMode = mode;
		int windingRule = 0;
		if(mode == 1)
			windingRule = 1;
		this.path = new GeneralPath(windingRule);
		this.lastPoint = new Point2D.Float();
		int i = 0;
		for(int k = 0; k < points.length; k++)
		{
			// Bit 0x80 on a point type marks the point that closes its figure.
			boolean closed = false;
			if((points[k] & 128) != 0)
			{
				closed = true;
				// Clears the 0x80 flag in the caller's array itself, so this call alters the type
				// codes passed in.
				points[k] = (short)(byte)(points[k] & -129);
			}
			if(points[k] == 0)
			{
				this.path.moveTo(pointF[i].x, pointF[i].y);
				i++;
				if(closed)
					this.path.closePath();
				continue;
			}
			if(points[k] == 1)
			{
				this.path.lineTo(pointF[i].x, pointF[i].y);
				i++;
				if(closed)
					this.path.closePath();
				continue;
			}
			if(points[k] == 3)
			{
				// For a curve the close flag is read from the third of its three entries, which is
				// where getPointTypes places it.
				this.path.curveTo(pointF[i].x, pointF[i].y, pointF[i + 1].x, pointF[i + 1].y, pointF[i + 2].x, pointF[i + 2].y);
				i += 3;
				if((points[k + 2] & 128) != 0)
					this.path.closePath();
				k += 2;
				continue;
			}
			if(points[k] == 128)
			{
				this.path.closePath();
				i++;
			}
		}

	}

	public int getFillMode()
	{
		return this.fillMode;
	}

	/**
	 * The raw value is stored even when it is neither 0 nor 1; only 1 selects the non-zero rule
	 * and every other value gives even-odd.
	 */
	public void setFillMode(int value)
	{
		this.fillMode = value;
		if(value == 1)
			this.path.setWindingRule(1);
		else
			this.path.setWindingRule(0);
	}

	/**
	 * Points and types come from two separate walks over the same path. They line up entry for
	 * entry because both emit one entry per point of each segment.
	 */
	public PathData toPathData()
	{
		PathData pathData = new PathData();
		pathData.setPoints(this.getPoints());
		pathData.setTypes(this.getPointTypes());
		return pathData;
	}

	/**
	 * Walks the path once and emits every point a segment carries: one for a move or a line, two
	 * for a quadratic, and three for a cubic (two controls, then the end). Close segments add
	 * nothing.
	 */
	public PointF[] getPoints()
	{
		java.util.List list = new java.util.ArrayList();
		java.awt.geom.PathIterator path_iter = this.path.getPathIterator( null );
		float[] coords = new float[6];
		while( !path_iter.isDone() )
		{
			switch( path_iter.currentSegment(coords) )
			{
				case java.awt.geom.PathIterator.SEG_LINETO:
				case java.awt.geom.PathIterator.SEG_MOVETO:
					list.add( new PointF(coords[0], coords[1] ));
					break;
				case java.awt.geom.PathIterator.SEG_QUADTO:
					list.add( new PointF(coords[0], coords[1] ));
					list.add( new PointF(coords[2], coords[3] ));
					break;
				case java.awt.geom.PathIterator.SEG_CUBICTO:
					list.add( new PointF(coords[0], coords[1] ));
					list.add( new PointF(coords[2], coords[3] ));
					list.add( new PointF(coords[4], coords[5] ));
					break;
			}
			path_iter.next();
		}
		return (PointF[])((PointF[])list.toArray(new PointF[0]));
	}

	/**
	 * Produces codes aligned with getPoints: 0 for a move, 1 for a line, and 3 for each point of a
	 * quadratic or cubic segment. A close ORs 0x80 onto the entry before it, so moveTo, lineTo,
	 * lineTo, close gives {0, 1, 129}. A close with no entry before it is dropped.
	 */
	public short[] getPointTypes()
	{
		java.util.List list = new java.util.ArrayList();
		java.awt.geom.PathIterator path_iter = this.path.getPathIterator( null );
		float[] coords = new float[6];
		while( !path_iter.isDone() )
		{
			switch( path_iter.currentSegment(coords) )
			{
				case java.awt.geom.PathIterator.SEG_MOVETO:
					list.add( new Short((short)0));
					break;
				case java.awt.geom.PathIterator.SEG_LINETO:
					list.add( new Short((short)1));
					break;
				case java.awt.geom.PathIterator.SEG_QUADTO:
					list.add( new Short((short)3));
					list.add( new Short((short)3));
					break;
				case java.awt.geom.PathIterator.SEG_CUBICTO:
					list.add( new Short((short)3));
					list.add( new Short((short)3));
					list.add( new Short((short)3));
					break;
				case java.awt.geom.PathIterator.SEG_CLOSE:
					if(!list.isEmpty())
					{
						short entry = ((Short)list.get(list.size() - 1)).shortValue();
						entry |= 128;
						list.set( list.size() - 1, new Short(entry) );
					}
					break;
			}
			path_iter.next();
		}
		short[] result = new short[list.size()];
		for(int i = 0; i < result.length; i++)
			result[i] = ((Short)list.get(i)).shortValue();

		return result;
	}

	/**
	 * Rebuilds the whole type array just to count it, so the cost grows with the size of the path.
	 */
	public int getPointTypeCount()
	{
		return this.getPointTypes().length;
	}

	public void addArc(Rectangle oldRec, float startAngle, float sweepAngle)
	{
		this.addArc(oldRec.getX(), oldRec.getY(), oldRec.getWidth(), oldRec.getHeight(), startAngle, sweepAngle);
	}

	public void addArc(FloatRectangle newrec, float startAngle, float sweepAngle)
	{
		this.addArc(newrec.getX(), newrec.getY(), newrec.getWidth(), newrec.getHeight(), startAngle, sweepAngle);
	}

	public void addArc(int x, int y, int width, int height, float startAngle, float sweepAngle)
	{
		this.addArc((float)x, (float)y, (float)width, (float)height, startAngle, sweepAngle);
	}

	/**
	 * Arc2D counts angles counterclockwise, so both angles are negated to make positive values
	 * turn clockwise on screen. For example, start 0 and sweep 90 run from the 3 o'clock point to
	 * the 6 o'clock point. Type 0 is Arc2D.OPEN, so no chord or center lines are added.
	 */
	public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		this.appendArc(new Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, 0));
	}

	/**
	 * When a figure is already open, the arc is appended with connect true, so a line joins the
	 * current point to the arc's start. When moveToIfNeeded has just begun a figure at that start,
	 * connect is false and the arc's own move opens the figure.
	 */
	public void appendArc(Arc2D arc)
	{
		boolean append = true;
		if(this.moveToIfNeeded(arc.getStartPoint()))
			append = false;
		this.path.append(arc, append);
		this.pathState = 3;
	}

	/**
	 * (x1, y1) is the curve start, the next two points are the control points and (x4, y4) is the
	 * end. Inside an open figure, a line is drawn from the current point to (x1, y1) first.
	 */
	public void addCurve(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
	{
		if(!this.moveToIfNeeded(new Point2D.Float(x1, y1)))
			this.path.lineTo(x1, y1);
		this.path.curveTo(x2, y2, x3, y3, x4, y4);
		this.pathState = 3;
	}

	public void addCurve(PointF pt1, PointF pt2, PointF pt3, PointF pt4)
	{
		this.addCurve(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
	}

	// Starts a new figure at pt when no figure is open; returns whether it did.
	private boolean moveToIfNeeded(Point2D pt)
	{
		// State 0 (after clearState) and any state with bit 0x80 set both count as no open figure.
		if(this.pathState == 0 || (this.pathState & 128) != 0)
		{
			this.path.moveTo((float)pt.getX(), (float)pt.getY());
			this.lastPoint.x = (float)pt.getX();
			this.lastPoint.y = (float)pt.getY();
			return true;
		}
		else
			return false;
	}

	/**
	 * Takes numberOfSegments + 1 points from offset onward; offset 2 with 3 segments copies points
	 * 2 through 5. If offset + numberOfSegments + 1 passes the array length, arraycopy throws
	 * IndexOutOfBoundsException.
	 */
	public void addCurve(com.belnevo.sfxnet.System.Drawing.Point[] points, int offset, int numberOfSegments, float tension)
	{
		java.awt.Point[] p = Point.Resolver.getAPIObject(points);
		java.awt.Point[] np = new java.awt.Point[numberOfSegments + 1];
		System.arraycopy(p, offset, np, 0, numberOfSegments + 1);
		this.addCurveInternal(np);
	}

	public void addCurve(com.belnevo.sfxnet.System.Drawing.Point[] points)
	{
		this.addCurveInternal(Point.Resolver.getAPIObject(points));
	}

	/**
	 * Opens a figure at the first point if none is open, then hands the whole array and this path
	 * to ControlPointSmoother.appendCurve. Afterwards it marks the figure open with state 3.
	 */
	private void addCurveInternal(java.awt.Point[] points)
	{
		java.awt.Point curPoint = points[0];
		this.moveToIfNeeded(curPoint);
		ControlPointSmoother.appendCurve(points, this.path);
		this.pathState = 3;
	}

	public void addEllipse(Rectangle rect)
	{
		this.addEllipse(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public void addEllipse(FloatRectangle bounds)
	{
		this.addEllipse(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
	}

	/**
	 * Scans the ellipse's own iterator for its move point, so the new figure and lastPoint begin
	 * exactly where the ellipse outline starts. The ellipse is then appended unconnected and
	 * closed, and state 128 makes the next shape start a fresh figure.
	 */
	private void addEllipseInternal(Ellipse2D.Float ellipse)
	{
		Point2D p2 = new Point2D.Float();
		PathIterator pi = ellipse.getPathIterator( null );
		float[] coords = new float[6];
		while( !pi.isDone() )
		{
			int op = pi.currentSegment(coords);
			if(op == PathIterator.SEG_MOVETO)
				p2.setLocation(coords[0], coords[1]);
			pi.next();
		}
		this.lastPoint.x = (float)p2.getX();
		this.lastPoint.y = (float)p2.getY();
		this.path.moveTo(this.lastPoint.x, this.lastPoint.y);
		this.path.append(ellipse, false);
		this.path.closePath();
		this.pathState = 128;
	}

	public void addEllipse(int x, int y, int width, int height)
	{
		this.addEllipseInternal(new Ellipse2D.Float(x, y, width, height));
	}

	public void addEllipse(float x, float y, float width, float height)
	{
		this.addEllipseInternal(new Ellipse2D.Float(x, y, width, height));
	}

	public void addLine(float x1, float y1, float x2, float y2)
	{
		this.addLineInternal(x1, y1, x2, y2);
	}

	public void addLine(Point pt1, Point pt2)
	{
		this.addLineInternal(pt1.x, pt1.y, pt2.x, pt2.y);
	}

	public void addLine(int x1, int y1, int x2, int y2)
	{
		this.addLineInternal(x1, y1, x2, y2);
	}

	public void addLine(PointF pt1, PointF pt2)
	{
		this.addLineInternal(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
	}

	/**
	 * The state check in moveToIfNeeded must run before pathState becomes 1. Appending with
	 * connect true turns the line's move into a line from the current point. Path2D drops that
	 * line when the two points coincide, as they do right after a fresh move.
	 */
	private void addLineInternal(float x1, float y1, float x2, float y2)
	{
		this.moveToIfNeeded(new Point2D.Float(x1, y1));
		this.pathState = 1;
		Line2D.Float line = new Line2D.Float(x1, y1, x2, y2);
		this.path.append(line, true);
	}

	/**
	 * The first point is skipped when a figure was just opened there or the path already ends at
	 * it, so it is not drawn twice. Otherwise every point, the first included, gets a lineTo from
	 * the current point. An empty array fails on points[0].
	 */
	public void addLines(PointF[] points)
	{
		int startIndex = 0;
		if(this.moveToIfNeeded(points[0].toFloatPoint()) || this.path.getCurrentPoint().equals(points[0]))
			startIndex = 1;
		for(int i = startIndex; i < points.length; i++)
			this.path.lineTo(points[i].getX(), points[i].getY());

		this.pathState = 1;
	}

	private boolean moveToIfNeeded(Point pt)
	{
		return this.moveToIfNeeded(new Point2D.Float(pt.x, pt.y));
	}

	/**
	 * Unlike the PointF overload, this one does not compare with the current point, so inside an
	 * open figure the first point always gets a lineTo.
	 */
	public void addLines(Point[] points)
	{
		int startIndex = 0;
		if(this.moveToIfNeeded(points[0]))
			startIndex = 1;
		for(int i = startIndex; i < points.length; i++)
			this.path.lineTo(points[i].x, points[i].y);

		this.pathState = 1;
	}

	/**
	 * With connect true, the added path's first move becomes a line from this path's current
	 * point. The other path's state is copied, so the next shape continues or starts a figure as
	 * it would have there.
	 */
	public void addPath(ArcPath addingPath, boolean connect)
	{
		this.path.append(addingPath.path, connect);
		this.pathState = addingPath.pathState;
	}

	public void addPie(Rectangle oldRec, float startAngle, float sweepAngle)
	{
		this.addPie(oldRec.getX(), oldRec.getY(), oldRec.getWidth(), oldRec.getHeight(), startAngle, sweepAngle);
	}

	/**
	 * Builds the pie as its own closed figure: from the center to the arc start, along the arc,
	 * and back. It is appended unconnected, and state 128 means nothing connects to it afterwards.
	 * lastPoint takes the arc start only when no figure was open.
	 */
	public void addPie(int x, int y, int width, int height, float startAngle, float sweepAngle)
	{
		Arc2D arc = new Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, Arc2D.PIE);
		if((this.pathState & 128) != 0)
		{
			Point2D startPoint = arc.getStartPoint();
			this.lastPoint.x = (float)startPoint.getX();
			this.lastPoint.y = (float)startPoint.getY();
		}
		PathIterator pi = arc.getPathIterator( null );
		java.util.Vector curves = new java.util.Vector();
		GeneralPath arcPath = new GeneralPath();
		Point2D point = new Point2D.Float();
		// The line segment of a pie's iterator ends at the ellipse center, which is kept in point,
		// and the arc itself arrives as cubic pieces. A new coords array is made for each segment
		// because the curve arrays are kept in the vector.
		while( !pi.isDone() )
		{
			float[] coords = new float[6];
			int op = pi.currentSegment(coords);
			if(op == PathIterator.SEG_LINETO)
				point.setLocation(coords[0], coords[1]);
			if(op == PathIterator.SEG_CUBICTO)
				curves.addElement(coords);
			pi.next();
		}
		arcPath.moveTo((float)point.getX(), (float)point.getY());
		Point2D p2 = arc.getStartPoint();
		arcPath.lineTo((float)p2.getX(), (float)p2.getY());
		for(int i = 0; i < curves.size(); i++)
		{
			float[] coords = (float[])((float[])curves.elementAt(i));
			arcPath.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
		}

		arcPath.closePath();
		this.path.append(arcPath.getPathIterator(null), false);
		this.pathState = 128;
	}

	/**
	 * Inside an open figure, a line joins the current point to the first point; otherwise a second
	 * move to that point follows the one made by moveToIfNeeded. A line back to the first point is
	 * added unless the last point already equals it, but closePath is not called. Example: (0,0),
	 * (10,0), (0,10) gives lines to (10,0), (0,10) and back to (0,0).
	 */
	public void addClosedCurve(Point[] points)
	{
		boolean lineToEnd = true;
		if(this.moveToIfNeeded(points[0].toAwtPoint()))
			lineToEnd = false;
		if(lineToEnd)
			this.path.lineTo(points[0].x, points[0].y);
		else
			this.path.moveTo(points[0].x, points[0].y);
		for(int i = 1; i < points.length; i++)
			this.path.lineTo(points[i].x, points[i].y);

		if(!points[0].equals(points[points.length - 1]))
			this.path.lineTo(points[0].x, points[0].y);
		this.pathState = 128;
	}

	/**
	 * lineToEnd is always false here, so every call issues a move to the first point and the
	 * figure never joins the previous one.
	 */
	public void addClosedCurve(PointF[] points)
	{
		boolean lineToEnd = false;
		this.moveToIfNeeded(points[0].toFloatPoint());
		if(lineToEnd)
			this.path.lineTo(points[0].getX(), points[0].getY());
		else
			this.path.moveTo(points[0].getX(), points[0].getY());
		for(int i = 1; i < points.length; i++)
			this.path.lineTo(points[i].getX(), points[i].getY());

		if(!points[0].equals(points[points.length - 1]))
			this.path.lineTo(points[0].getX(), points[0].getY());
		this.pathState = 128;
	}

	/**
	 * Only the first segment of the rectangle's iterator, the move to its starting corner, is
	 * read, to open a figure there when none is open. The outline is then appended unconnected and
	 * state becomes 128.
	 */
	public void addRectangle(FloatRectangle rect)
	{
		boolean lineToEnd = true;
		float[] coords = new float[4];
		PathIterator iter = rect.getBounds().getPathIterator( null );
		iter.currentSegment(coords);
		if(this.moveToIfNeeded(new Point2D.Float(coords[0], coords[1])))
			lineToEnd = false;
		this.path.append(rect.getBounds(), false);
		this.pathState = 128;
	}

	/**
	 * Follows the same steps as the FloatRectangle overload, using the AWT form of the rectangle.
	 */
	public void addRectangle(Rectangle rect)
	{
		boolean lineToEnd = true;
		float[] coords = new float[4];
		PathIterator iter = rect.toAwtRectangle().getPathIterator( null );
		iter.currentSegment(coords);
		if(this.moveToIfNeeded(new Point2D.Float(coords[0], coords[1])))
			lineToEnd = false;
		this.path.append(rect.toAwtRectangle(), false);
		this.pathState = 128;
	}

	public void addString(String s, FontFamily family, int style, float emSize, PointF pt2, StringFormat format)
	{
	}

	/**
	 * The GeneralPath and lastPoint are cloned, so later edits to either copy leave the other
	 * alone. A disposed source leaves the clone with the fresh empty path and point made by the
	 * constructor.
	 */
	public com.belnevo.sfxnet.System.Object Clone()
	{
		ArcPath result = new ArcPath();
		if(this.path != null)
			result.path = (GeneralPath)this.path.clone();
		result.hasStartPoint = this.hasStartPoint;
		result.pathState = this.pathState;
		result.fillMode = this.fillMode;
		if(this.lastPoint != null)
			result.lastPoint = (Point2D.Float)this.lastPoint.clone();
		return result;
	}

	/**
	 * Setting 0 makes the next shape start a new figure without closing the current one, because
	 * moveToIfNeeded treats 0 like the 0x80 bit.
	 */
	public void clearState()
	{
		this.pathState = 0;
	}

	/**
	 * Sets the 0x80 bit so the next shape starts a fresh figure, and closes the path's current
	 * subpath.
	 */
	public void closeFigure()
	{
		this.pathState |= 128;
		this.path.closePath();
	}

	/**
	 * Hit testing follows the path's winding rule, so setFillMode changes the result for points in
	 * overlapping areas.
	 */
	public boolean containsPoint(Point pt)
	{
		return this.path.contains(pt.toAwtPoint());
	}

	public void resetPath()
	{
		// Drops the path and lastPoint before replacing them, and marks no figure as open.
		this.dispose();
		this.path = new GeneralPath(0);
		this.lastPoint = new Point2D.Float();
		this.pathState = 128;
	}

	/**
	 * After this, only Clone and writeObject cope with the null path. Every other method that
	 * touches path throws NullPointerException until resetPath is called.
	 */
	public void dispose()
	{
		this.path = null;
		this.lastPoint = null;
	}

	/**
	 * The iterator reads from the old GeneralPath while the new one is filled, so a new object is
	 * built rather than appending to the same one. Curves become line segments within 0.1 units,
	 * subdividing at most 20 levels deep. The winding rule carries over and pathState is left as
	 * it was.
	 */
	public void flatten()
	{
		PathIterator pi = this.path.getPathIterator( null );
		FlatteningPathIterator fi = new FlatteningPathIterator(pi, 0.1D, 20);
		this.path = null;
		this.path = new GeneralPath(pi.getWindingRule());
		this.path.append(fi, false);
	}

	/**
	 * Transforms this path in place first, then flattens it with the given tolerance and
	 * FlatteningPathIterator's default limit of 10 subdivision levels.
	 */
	public void flatten(DrawingMatrix matrix, float flatness)
	{
		this.transform(matrix);
		PathIterator pi = this.path.getPathIterator( null );
		FlatteningPathIterator fi = null;
		fi = new FlatteningPathIterator(pi, (double)flatness);
		this.path = null;
		this.path = new GeneralPath(pi.getWindingRule());
		this.path.append(fi, false);
	}

	public FloatRectangle getBounds()
	{
		Rectangle2D rect2d = this.path.getBounds2D();
		return new FloatRectangle((float)rect2d.getX(), (float)rect2d.getY(), (float)rect2d.getWidth(), (float)rect2d.getHeight());
	}

	/**
	 * Transforms a copy, so this path is left unchanged. Example: transformed bounds (10, 10, 100,
	 * 50) with a pen width of 4 become (8, 8, 104, 54).
	 */
	public FloatRectangle getWidenedBounds(DrawingMatrix matrix, Pen pen)
	{
		GeneralPath path2 = new GeneralPath(this.path);
		path2.transform(matrix.getTransform());
		Rectangle2D rect = path2.getBounds2D();
		float penWidth = pen.getWidth();
		// Width and height grow by the full pen width, while x and y shift by half.
		Rectangle2D ret = new Rectangle2D.Float((float)(rect.getX() - penWidth / 2.0F), (float)(rect.getY() - penWidth / 2.0F), (float)(rect.getWidth() + penWidth), (float)(rect.getHeight() + penWidth));
		return new FloatRectangle(ret);
	}

	public void transform(DrawingMatrix matrix)
	{
		this.path.transform(matrix.getTransform());
	}

	/**
	 * Returns the live path, so edits made through it change this object without updating
	 * pathState.
	 */
	public GeneralPath getPath()
	{
		return this.path;
	}

	private static final long serialVersionUID = -1120473490811717523L;
	/**
	 * Writes format version 2, then a flag telling whether a path exists. Only when one exists do
	 * hasStartPoint, lastPoint, state, fill mode and the point and type arrays follow, in the
	 * order readObject reads them.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeByte(2);
		if(this.path == null)
		{
			out.writeBoolean(false);
		}
		else
		{
			out.writeBoolean(true);
			out.writeBoolean(this.hasStartPoint);
			out.writeFloat(this.lastPoint.x);
			out.writeFloat(this.lastPoint.y);
			out.writeInt(this.pathState);
			out.writeInt(this.getFillMode());
			out.writeObject(this.getPoints());
			out.writeObject(this.getPointTypes());
		}
	}

	/**
	 * Version 2 and later store state and mode as plain ints; older streams hold them as wrapper
	 * objects, and their mValue is used. The path is rebuilt by init from the two arrays. When the
	 * flag is false, path and lastPoint stay null, as after dispose.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		byte version = in.readByte();
		if(in.readBoolean())
		{
			this.hasStartPoint = in.readBoolean();
			float x = in.readFloat();
			float y = in.readFloat();
			this.lastPoint = new Point2D.Float(x, y);
			int state;
			int mode;
			if(version >= 2)
			{
				state = in.readInt();
				mode = in.readInt();
			}
			else
			{
				state = ((PathPointType.Underlying)in.readObject()).mValue;
				mode = ((FillMode.FillModeValue)in.readObject()).mValue;
			}

			this.pathState = state;
			this.init((PointF[])((PointF[])in.readObject()), (short[])((short[])in.readObject()), mode);
		}
	}

	/**
	 * Holds every figure added so far. It is replaced by resetPath, flatten and deserialization,
	 * and set to null by dispose.
	 */
	private GeneralPath path;
	/**
	 * Holds the point where the latest figure was started by moveToIfNeeded, an ellipse or a pie;
	 * writeObject writes it out.
	 */
	private Point2D.Float lastPoint;
	/**
	 * 0, or any value with bit 0x80 set, means no open figure. 1 follows lines and 3 follows
	 * curves and arcs, and both let the next shape connect.
	 */
	private int pathState;
	/**
	 * 1 means non-zero winding; any other value is kept as is but fills even-odd.
	 */
	private int fillMode;
}
