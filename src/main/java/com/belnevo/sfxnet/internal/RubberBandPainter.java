/*
 * Queues rubber-band shapes (styled or filled rectangles and lines) in one static list shared by
 * every caller, then paintAll draws them and empties the list. Drawing uses XOR mode against grey,
 * so painting the same shape twice restores the pixels underneath. drawBevel strokes the left,
 * top, right and bottom edges with four separate pens, and brighten and darken go through AWT's
 * Color.brighter and darker.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.util.Vector;

/**@exclude */
public final class RubberBandPainter
  extends com.belnevo.sfxnet.System.Object
{
  public static Assembly GetAssembly()
  {
    return new System_Windows_Forms();
	}

  static class RubberBandItem
  {
		/**
		 * Style value meaning none. Filled and line items keep it, which sends paint to the solid
		 * or line branch.
		 */
		private final int NO_STYLE = -1;

		private Rectangle bounds;
    private Color color;
    private int style  = NO_STYLE;
    private boolean isLine;
		private boolean filled;

    public RubberBandItem(Rectangle bounds, Color color, boolean filled)
    {
			this.bounds = bounds;
      this.color  = color;
      this.filled = filled;
    }

    public RubberBandItem(Point point1, Point point2, Color color)
    {
      isLine = true;

      bounds = Rectangle.fromLTRB(point1.getX(), point1.getY(), point2.getX(), point2.getY());

      this.color  = color;
    }

    public RubberBandItem(Rectangle bounds, Color color, int style)
    {
			this.bounds = bounds;
      this.color  = color;
      this.style  = style;
    }

    private void paint(Control boundref, Graphics2D g2d)
    {
      // Only the location goes through boundref.toClientPoint; width and height are kept as
      // stored.
      Point p     = boundref.toClientPoint(bounds.getLocation());
			java.awt.Rectangle r = new java.awt.Rectangle(p.x, p.y, bounds.getWidth(), bounds.getHeight());

      g2d.setPaint(color.toAwtColor());

			if (isLine)
      {
        // Ends at the mapped start offset by the stored width and height, which the line
        // constructor derived from its two points through Rectangle.fromLTRB.
        g2d.drawLine(p.x, p.y, p.x + r.width, p.y + r.height);
      }
      else if (style == NO_STYLE)
      {
        g2d.setStroke(new BasicStroke());
        if (filled)
          g2d.fill(r);
        g2d.draw(r);
      }
      else
      {
        // Style 0 draws a dashed outline with the shared stroke; any other style draws a plain
        // one.
        switch (style)
        {
          // dashed outline
          case 0:
            g2d.setStroke(getDashStroke());
            break;

          default:
            g2d.setStroke(new BasicStroke());
            break;
        }

				g2d.draw(r);
      }
    }
  }

  private static Vector<RubberBandItem> entries = null;

  static
  {
    entries = new Vector<RubberBandItem>();
  }

  public static void addStyledRect(Rectangle rectangle, Color clr, int style)
  {
    entries.add(new RubberBandItem(rectangle, clr, style));
  }

  public static void addFilledRect(Rectangle rectangle, Color clr)
  {
    entries.add(new RubberBandItem(rectangle, clr, true));
  }

  public static void addLine(Point ptStart, Point ptEnd, Color clr)
  {
    entries.add(new RubberBandItem(ptStart, ptEnd, clr));
  }

  public static void paintAll(Control boundref, Graphics2D g2d)
  {
    int nCount = entries.size();

    // An even count drops the first half of the queue before drawing. With 4 queued items only the
    // last 2 are painted, while with 3 all are painted.
    if (nCount % 2 == 0)
    {
      for (int i = 0; i < nCount / 2; i++)
        entries.remove(0);
    }

    g2d.setXORMode(new java.awt.Color(100, 100, 100));

    for (RubberBandItem r : entries)
    {
      r.paint(boundref, g2d);
    }

    // Normal paint mode is restored before returning, so later drawing on the same Graphics2D is
    // not XORed.
    g2d.setPaintMode();
    entries.clear();
  }

  public static void drawGuide(Graphics pdc, int i, int j, int k, int l, int m)
  {
  }

  public static void drawFrame(Graphics pdc, Rectangle r)
  {
  }

  public static void drawEmpty(Graphics pdc, Rectangle r, int color)
  {
  }

  public static void drawBevel(Graphics pdc, Rectangle r, Color clr1, int i, int l1, Color clr2, int j, int l2, Color clr3, int k, int l3, Color clr4, int l, int l4)
  {
    pdc.drawLine(new Pen(clr1, i), r.getLeft(), r.getTop(), r.getLeft(), r.getBottom());
    pdc.drawLine(new Pen(clr2, j), r.getLeft(), r.getTop(), r.getRight(), r.getTop());
    pdc.drawLine(new Pen(clr3, k), r.getRight(), r.getTop(), r.getRight(), r.getBottom());
    pdc.drawLine(new Pen(clr4, l), r.getLeft(), r.getBottom(), r.getRight(), r.getBottom());
  }

  public static Color brighten(Color color)
  {
    return new Color(color.toAwtColor().brighter());
  }

  public static Color darken(Color color)
  {
    return new Color(color.toAwtColor().darker());
  }

	private static BasicStroke dashStroke;

	private static BasicStroke getDashStroke()
	{
		if (dashStroke != null)
			return dashStroke;

		// Built once and reused: width 1, butt caps, miter joins with limit 10, and a pattern of 4
		// units drawn then 1 skipped, starting at phase 0.
		dashStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[]
		{
			4.0f, 1.0f
		}, 0.0f);

		return dashStroke;
	}
}
