package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.DimensionFloat;
import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.CustomLineCap;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ControlPointSmoother;
import com.belnevo.sfxnet.internal.ArcPath;
import com.belnevo.sfxnet.internal.GraphicsWrapper;
import com.belnevo.sfxnet.internal.DrawingMatrix;
import com.belnevo.sfxnet.internal.DisposableResource;
import com.belnevo.sfxnet.internal.Matrix5;
import com.belnevo.sfxnet.internal.GradientBrush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.FloatRectangle;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.EnvironmentHelper;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.AbstractObject;
import com.belnevo.sfxnet.internal.NullReferenceException;
import com.belnevo.sfxnet.internal.PlatformDetector;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.LineMetrics;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BandCombineOp;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.BreakIterator;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A .NET-style Graphics drawing surface backed by a Graphics2D.
 *
 */
public final class Graphics extends AbstractObject implements DisposableResource, Disposable {
    /**
     * Points per inch, used to convert between points and device pixels at the current dpi.
     */
    public final static float pointsPerInch = 72.0f;
    /**
     * Factor for temporarily enlarging fonts of size 1 or less so their metrics stay precise.
     */
    private final static float smallFontScale = 100.0f;
    /**
     * The underlying Graphics2D object.
     */
    public Graphics2D nativeGraphics;
    // 2 = pixel
    private int pageUnit = 2;

    /**
     * Create an instance of Graphics.
     */
    public Graphics(Graphics2D native_Graphics) {
        this.nativeGraphics = native_Graphics;
        Shape shape = native_Graphics.getClip();
        if (shape == null)
            this.nativeGraphics.setClip(-1 << 30, -1 << 30, Integer.MAX_VALUE, Integer.MAX_VALUE);
        else
            this.nativeGraphics.setClip(shape);
    }

    /**
     * Create an instance of Graphics.
     */
    public Graphics() {
        // This is a 1x1 ARGB image, used only as a source of a Graphics2D for measuring. Anything
        // drawn outside that pixel is lost.
        this.nativeGraphics = (Graphics2D) new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();
        // This uses the same near-unbounded clip as the wrapping constructor, so a fresh 1x1
        // surface still reports a clip region.
        this.nativeGraphics.setClip(-1 << 30, -1 << 30, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Gets a Region that limits the drawing region of this Graphics.
     *
     * @return a Region that limits the drawing region of this Graphics.
     */
    public Region getClipRegion() {
        Shape shape = this.nativeGraphics.getClip();
        if (shape != null)
            return new Region(shape);
        return null;
    }

    /**
     * Sets a Region that limits the drawing region for this Graphics.
     *
     * @param region The Region to set.
     */
    public void setClipRegion(Region region) {
        if (region != null) {
            this.nativeGraphics.setClip(region.getArea());
        } else {
            this.nativeGraphics.setClip(null);
        }
    }

    /**
     * Gets the horizontal resolution of this Graphics.
     *
     * @return the horizontal resolution of this Graphics in dpi (dots per inch).
     */
    public float getHorizontalDpi() {
        // 96 is kept when the OS kind is 6 or when the toolkit cannot report a resolution. The
        // exception is swallowed, for example in a headless environment.
        float dpi = 96.0f;
        // The detector is created lazily once and shared by every instance through the static
        // field.
        if (platformInfo == null)
            platformInfo = new PlatformDetector();
        if (platformInfo.getOsKind() != 6) {
            try {
                dpi = Toolkit.getDefaultToolkit().getScreenResolution();
            } catch (Exception e) {
            }
        }
        return dpi;
    }

    /**
     * Gets the vertical resolution of this Graphics.
     *
     * @return the vertical resolution of this Graphics in dpi (dots per inch).
     */
    public float getVerticalDpi() {
        // Both axes always report the same resolution.
        return getHorizontalDpi();
    }

    /**
     * Gets the interpolation mode used when scaling images.
     *
     * @return The interpolation mode.
     */
    public int getInterpolationMode() {
        // Only bicubic maps to 7. Every other hint value is reported as 2.
        if (RenderingHints.VALUE_INTERPOLATION_BICUBIC.equals(this.nativeGraphics.getRenderingHint(RenderingHints.KEY_INTERPOLATION))) {
            return 7;
        }
        return 2;
    }

    /**
     * Sets the interpolation mode used when scaling images.
     *
     * @param value The interpolation mode.
     */
    public void setInterpolationMode(int value) {
        // Both 2 and 7 select bicubic. Any other value leaves the current interpolation hint
        // unchanged.
        switch (value) {
            case 2:
            case 7:
                this.nativeGraphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                break;
            default:
                break;
        }
    }

    /**
     * Gets or sets the unit of measure used for page coordinates in this Graphics.
     *
     * @return a GraphicsUnit that represents the unit of measure used for page coordinates in this Graphics.
     */
    public int getPageUnit() {
        return pageUnit;
    }

    /**
     * Gets or sets the unit of measure used for page coordinates in this Graphics.
     *
     * @param value a GraphicsUnit that represents the unit of measure used for page coordinates in this Graphics.
     */
    public void setPageUnit(int value) {
        pageUnit = value;
    }

    /**
     * Gets or sets the rendering quality for this Graphics.
     *
     * @return One of the SmoothingMode values that represent the rendering quality for this Graphics.
     */
    public int getSmoothingMode() {
        // The order of these checks decides the result. A speed hint wins over quality, an empty
        // hint map counts as 3 before antialiasing is looked at, antialiasing off (mode 3, also
        // a new surface) is 3, and -1 means no rule matched.
        RenderingHints hints = this.nativeGraphics.getRenderingHints();
        if (hints.containsValue(RenderingHints.VALUE_RENDER_SPEED))
            return 1;
        if (hints.containsValue(RenderingHints.VALUE_RENDER_QUALITY))
            return 2;
        if (hints.size() == 0)
            return 3;
        if (hints.containsValue(RenderingHints.VALUE_ANTIALIAS_ON))
            return 4;
        if (hints.containsValue(RenderingHints.VALUE_ANTIALIAS_OFF))
            return 3;
        if (hints.containsValue(RenderingHints.VALUE_RENDER_DEFAULT))
            return 0;
        return -1;
    }

    /**
     * Sets the rendering quality for this Graphics.
     *
     * @param value The one of the SmoothingMode values that represent the rendering quality to set.
     */
    public void setSmoothingMode(int value) {
        if (value == 0) {
            // The antialiasing default keeps mode 0 apart from mode 3 (antialiasing off).
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_DEFAULT);
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
        } else if (value == 1) {
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
        } else if (value == 2) {
            // Mode 2 sets both quality rendering and antialiasing. Mode 4 only turns antialiasing
            // on, and mode 3 only turns it off.
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        } else if (value == 3) {
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        } else if (value == 4) {
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        } else if (value == -1) {
            return;
        } else {
            return;
        }
    }

    /**
     * Gets or sets the rendering mode for text associated with this Graphics.
     *
     * @return One of the TextRenderingHint values that represent the rendering mode for text associated with this Graphics.
     */
    public int getTextRenderingMode() {
        RenderingHints hints = this.nativeGraphics.getRenderingHints();
        // Mode 5 needs both text antialiasing and fractional metrics. Fractional metrics alone
        // gives 1.
        if (hints.containsValue(RenderingHints.VALUE_TEXT_ANTIALIAS_ON) && hints.containsValue(RenderingHints.VALUE_FRACTIONALMETRICS_ON)) {
            return 5;
        }
        // The default fractional-metrics value is checked before fractional-metrics on. Either
        // default or no match gives 0.
        if (hints.containsValue(RenderingHints.VALUE_FRACTIONALMETRICS_DEFAULT)) {
            return 0;
        }
        if (hints.containsValue(RenderingHints.VALUE_FRACTIONALMETRICS_ON)) {
            return 1;
        }
        return 0;
    }

    /**
     * Sets the rendering mode for text associated with this Graphics.
     *
     * @param value One of the TextRenderingHint values that represent the rendering mode for text associated with this Graphics.
     */
    public void setTextRenderingMode(int value) {
        // Values other than 5, 1 and 0 leave the text hints unchanged. Mode 1 does not touch text
        // antialiasing.
        if (value == 5) {
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        } else if (value == 1) {
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        } else if (value == 0) {
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            this.nativeGraphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_DEFAULT);
        }
    }

    /**
     * Gets the current world transformation matrix of this Graphics.
     *
     * @return The DrawingMatrix that represent the world transformation matrix of this Graphics.
     */
    public DrawingMatrix getTransform() {
        // The matrix wraps the transform returned by Graphics2D, which is a copy, so changing it
        // does not affect this surface until setTransform is called.
        return new DrawingMatrix(this.nativeGraphics.getTransform());
    }

    /**
     * Sets the current world transformation matrix of this Graphics.
     * @param transform The matrix to set the world transformation matrix to of this Graphics.
     */
    public void setTransform(DrawingMatrix transform) {
        if (transform == null)
            throw new NullReferenceException();
        this.nativeGraphics.setTransform(transform.getTransform());
        // The stroke-control hint follows the new scale. resetTransform, the one-argument
        // rotateTransform and the two-argument translateTransform set the transform directly and
        // do not re-evaluate it.
        updateStrokeControl();
    }

    /**
    * Resets the current world transformation matrix of this Graphics.
    *
    */
    public void resetTransform() {
        // This is the identity transform. The stroke-control hint keeps whatever value it had.
        this.nativeGraphics.setTransform(new AffineTransform());
    }

    /**
     * Clears the entire drawing surface and fills it with the specified background color.
     *
     * @param color The background Color.
     */
    public void clear(Color color) {
        // This fills the device bounds rather than the clip, although the current clip and
        // transform still limit what is painted.
        java.awt.Rectangle clipRectangle = this.nativeGraphics.getDeviceConfiguration().getBounds();
        java.awt.Color oldColor = this.nativeGraphics.getColor();
        this.nativeGraphics.setColor(color.toAwtColor());
        this.nativeGraphics.fill(clipRectangle);
        // Only the color is put back. setColor also replaces the paint, so a gradient paint set
        // earlier is not restored.
        this.nativeGraphics.setColor(oldColor);
    }

    public void dispose() {
        // The native Graphics2D is released. This object must not be drawn on afterwards.
        if (this.nativeGraphics != null)
            this.nativeGraphics.dispose();
    }

    /**
     * Draws an arc representing a portion of an ellipse specified by a FloatRectangle structure.
     *
     * @param pen The Pen that determines the color, width, and style of the arc.
     * @param rect The FloatRectangle structure that defines the outline of the ellipse.
     * @param startAngle The starting angle of the arc measured in degrees clockwise from the x-axis.
     * @param sweepAngle The angle measured in degrees clockwise from the startAngle parameter to ending of the arc.
     */
    public void drawArc(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle) {
        drawArc(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    /**
     * Draws an arc representing a portion of an ellipse specified by a pair of coordinates, a width, and a height.
     *
     * @param pen The Pen that determines the color, width, and style of the arc.
     * @param x The x-coordinate of the upper-left corner of the rectangle that defines the ellipse.
     * @param y The y-coordinate of the upper-left corner of the rectangle that defines the ellipse.
     * @param width The width of the ellipse.
     * @param height The height of the ellipse.
     * @param startAngle The starting angle of the arc measured in degrees clockwise from the x-axis.
     * @param sweepAngle The angle measured in degrees clockwise from the startAngle parameter to ending of the arc.
     */
    public void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        // Both angles are negated because Arc2D measures counter-clockwise while these parameters
        // are clockwise. For example, start 30 and sweep 90 become -30 and -90.
        drawShape(pen, new Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, Arc2D.OPEN));
    }

    /**
     * Draws a curve, which is defined by a cardinal spline, through an array of Points, given the specified offset and specified
     * number of points used in it, and using the specified tension.
     *
     * @param pen a Pen that determines the color, width, and style of the curve.
     * @param points an array of Point structures that define the spline.
     * @param startSegment The index of the first point in the array to use as the beginning of the curve.
     * @param endSegment The number of segments to include in the curve. A segment is defined as the curve between two points.
     * @param tension The tension to give the cardinal spline.
     */
    public void drawCurve(Pen pen, Point[] points, int startSegment, int endSegment, float tension) {
        if ((pen == null) || (points == null))
            throw new NullArgumentException();
        applyPen(pen);
        // endSegment + 1 points are taken starting at startSegment. For example, start 2 and
        // segments 3 use points[2] to points[5], so startSegment + endSegment must be less than
        // points.length.
        java.awt.Point[] awtPoints = new java.awt.Point[endSegment + 1];
        for (int i = 0; i <= endSegment; i++)
            awtPoints[i] = points[i + startSegment].toAwtPoint();
        ControlPointSmoother.drawCurveWithTension(awtPoints, this.nativeGraphics, tension);
    }

    /**
     * Draws the outline of an ellipse defined by a bounding rectangle.
     *
     * @param pen The Pen that determines the color, width, and style of the ellipse.
     * @param x The x-coordinate of the upper-left corner of the rectangle used to define the ellipse.
     * @param y The y-coordinate of the upper-left corner of the rectangle used to define the ellipse.
     * @param width The width of the bounding rectangle that defines the ellipse.
     * @param height The height of the bounding rectangle that defines the ellipse.
     */
    public void drawEllipse(Pen pen, int x, int y, int width, int height) {
        drawShape(pen, new Ellipse2D.Float(x, y, width, height));
    }

    /**
     * Draws the outline of an ellipse defined by a bounding rectangle.
     *
     * @param pen The Pen that determines the color, width, and style of the ellipse
     * @param x The x-coordinate of the upper-left corner of the rectangle used to define the ellipse.
     * @param y The y-coordinate of the upper-left corner of the rectangle used to define the ellipse.
     * @param width The width of the bounding rectangle that defines the ellipse.
     * @param height The height of the bounding rectangle that defines the ellipse.
     */
    public void drawEllipse(Pen pen, float x, float y, float width, float height) {
        drawShape(pen, new Ellipse2D.Float(x, y, width, height));
    }

    /**
     * Draws the outline of an ellipse defined by a bounding Rectangle structure.
     *
     * @param pen The Pen that determines the color, width, and style of the ellipse
     * @param rect A Rectangle structure that defines the outline of the ellipse.
     */
    public void drawEllipse(Pen pen, Rectangle rect) {
        drawShape(pen, new Ellipse2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    /**
     * Draws the specified Image at the specified location and with the original size.
     *
     * @param image The Image to draw.
     * @param x The x-coordinate of the upper-left corner of the drawn image.
     * @param y The y-coordinate of the upper-left corner of the drawn image.
     */
    public void drawImage(Image image, float x, float y) {
        // The coordinates are cut toward zero, so 3.9 draws at 3 and -0.5 draws at 0.
        this.nativeGraphics.drawImage(image.nativeImage, (int)x, (int)y, null);
    }

    /**
     * Draws the specified Image at the specified location and with the original size.
     *
     * @param image The Image to draw.
     * @param x The x-coordinate of the upper-left corner of the drawn image.
     * @param y The y-coordinate of the upper-left corner of the drawn image.
     */
    public void drawImage(Image image, int x, int y) {
        this.nativeGraphics.drawImage(image.nativeImage, x, y, null);
    }

    /**
     * Draws the specified portion of the Image at the specified location and with the specified size.
     *
     * @param image The Image to draw.
     * @param destRect The Rectangle structure that specifies the location and size of the drawn image.
     * @param srcRect The Rectangle structure that specifies the portion of the Image object to draw.
     * @param srcUnit The unit of measure used to determine the source rectangle.
     */
    public void drawImage(Image image, Rectangle destRect, Rectangle srcRect, int srcUnit) {
        Rectangle2D.Float srcRect2D = new Rectangle2D.Float(srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
        Rectangle2D.Float destRect2D = new java.awt.geom.Rectangle2D.Float(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight());
        drawImageCore(image.nativeImage, destRect2D, srcRect2D, srcUnit, null);
    }

    /**
     * Draws the specified portion of the Image at the specified location and with the specified size.
     *
     * @param image The Image to draw.
     * @param destRect The FloatRectangle structure that specifies the location and size of the drawn image.
     * @param srcRect The FloatRectangle structure that specifies the portion of the Image object to draw.
     * @param srcUnit The unit of measure used to determine the source rectangle.
     */
    public void drawImage(Image image, FloatRectangle destRect, FloatRectangle srcRect, int srcUnit) {
        drawImageInternal(image, destRect, srcRect, srcUnit, null);
    }

    /**
     * Draws the specified Image at the specified location and with the specified size.
     *
     * @param image The Image to draw.
     * @param x The x-coordinate of the upper-left corner of the drawn image.
     * @param y The y-coordinate of the upper-left corner of the drawn image.
     * @param width The width of the drawn image.
     * @param height The height of the drawn image.
     */
    public void drawImage(Image image, int x, int y, int width, int height) {
        this.nativeGraphics.drawImage(image.nativeImage, x, y, width, height, null);
    }

    /**
     * Draws a specified Image at a specified location.
     *
     * @param image The Image to draw.
     * @param rect The FloatRectangle structure that specifies the location and size of the drawn image.
     */
    public void drawImage(Image image, FloatRectangle rect) {
        if (image == null)
            throw new NullArgumentException("image cannot be null!");
        // Position and size are cut to int, so a width of 10.9 draws 10 pixels wide.
        this.nativeGraphics.drawImage(image.nativeImage, (int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight(), null);
    }

    /**
     * Draws a specified Image at a specified location.
     *
     * @param image The Image to draw.
     * @param rect The Rectangle structure that specifies the location and size of the drawn image.
     */
    public void drawImage(Image image, Rectangle rect) {
        if (image == null)
            throw new NullArgumentException("image cannot be null!");
        this.nativeGraphics.drawImage(image.nativeImage, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), null);
    }

    /**
     * Draws a specified image at the specified location with its original size.
     *
     * @param image The Image to draw.
     * @param point The Point structure that specifies the upper-left corner of the drawn image.
     */
    public void drawImage(Image image, Point point) {
        if (image == null)
            throw new NullArgumentException("image cannot be null!");
        this.nativeGraphics.drawImage(image.nativeImage, point.x, point.y, null);
    }

    /**
     * Draws the specified portion of the specified image at the specified location.
     * @param image The Image to draw.
     * @param x The x-coordinate of the location to place the image.
     * @param y The y-coordinate of the location to place the image.
     * @param srcRect The portion of the image to draw.
     * @param unit The unit of measure used for srcRect.
     */
    public void drawImageClipped(Image image, int x, int y, Rectangle srcRect, int unit) {
        // The image must be backed by a BufferedImage, or this cast throws.
        java.awt.image.BufferedImage subImage = (BufferedImage) image.nativeImage;
        Rectangle2D.Float srcRect2D = new Rectangle2D.Float(srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
        // A negative width or height is turned into a positive one starting from the opposite
        // edge. For example, x = 10 and width = -4 give x = 6 and width = 4.
        if (srcRect2D.width < 0) {
            srcRect2D.x += srcRect2D.width;
            srcRect2D.width = -srcRect2D.width;
        }
        if (srcRect2D.height < 0) {
            srcRect2D.y += srcRect2D.height;
            srcRect2D.height = -srcRect2D.height;
        }
        // Unit 2 takes the sub-image in pixels. Unit 3 maps the rectangle through the current
        // transform first. Other units draw the whole image.
        if (unit == 2) {
            if ((srcRect2D.x != 0) || (srcRect2D.y != 0) ||
                    (srcRect2D.width != subImage.getWidth(null)) || (srcRect2D.height != subImage.getHeight(null))) {
                subImage = subImage.getSubimage((int) srcRect2D.x, (int) srcRect2D.y, (int) srcRect2D.width, (int) srcRect2D.height);
            }
        } else if (unit == 3) {
            java.awt.geom.AffineTransform tx = this.nativeGraphics.getTransform();
            java.awt.Shape shp = tx.createTransformedShape(srcRect2D);
            java.awt.Rectangle bounds = shp.getBounds();
            if ((bounds.x != 0) || (bounds.y != 0) ||
                    (bounds.width != subImage.getWidth(null)) || (bounds.height != subImage.getHeight(null))) {
                subImage = subImage.getSubimage(bounds.x, bounds.y, bounds.width, bounds.height);
            }
        }
        // The destination size is the sub-image size. The source spans 0 to the rectangle's width
        // and height inside the sub-image.
        this.nativeGraphics.drawImage(subImage, x, y, x + subImage.getWidth(null), y + subImage.getHeight(null),
                0, 0, (int)srcRect2D.getWidth(), (int)srcRect2D.getHeight(), null);
    }

    /**
     * Draws the specified portion of the specified image at the specified location.
     * @param image The Image to draw.
     * @param x The x-coordinate of the location to place the image.
     * @param y The y-coordinate of the location to place the image.
     * @param srcRect The portion of the image to draw.
     * @param unit The unit of measure used for srcRect.
     */
    public void drawImageClipped(Image image, float x, float y, FloatRectangle srcRect, int unit) {

        // All coordinates are cut to int before the pixel version is called.
        drawImageClipped(image, (int)x, (int)y, new Rectangle((int)srcRect.getX(), (int)srcRect.getY(), (int) srcRect.getWidth(), (int)srcRect.getHeight()), unit);
    }
    
    /**
     * Draws the specified portion of the Image at the specified location and with the specified size.
     *
     * @param image The Image to draw.
     * @param destRect The Rectangle structure that specifies the location and size of the drawn image.
     * @param srcX The x-coordinate of the upper-left corner of the portion of the Image object to draw.
     * @param srcY The y-coordinate of the upper-left corner of the portion of the Image object to draw.
     * @param srcWidth The width of the portion of the Image object to draw.
     * @param srcHeight The height of the portion of the Image object to draw.
     * @param srcUnit The unit of measure used to determine the source rectangle.
     * @param imageAttr The attributes whose color matrix recolors the Image, or null.
     */
    public void drawImage(Image image, Rectangle destRect, float srcX, float srcY,
                          float srcWidth, float srcHeight, int srcUnit, GradientBrush imageAttr) {
        Rectangle2D.Float srcRect2D = new Rectangle2D.Float(srcX, srcY, srcWidth, srcHeight);
        Rectangle2D.Float destRect2D = new java.awt.geom.Rectangle2D.Float(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight());
        drawImageCore(image.nativeImage, destRect2D, srcRect2D, srcUnit, imageAttr);
    }

    /**
     * Draws the specified portion of the Image at the specified location and with the specified size.
     *
     * @param image The Image to draw.
     * @param destRect The Rectangle structure that specifies the location and size of the drawn image.
     * @param srcX The x-coordinate of the portion of the Image object to draw.
     * @param srcY The y-coordinate of the portion of the Image object to draw.
     * @param srcWidth The width of the portion of the Image object to draw.
     * @param srcHeight The height of the portion of the Image object to draw.
     * @param srcUnit The unit of measure used to determine the source rectangle.
     * @param imageAttr The attributes whose color matrix recolors the Image, or null.
     */
    public void drawImage(Image image, Rectangle destRect, int srcX, int srcY,
                          int srcWidth, int srcHeight, int srcUnit, GradientBrush imageAttr) {
        Rectangle2D.Float srcRect2D = new Rectangle2D.Float(srcX, srcY, srcWidth, srcHeight);
        Rectangle2D.Float destRect2D = new java.awt.geom.Rectangle2D.Float(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight());
        drawImageCore(image.nativeImage, destRect2D, srcRect2D, srcUnit, imageAttr);
    }

    /**
     * Draws the specified Image at the specified location and with the original size.
     *
     * @param image The Image to draw.
     * @param x The x-coordinate of the upper-left corner of the drawn image.
     * @param y The y-coordinate of the upper-left corner of the drawn image.
     */
    public void drawImageUnscaled(Image image, int x, int y) {
        this.nativeGraphics.drawImage(image.nativeImage, x, y, null);
    }

    /**
     * Draws the specified Image, using its original physical size, at the specified location.
     *
     * @param image The Image to draw.
     * @param x The x-coordinate of the upper-left corner of the drawn image.
     * @param y The y-coordinate of the upper-left corner of the drawn image.
     * @param width Not used.
     * @param height Not used.
     */
    public void drawImageAt(Image image, int x, int y, int width, int height) {
        // width and height are ignored; the image is drawn at its own size.
        this.nativeGraphics.drawImage(image.nativeImage, x, y, null);
    }

    /**
     * Draws the specified Image at the location of the given rectangle, using its original size.
     *
     * @param image The Image to draw.
     * @param rect The Rectangle structure that specifies the location of the drawn image.
     */
    public void drawImageRect(Image image, Rectangle rect) {
        // Only the rectangle's corner is used for placement.
        this.drawImageAt(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Draws a line connecting the two points specified by the coordinate pairs.
     *
     * @param pen A Pen that determines the color, width, and style of the line.
     * @param point1 The first Point to connect.
     * @param point2 The second Point to connect.
     */
    public void drawLine(Pen pen, Point point1, Point point2) {
        applyPen(pen);
        Line2D.Float line = new Line2D.Float(point1.x, point1.y, point2.x, point2.y);
        this.nativeGraphics.draw(line);
        fillCap(pen);
    }

    /**
     * Draws a line connecting the two points specified by the coordinate pairs.
     *
     * @param pen A Pen that determines the color, width, and style of the line.
     * @param x1 The x -coordinate of the first point.
     * @param y1 The y-coordinate of the first point.
     * @param x2 The x -coordinate of the second point.
     * @param y2 The y-coordinate of the second point.
     */
    public void drawLine(Pen pen, float x1, float y1, float x2, float y2) {
        applyPen(pen);
        Line2D.Float line = new Line2D.Float(x1, y1, x2, y2);
        this.nativeGraphics.draw(line);
        fillCap(pen);
    }

    /**
     * Draws a line connecting the two points specified by the coordinate pairs.
     *
     * @param pen A Pen that determines the color, width, and style of the line.
     * @param x1 The x -coordinate of the first point.
     * @param y1 The y-coordinate of the first point.
     * @param x2 The x -coordinate of the second point.
     * @param y2 The y-coordinate of the second point.
     */
    public void drawLine(Pen pen, int x1, int y1, int x2, int y2) {
        applyPen(pen);
        Line2D.Float line = new Line2D.Float(x1, y1, x2, y2);
        this.nativeGraphics.draw(line);
        fillCap(pen);
    }

    /**
     * Draws a series of line segments that connect an array of Points.
     *
     * @param pen A Pen that determines the color, width, and style of the line.
     * @param points An array of Point structures that represent the points to connect.
     */
    public void drawLines(Pen pen, Point[] points) {
        if ((pen == null) || (points == null))
            throw new NullArgumentException((pen == null) ? "pen" : "points cannot be null!");
        // An empty array draws nothing. A single point goes to drawPolyline with a count of 1.
        if (points.length == 0)
            return;

        int[] xPoints = new int[points.length];
        int[] yPoints = new int[points.length];
        for (int i = 0; i < points.length; i++) {
            xPoints[i] = points[i].x;
            yPoints[i] = points[i].y;
        }
        applyPen(pen);
        this.nativeGraphics.drawPolyline(xPoints, yPoints, points.length);
        fillCap(pen);
    }

    /**
     * Draws a series of line segments that connect an array of Points.
     *
     * @param pen A Pen that determines the color, width, and style of the line.
     * @param points An array of PointF structures that represent the points to connect.
     */
    public void drawLines(Pen pen, PointF[] points) {
        if ((pen == null) || (points == null))
            throw new NullArgumentException((pen == null) ? "pen" : "points cannot be null!");
        // With fewer than two points there is no segment, so nothing is drawn.
        if (points.length < 2)
            return;

        applyPen(pen);
        // Each segment is drawn on its own. Joins between segments therefore get the stroke's caps
        // rather than its join style.
        for (int i = 1; i < points.length; i++) {
            Line2D.Float line = new Line2D.Float(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y);
            this.nativeGraphics.draw(line);
        }
        // Only the end cap is filled, once, after all the segments.
        fillCap(pen);
    }

    /**
     * Draws the lines and curves defined by a GraphicsPath.
     *
     * @param pen The Pen that determines the color, width, and style of the path.
     * @param path The GraphicsPath to draw.
     */
    public void drawPath(Pen pen, ArcPath path) {
        applyPen(pen);
        this.nativeGraphics.draw(path.getPath());
        fillCap(pen);
    }

    /**
     * Draws a pie shape defined by an ellipse specified by a pair of coordinates, a width, a height, and two radial lines.
     *
     * @param pen The Pen that determines the color, width, and style of the pie shape.
     * @param rect The Rectangle structure that defines the outline of the ellipse.
     * @param startAngle The angle measured in degrees clockwise from the x-axis to the first side of the pie shape.
     * @param sweepAngle The angle measured in degrees clockwise from the startAngle parameter to the second side of the pie shape.
     */
    public void drawPie(Pen pen, Rectangle rect, float startAngle, float sweepAngle) {
        // The angles are negated as in drawArc, so the pie runs clockwise from startAngle.
        drawShape(pen, new Arc2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(),
                -startAngle, -sweepAngle, Arc2D.PIE));
    }

    /**
     * Draws a polygon defined by an array of Points.
     *
     * @param pen The Pen that determines the color, width, and style of the polygon.
     * @param points An array of PointF structures that represent the vertices of the polygon.
     */
    public void drawPolygon(Pen pen, PointF[] points) {
        // Float vertices are cut to int before drawing, so 2.7 becomes 2.
        Point[] pointsInt = new Point[points.length];
        for (int i = 0; i < pointsInt.length; i++)
            pointsInt[i] = new Point((int) points[i].x, (int) points[i].y);
        drawPolygon(pen, pointsInt);
    }

    /**
     * Draws a polygon defined by an array of Points.
     *
     * @param pen The Pen that determines the color, width, and style of the polygon.
     * @param points An array of Point structures that represent the vertices of the polygon.
     */
    public void drawPolygon(Pen pen, Point points[]) {
        // The polygon is closed back to the first point by drawPolygon.
        applyPen(pen);
        int count = points.length;
        int[] xPoints = new int[count];
        int[] yPoints = new int[count];
        for (int i = 0; i < count; i++) {
            xPoints[i] = points[i].getX();
            yPoints[i] = points[i].getY();
        }
        this.nativeGraphics.drawPolygon(xPoints, yPoints, count);
        fillCap(pen);
    }

    /**
     * Draws a rectangle specified by a coordinate pair, a width, and a height.
     *
     * @param pen A Pen that determines the color, width, and style of the rectangle.
     * @param rect The Rectangle structure to draw.
     */
    public void drawRectangle(Pen pen, Rectangle rect) {
        drawRectangle(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Draws a rectangle specified by a coordinate pair, a width, and a height.
     *
     * @param pen A Pen that determines the color, width, and style of the rectangle.
     * @param x The x-coordinate of the upper-left corner of the rectangle to draw.
     * @param y The y-coordinate of the upper-left corner of the rectangle to draw.
     * @param width The width of the rectangle to draw.
     * @param height The height of the rectangle to draw.
     */
    public void drawRectangle(Pen pen, float x, float y, float width, float height) {
        applyPen(pen);
        this.nativeGraphics.draw(new Rectangle2D.Float(x, y, width, height));
        fillCap(pen);
    }

    /**
     * Draws a rectangle specified by a coordinate pair, a width, and a height.
     *
     * @param pen A Pen that determines the color, width, and style of the rectangle.
     * @param x The x-coordinate of the upper-left corner of the rectangle to draw.
     * @param y The y-coordinate of the upper-left corner of the rectangle to draw.
     * @param width The width of the rectangle to draw.
     * @param height The height of the rectangle to draw.
     */
    public void drawRectangle(Pen pen, int x, int y, int width, int height) {
        applyPen(pen);
        this.nativeGraphics.draw(new Rectangle2D.Float(x, y, width, height));
        fillCap(pen);
    }

    /**
     * Draws a series of rectangles specified by Rectangle structures.
     *
     * @param pen A Pen that determines the color, width, and style of the rectangle.
     * @param rect An array of Rectangle structures that represent the rectangles to draw.
     */
    public void drawRectangles(Pen pen, Rectangle[] rect) {
        if ((pen == null) || (rect == null))
            throw new NullArgumentException((pen == null) ? "pen" : "rectangles cannot be null!");
        // Unlike drawLines, an empty array is rejected here.
        if (rect.length == 0)
            throw new InvalidArgumentException("rectangles array is empty!");

        applyPen(pen);
        for (int i = 0; i < rect.length; i++)
            this.nativeGraphics.draw(new Rectangle2D.Float(rect[i].getX(), rect[i].getY(), rect[i].getWidth(),
                    rect[i].getHeight()));
        fillCap(pen);
    }

    /**
     * Draws the specified text string at the specified location with the specified Brush and Font objects.
     *
     * @param s The String to draw.
     * @param font The Font that defines the text format of the string.
     * @param brush A Brush that determines the color and texture of the drawn text.
     * @param location A PointF structure that specifies the upper-left corner of the drawn text.
     */
    public void drawString(String s, Font font, Brush brush, PointF location) {
        drawString(s, font, brush, location, null);
    }

    /**
     * Draws the specified text string in the specified rectangle with the specified Brush and Font objects.
     *
     * @param s The String to draw.
     * @param font The Font that defines the text format of the string.
     * @param brush A Brush that determines the color and texture of the drawn text.
     * @param rect A FloatRectangle structure that specifies the location of the drawn text.
     */
    public void drawString(String s, Font font, Brush brush, FloatRectangle rect) {
        drawString(s, font, brush, rect, null);
    }

    /**
     * Draws the specified text string in the specified rectangle with the specified Brush and Font objects using the format
     * attributes of the specified StringFormat.
     *
     * @param s The String to draw.
     * @param font The Font that defines the text format of the string.
     * @param brush A Brush that determines the color and texture of the drawn text.
     * @param rect A FloatRectangle structure that represents the location and size of the outer bounds of the drawn text.
     * @param stringFormat A StringFormat that specifies formatting attributes, such as line spacing and alignment, that are applied to the drawn text.
     */
    public void drawString(String s, Font font, Brush brush, FloatRectangle rect, StringFormat stringFormat) {
        Rectangle2D.Float layoutRect2D = new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        // The brush is checked before the text, so a null brush throws even when the text is null.
        if (brush == null)
            throw new NullArgumentException("brush cannot be null.");
        if (s == null)
            return;
        StringFormat sf = stringFormat;
        // A missing format falls back to the generic default, while the point-based overload uses
        // new StringFormat().
        if (sf == null) {
            sf = StringFormat.getGenericDefault();
        }
        drawStringWrapped(s, font, brush, layoutRect2D, sf);
    }

    /**
     * Draws the specified text string at the specified location with the specified Brush and Font objects using the formatting
     * attributes of the specified StringFormat.
     *
     * @param s The String to draw.
     * @param font The Font that defines the text format of the string.
     * @param brush A Brush that determines the color and texture of the drawn text.
     * @param location A PointF structure that specifies the upper-left corner of the drawn text.
     * @param stringFormat A StringFormat that specifies formatting attributes, such as line spacing and alignment, that are applied to the drawn text.
     */
    public void drawString(String s, Font font, Brush brush, PointF location, StringFormat stringFormat) {
        drawString(s, font, brush, location.getX(), location.getY(), stringFormat);
    }

    /**
     * Draws the specified text string at the specified location with the specified Brush and Font objects using the formatting
     * attributes of the specified StringFormat.
     *
     * @param s The String to draw.
     * @param font The Font that defines the text format of the string.
     * @param brush A Brush that determines the color and texture of the drawn text.
     * @param x The x-coordinate of the upper-left corner of the drawn text.
     * @param y The y-coordinate of the upper-left corner of the drawn text.
     * @param stringFormat A StringFormat that specifies formatting attributes, such as line spacing and alignment, that are applied to the drawn text.
     */
    public void drawString(String s, Font font, Brush brush, float x, float y, StringFormat stringFormat) {
        // Null or empty text draws nothing and reads neither font nor brush.
        if (s == null || s.length() == 0)
            return;
        float x2 = x;
        float y2 = y;
        if (stringFormat == null)
            stringFormat = new StringFormat();

        drawTextLines(s, font, brush.getPaint(), x2, y2, stringFormat);
    }

    /**
     * Converts a Font object to an awt Font object.
     *
     * @param font the font to convert.
     * @return the converted awt Font.
     */
    private java.awt.Font toAwtFont(Font font) {
        java.awt.Font awtFont = font.getNativeFont();
        // Fonts that do not require scaling are used at their stored size.
        if (!font.requiresScaling())
            return awtFont;
        return scaleFont(awtFont);
    }

    /**
     * Scales font size by screen DPI.
     *
     * @param font the font to scale.
     * @return the scaled awt Font.
     */
    private java.awt.Font scaleFont(java.awt.Font font) {
        // Points are converted to device pixels at the current dpi. For example, 12 pt at 96 dpi
        // gives 12 * 96 / 72 = 16.
        float fontSize = font.getSize2D() * getHorizontalDpi() / pointsPerInch;
        return font.deriveFont(font.getStyle(), fontSize);
    }

    /**
     * Fills the interior of an ellipse defined by a bounding rectangle.
     *
     * @param brush A Brush that determines the characteristics of the fill.
     * @param x The x-coordinate of the upper-left corner of the rectangle that represents the bounding rectangle that defines the ellipse.
     * @param y The y-coordinate of the upper-left corner of the rectangle that represents the bounding rectangle that defines the ellipse.
     * @param width The width of the rectangle that represents the bounding rectangle that defines the ellipse.
     * @param height The height of the rectangle that represents the bounding rectangle that defines the ellipse.
     */
    public void fillEllipse(Brush brush, float x, float y, float width, float height) {

        fillShape(brush, new Ellipse2D.Float(x, y, width, height));
    }

    /**
     * Fills the interior of an ellipse defined by a bounding rectangle.
     *
     * @param brush A Brush that determines the characteristics of the fill.
     * @param x The x-coordinate of the upper-left corner of the rectangle that represents the bounding rectangle that defines the ellipse.
     * @param y The y-coordinate of the upper-left corner of the rectangle that represents the bounding rectangle that defines the ellipse.
     * @param width The width of the rectangle that represents the bounding rectangle that defines the ellipse.
     * @param height The height of the rectangle that represents the bounding rectangle that defines the ellipse.
     */
    public void fillEllipse(Brush brush, int x, int y, int width, int height) {

        fillShape(brush, new Ellipse2D.Float(x, y, width, height));
    }

    /**
     * Fills the interior of an ellipse defined by a bounding Rectangle structure.
     *
     * @param brush A Brush that determines the characteristics of the fill.
     * @param rect A Rectangle structure that represents the bounding rectangle that defines the ellipse.
     */
    public void fillEllipse(Brush brush, Rectangle rect) {
        fillShape(brush, new Ellipse2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    /**
     * Fills the interior of a GraphicsPath.
     * 
     * @param brush A Brush that determines the characteristics of the fill.
     * @param path The GraphicsPath that represents the outline of the shape.
     */
    public void fillPath(Brush brush, ArcPath path) {
        fillShape(brush, path.getPath());
    }

    /**
     * Fills the interior of a pie section defined by an ellipse and two radial lines.
     *
     * @param brush A Brush that determines the characteristics of the fill.
     * @param rect The Rectangle structure that represents the bounding rectangle that defines the ellipse.
     * @param startAngle The angle of the first side of the pie section, in degrees.
     * @param sweepAngle The angle measured in degrees clockwise from the startAngle parameter to the second side of the pie section.
     */
    public void fillPie(Brush brush, Rectangle rect, float startAngle, float sweepAngle) {
        java.awt.Rectangle rect2D = new java.awt.Rectangle(rect.toAwtRectangle());
        fillShape(brush, new Arc2D.Float(rect2D, -startAngle, -sweepAngle, Arc2D.PIE));
    }

    /**
     * Fills the interior of a polygon defined by an array of points specified by Point structures.
     *
     * @param brush A Brush that determines the characteristics of the fill.
     * @param points An array of Point structures that represent the vertices of the polygon to fill.
     */
    public void fillPolygon(Brush brush, Point[] points) {
        // The brush paint stays set on the surface after the fill.
        this.nativeGraphics.setPaint(brush.getPaint());
        int count = points.length;
        int[] xPoints = new int[count];
        int[] yPoints = new int[count];
        for (int i = 0; i < count; i++) {
            xPoints[i] = points[i].getX();
            yPoints[i] = points[i].getY();
        }
        this.nativeGraphics.fillPolygon(xPoints, yPoints, count);
    }

    /**
     * Fills the interior of a polygon defined by an array of points specified by PointF structures.
     *
     * @param brush A Brush that determines the characteristics of the fill.
     * @param points An array of PointF structures that represent the vertices of the polygon to fill.
     */
    public void fillPolygon(Brush brush, PointF[] points) {
        // Vertices are cut to int, so fractional positions shift by up to one pixel.
        Point[] pointsInt = new Point[points.length];
        for (int i = 0; i < pointsInt.length; i++)
            pointsInt[i] = new Point((int) points[i].x, (int) points[i].y);
        fillPolygon(brush, pointsInt);
    }

    /**
     * Fills the interior of a rectangle specified by a pair of coordinates, a width, and a height.
     *
     * @param brush A Brush that determines the characteristics of the fill.
     * @param rect A Rectangle structure that represents the rectangle to fill.
     */
    public void fillRectangle(Brush brush, Rectangle rect) {
        fillShape(brush, rect.toAwtRectangle());
    }

    /**
     * Fills the interior of a rectangle specified by a pair of coordinates, a width, and a height.
     *
     * @param brush A Brush that determines the characteristics of the fill.
     * @param x The x-coordinate of the upper-left corner of the rectangle to fill.
     * @param y The y-coordinate of the upper-left corner of the rectangle to fill.
     * @param width The width of the rectangle to fill.
     * @param height The height of the rectangle to fill.
     */
    public void fillRectangle(Brush brush, int x, int y, int width, int height) {
        fillShape(brush, new java.awt.Rectangle(x, y, width, height));
    }

    /**
     * Fills the interior of a rectangle specified by a pair of coordinates, a width, and a height.
     *
     * @param brush A Brush that determines the characteristics of the fill.
     * @param x The x-coordinate of the upper-left corner of the rectangle to fill.
     * @param y The y-coordinate of the upper-left corner of the rectangle to fill.
     * @param width The width of the rectangle to fill.
     * @param height The height of the rectangle to fill.
     */
    public void fillRectangle(Brush brush, float x, float y, float width, float height) {
        fillShape(brush, new Rectangle2D.Float(x, y, width, height));
    }

    /**
     * Fills the interiors of a series of rectangles specified by Rectangle structures.
     *
     * @param brush A Brush that determines the characteristics of the fill.
     * @param rect An array of Rectangle structures that represent the rectangles to fill.
     */
    public void fillRectangles(Brush brush, Rectangle[] rect) {
        // Each rectangle is filled separately with the same brush. An empty array does nothing.
        for (int i = 0; i < rect.length; i++)
            fillRectangle(brush, rect[i]);
    }

    /**
     * Creates a new Graphics backed by a 1x1 image; the handle is not used.
     *
     * @param hwnd The handle, not used.
     *
     * @return The Graphics that this method creates.
     */
    public static Graphics fromHdc(IntPtr hwnd) {
        // The handle is ignored, and the result is a 1x1 measuring surface.
        return new Graphics();
    }

    /**
     * Creates a Graphics from the specified Image.
     *
     * @param image The Image from which to create the Graphics.
     * @return The Graphics this method creates.
     */
    public static Graphics fromImage(Image image) {
        // The image must be a BufferedImage. The new surface starts with default text rendering
        // (0) and antialiasing off (3).
        Graphics graphics = new Graphics(((BufferedImage) image.nativeImage).createGraphics());
        graphics.setTextRenderingMode(0);
        graphics.setSmoothingMode(3);
        return graphics;
    }

    /**
     * Returns a new, empty handle.
     *
     * @return an empty IntPtr.
     */
    public IntPtr getHandle() {
        // A new, empty handle is returned on every call.
        return new IntPtr();
    }

    /**
     * Calculates the regions covered by the character ranges of the string format.
     *
     * @param text The text string.
     * @param font The font.
     * @param rect The layout rectangle.
     * @param stringFormat The format holding the character ranges.
     * @return one Region per character range, or null if there are none.
     */
    public Region[] measureCharacterRanges(String text, Font font, FloatRectangle rect, StringFormat stringFormat) {
        // The format's tabStops array holds the character ranges here. No ranges gives null rather
        // than an empty array.
        int stringTabStopsLength = (stringFormat.tabStops == null) ? 0 : stringFormat.tabStops.length;
        if (stringTabStopsLength == 0)
            return null;
        Region[] regions = new Region[stringTabStopsLength];
        for (int i = 0; i < stringTabStopsLength; i++) {
            int index = stringFormat.tabStops[i].getStart();
            int count = stringFormat.tabStops[i].getLength();
            PointF pointfStart = null;
            SizeF sizefStart = (count == 0) ? new SizeF(0, 0) : null;
            // A negative count runs backwards from the start: start 5, count -2 covers the
            // characters 3 and 4.
            if (count < 0) {
                index += count;
                count = -count;
            }
            if (index < 0)
                throw new InvalidArgumentException("Invalid parameter");
            // if start index is 0, do null string measures
            SizeF sizef = (index == 0) ? new SizeF(0, 0) : measureStringInternal(text.substring(0, index), font, new SizeF(rect.getWidth(), rect.getHeight()), stringFormat);
            // The range text is measured alone. Its region starts after the width of the text
            // before it and at the top of rect.
            SizeF size2f = measureStringInternal(text.substring(index, (index + count)), font, new SizeF(rect.getWidth(), rect.getHeight()), stringFormat);
            // The region's position and size are cut to int.
            Rectangle r = new Rectangle((int) (rect.getX() + sizef.getWidth()), (int) rect.getY(), (int) size2f.getWidth(), (int) size2f.getHeight());
            regions[i] = new Region(r);
        }
        return regions;
    }

    /**
     * Measures the specified String when drawn with the specified Font.
     *
     * @param text The String to measure.
     * @param font The Font that defines the text format of the String.
     */
    public SizeF measureString(String text, Font font) {
        // Integer.MAX_VALUE as the width means lines are never wrapped by width.
        return measureString(text, font, Integer.MAX_VALUE);
    }

    /**
     * Measures the specified String when drawn with the specified Font.
     *
     * @param text The String to measure.
     * @param font The Font that defines the text format of the String.
     * @param width The maximum layout width, in pixels.
     */
    public SizeF measureString(String text, Font font, int width) {
        return measureStringCore(text, font, null, width, null, null);
    }

    /**
     * Measures the specified String when drawn with the specified Font.
     *
     * @param text The String to measure.
     * @param font The Font that defines the text format of the String.
     * @param layoutArea A SizeF structure that specifies the maximum layout area for the text.
     * @param stringFormat A StringFormat that represents formatting information, such as line spacing, for the String.
     */
    public SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat stringFormat) {
        return measureStringCore(text, font, null, 0, layoutArea, stringFormat);
    }

    /**
     * Measures the specified String when drawn with the specified Font.
     *
     * @param text The String to measure.
     * @param font The Font that defines the text format of the String.
     * @param origin origin.
     * @param stringFormat A StringFormat that represents formatting information, such as line spacing, for the String.
     */
    public SizeF measureString(String text, Font font, PointF origin, StringFormat stringFormat) {
        return measureStringCore(text, font, origin, Integer.MAX_VALUE, null, stringFormat);
    }

    /**
     * Base Measure String methods.
     *
     * @param text The String to measure.
     * @param font The Font that defines the text format of the String.
     * @param layoutArea A SizeF structure that specifies the maximum layout area for the text.
     * @param stringFormat A StringFormat that represents formatting information, such as line spacing, for the String.
     */
    private SizeF measureStringCore(String text, Font font, PointF origin, int width, SizeF layoutArea, StringFormat stringFormat) {
        if (font == null)
            throw new NullArgumentException("font cannot be null.");
        if (text == null) {
            // Null text measures as an empty size rather than throwing. A null font is still
            // rejected first.
            return new SizeF();
        }
        SizeF sizef = null;
        // A width of 0 selects layoutArea. Any other width measures with that width and a height
        // of 0.
        if (width != 0) {
            sizef = measureStringInternal(text, font, new SizeF(width, 0), stringFormat);
        } else {
            sizef = measureStringInternal(text, font, layoutArea, stringFormat);
        }
        return sizef;
    }


    /**
     * Measures the text line by line, wrapping lines wider than the layout width.
     *
     * @param text the text to measure; empty or null text is measured as a sample word.
     * @param font the font.
     * @param layoutArea the layout area whose width limits each line.
     * @param stringFormat the format.
     * @return the measured size.
     */
    private SizeF measureStringInternal(String text, Font font, SizeF layoutArea, StringFormat stringFormat) {
        java.awt.Font awtFont = toAwtFont(font);
        float smallFontScale = 1.0f;
        // Fonts of 1 unit or less are enlarged 100 times so the measurement keeps its precision,
        // and the result is divided back. For example, 0.5 becomes 50, and a width of 300 is
        // reported as 3.
        if (awtFont.getSize() <= 1) {
            smallFontScale = Graphics.smallFontScale;
            awtFont = awtFont.deriveFont(awtFont.getStyle(), awtFont.getSize2D() * smallFontScale);
        } else {
            awtFont = awtFont.deriveFont(awtFont.getStyle(), awtFont.getSize2D());
        }
        if ((text == null) || (text.length() == 0)) {
            // Empty text is measured as a sample word, so its height is one line rather than 0.
            text = "Check";
        }
        // Trailing whitespace is dropped, but the first character is always kept, so a lone space
        // still measures.
        String testString = text.charAt(0) + com.belnevo.sfxnet.System.String.trimEnd(text.substring(1));
        FontRenderContext frc = null;
        // Each line break form (CR LF, LF or CR) starts a new block, and each block is measured
        // and stacked.
        String[] znTokens = splitLines(testString);
        Hashtable<AttributedCharacterIterator.Attribute, java.awt.Font> fontAttribute = new Hashtable<AttributedCharacterIterator.Attribute, java.awt.Font>();
        fontAttribute.put(TextAttribute.FONT, awtFont);
        frc = nativeGraphics.getFontRenderContext();
        float wrapWidth = 0, wrapHeight = 0;
        for (int z = 0; z < znTokens.length; z++) {
            AttributedString attributedMeasureString = new AttributedString(znTokens[z].length() == 0 ? " " : znTokens[z], fontAttribute);
            applyFontAttributes(attributedMeasureString, awtFont);
            // Only the first block leaves out its leading, so n lines have n - 1 leadings between
            // them.
            Dimension2D dim = measureTextBlock(frc, attributedMeasureString, layoutArea.getWidth(), awtFont, z == 0);
            // The width is the widest block, and the height is the sum of all blocks.
            wrapWidth = (dim.getWidth() > wrapWidth) ? (float) dim.getWidth() : wrapWidth;
            wrapHeight += dim.getHeight();
        }
        return new SizeF(wrapWidth / smallFontScale, wrapHeight / smallFontScale);
    }

    /**
     * This function will split the input text into lines.
     *
     * @param text input long text to split into lines.
     * @return the array of split lines.
     */
    public String[] splitLines(String text) {
        // CR LF, a lone LF and a lone CR each split. Trailing empty lines are dropped by
        // String.split.
        return text.split("\\r?\\n|\r");
    }

    /**
     * This method will perform real text measurement and wrapping.
     * It use java2d LineBreakMeasurer class to make text wraps by size.
     *
     * @param frc font rendering options.
     * @param attributedMeasureString attributed String to be measured.
     * @param wrapWidth target text bounds width.
     * @param awtFont the font.
     * @param lineHeightCalculation true for the first line, whose leading is not counted.
     * @return returns result bounds rectangle.
     */
    private Dimension2D measureTextBlock(FontRenderContext frc, AttributedString attributedMeasureString, float wrapWidth, java.awt.Font awtFont, boolean lineHeightCalculation) {
        float wrapHeight = 0;
        float layoutWidth = 0, adjustedWrapWidth = 0, wrappedLineHeight = 0, wrappedLineWidth = 0;
        //prepare single-line text layout
        AttributedCharacterIterator paragraph = attributedMeasureString.getIterator();
        TextLayout layout = new TextLayout(paragraph, frc);
        // Unwrapped height is ascent plus descent, plus leading for every block except the first.
        wrapHeight += layout.getAscent() + layout.getDescent();
        if (!lineHeightCalculation) {
            wrapHeight += layout.getLeading();
        }
        adjustedWrapWidth = layout.getAdvance();
        layoutWidth = (wrappedLineWidth >= adjustedWrapWidth) ? wrappedLineWidth : adjustedWrapWidth;
        //create text layout with wrapping
        if (layoutWidth > wrapWidth) {
            int paragraphEnd = paragraph.getEndIndex();
            LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragraph, frc);
            float formatWidth = wrapWidth;
            while (lineMeasurer.getPosition() < paragraphEnd) {
                TextLayout wrappedTextLayout = lineMeasurer.nextLayout(formatWidth);
                // For right-to-left lines the width counts from the right edge of the format
                // width.
                adjustedWrapWidth = wrappedTextLayout.isLeftToRight() ? wrappedTextLayout.getAdvance() : formatWidth - wrappedTextLayout.getAdvance();
                wrappedLineWidth = (wrappedLineWidth >= adjustedWrapWidth) ? wrappedLineWidth : adjustedWrapWidth;
                // Every wrapped line adds its leading, including the first.
                wrappedLineHeight += wrappedTextLayout.getAscent() + wrappedTextLayout.getDescent() + wrappedTextLayout.getLeading();
            }
        }
        // When wrapping ran, its widest line and summed height replace the single-line result.
        if (wrappedLineWidth != 0) {
            layoutWidth = wrappedLineWidth;
            wrapHeight = wrappedLineHeight;
        }
        return new DimensionFloat(layoutWidth, wrapHeight);
    }

    /**
     * Updates this Graphics with the specified Matrix.
     *
     * @param matrix The Matrix by which to multiply the transformation matrix.
     * @param order The order in which to apply the transform; 1 pre-concatenates it.
     */
    public void multiplyTransform(DrawingMatrix matrix, int order) {
        java.awt.geom.AffineTransform tx = this.nativeGraphics.getTransform();
        // Order 1 pre-concatenates: the given matrix is applied after the existing transform. Any
        // other value applies it before.
        if (order == 1) {
            tx.preConcatenate(matrix.getTransform());
        } else {
            tx.concatenate(matrix.getTransform());
        }
        this.nativeGraphics.setTransform(tx);
        // The stroke-control hint is re-evaluated because the combined transform may have crossed
        // the 100x zoom threshold.
        updateStrokeControl();
    }

    /**
     * Does nothing.
     */
    public void flush() {
    }

    /**
     * Does nothing.
     *
     * @param hdc The handle to the device context, not used.
     */
    public void releaseHdc(IntPtr hdc) {
    }

    /**
     * Resets the clip region of this Graphics.
     */
    public void resetClip() {
        this.nativeGraphics.setClip(null);
    }

    /**
     * Restores the state of this Graphics by using the given wrapper object.
     *
     * @param state The wrapper object to carry out the restore operation.
     */
    public void restoreState(GraphicsWrapper state) {
        // A copy of the saved Graphics2D is used, so the same saved state can be restored more
        // than once. pageUnit and the small-font setting are not part of the state.
        this.nativeGraphics = (Graphics2D) state.getGraphics().create();
    }

    /**
     * Updates this Graphics with the specified rotation matrix around the origin.
     *
     * @param angle The angle of rotation.
     */
    public void rotateTransform(float angle) {
        // Degrees are converted to radians, so 90 becomes π/2.
        this.nativeGraphics.rotate((angle * Math.PI) / 180);
    }

    /**
     * Updates this Graphics with the specified rotation matrix by multiplying it
     * with the current transformation matrix according to the specified order.
     *
     * @param angle The angle of rotation.
     * @param order The order in which the two matrices should be multiplied.
     */
    public void rotateTransform(float angle, int order) {
        DrawingMatrix matrix = getTransform();
        matrix.rotate(angle, order);
        setTransform(matrix);
    }

    /**
     * Saves the current state of this Graphics.
     * @return wrapped saved graphics object.
     */
    public GraphicsWrapper saveState() {
        // This is a copy, so later changes to this surface do not alter the saved state.
        return new GraphicsWrapper((Graphics2D) this.nativeGraphics.create());
    }

    /**
     * Applies a scale transform to this Graphics using order 0.
     *
     * @param scaleX The factor by which to scale a graphics shape in the x direction.
     * @param scaleY The factor by which to scale a graphics shape in the y direction.
     */
    public void scaleTransform(float scaleX, float scaleY) {
        // Order 0 is the default, the same meaning as order 0 in the other transform methods.
        scaleTransform(scaleX, scaleY, 0);
    }

    /**
     * Applies a scale transform to this Graphics.
     *
     * @param scaleX The factor by which to scale a graphics shape in the x direction.
     * @param scaleY The factor by which to scale a graphics shape in the y direction.
     * @param order The order in which the two matrices should be multiplied.
     */
    public void scaleTransform(float scaleX, float scaleY, int order) {
        DrawingMatrix matrix = getTransform();
        matrix.scale(scaleX, scaleY, order);
        setTransform(matrix);
    }

    /**
     * Sets the clip region of this Graphics.
     */
    public void setClipRectangle(Rectangle clipRect) {
        if (clipRect == null) {
            // A null rectangle removes the clip entirely.
            this.nativeGraphics.setClip(null);
        } else {
            // The rectangle is copied into a path before it is used as the clip.
            PathIterator iterator = clipRect.toAwtRectangle().getPathIterator(null);
            GeneralPath gp = new GeneralPath();
            gp.append(iterator, false);
            this.nativeGraphics.setClip(gp);
        }
    }

    /**
     * Converts the specified point by one or more transformations.
     *
     * @param destSpace The point coordinate space to which to convert the object.
     * @param srcSpace The point coordinate space from which to convert the object.
     * @param points An array of PointF structures that represent the points to convert.
     */
    public void transformPoints(int destSpace, int srcSpace, PointF[] points) {
        // The spaces are 0, 1 and 2, and converting a space to itself leaves the points untouched.
        // Unknown values throw only when the spaces differ.
        if (srcSpace == destSpace) {
            return;
        }
        DrawingMatrix matrix = null;
        switch (srcSpace) {
            case 0:
                switch (destSpace) {
                    case 1:
                        // This case uses the live transform matrix. The other cases copy it,
                        // because they change it with translate or invert.
                        matrix = getTransform();
                        break;
                    case 2:
                        matrix = getTransform().copy();
                        // In page unit 3 (points) the world transform is followed by a scale of
                        // dpi / 72 on each axis, for example 96 / 72 ≈ 1.333. Device to page
                        // scales by 72 / dpi.
                        if (this.getPageUnit() == 3) {
                            matrix.scale(this.getHorizontalDpi() / pointsPerInch, this.getVerticalDpi() / pointsPerInch, 1);
                        }
                        break;
                    default:
                        throw new InvalidArgumentException("unknown destination coordinate space value");
                }
                break;
            case 1:
                switch (destSpace) {
                    case 0:
                        matrix = getTransform().copy();
                        // Going from space 1 to 0 applies the inverse of the world transform.
                        matrix.invert();
                        break;
                    case 2:
                        matrix = new DrawingMatrix();
                        if (this.getPageUnit() == 3) {
                            matrix.scale(this.getHorizontalDpi() / pointsPerInch, this.getVerticalDpi() / pointsPerInch, 1);
                        }
                        break;
                    default:
                        throw new InvalidArgumentException("unknown destination coordinate space value");
                }
                break;
            case 2:
                switch (destSpace) {
                    case 0:
                        matrix = getTransform().copy();
                        if (this.getPageUnit() == 3) {
                            matrix.scale(this.getHorizontalDpi() / pointsPerInch, this.getVerticalDpi() / pointsPerInch, 1);
                        }
                        // The page-unit scale is appended before inverting, so the inverse
                        // undoes it first and then the world transform.
                        matrix.invert();
                        break;
                    case 1:
                        matrix = new DrawingMatrix();
                        if (this.getPageUnit() == 3) {
                            matrix.scale(pointsPerInch / this.getHorizontalDpi(), pointsPerInch / this.getVerticalDpi(), 1);
                        }
                        break;
                    default:
                        throw new InvalidArgumentException("unknown destination coordinate space value");
                }
                break;
            default:
                throw new InvalidArgumentException("unknown source coordinate space value");
        }
        // The points array is updated in place.
        matrix.transformPointFs(points);
    }

    /**
     * Converts the specified point by one or more transformations.
     *
     * @param destSpace The point coordinate space to which to convert the object.
     * @param srcSpace The point coordinate space from which to convert the object.
     * @param points An array of Point structures that represent the points to convert.
     */
    public void transformPoints(int destSpace, int srcSpace, Point[] points) {
        // This uses the same space rules as the PointF overload, and the integer points are
        // updated in place.
        if (srcSpace == destSpace) {
            return;
        }
        DrawingMatrix matrix = null;
        switch (srcSpace) {
            case 0:
                switch (destSpace) {
                    case 1:
                        matrix = getTransform();
                        break;
                    case 2:
                        matrix = getTransform().copy();
                        if (this.getPageUnit() == 3) {
                            matrix.scale(this.getHorizontalDpi() / pointsPerInch, this.getVerticalDpi() / pointsPerInch, 1);
                        }
                        break;
                    default:
                        throw new InvalidArgumentException("unknown destination coordinate space value");
                }
                break;
            case 1:
                switch (destSpace) {
                    case 0:
                        matrix = getTransform().copy();
                        matrix.invert();
                        break;
                    case 2:
                        matrix = new DrawingMatrix();
                        if (this.getPageUnit() == 3) {
                            matrix.scale(this.getHorizontalDpi() / pointsPerInch, this.getVerticalDpi() / pointsPerInch, 1);
                        }
                        break;
                    default:
                        throw new InvalidArgumentException("unknown destination coordinate space value");
                }
                break;
            case 2:
                switch (destSpace) {
                    case 0:
                        matrix = getTransform().copy();
                        if (this.getPageUnit() == 3) {
                            matrix.scale(this.getHorizontalDpi() / pointsPerInch, this.getVerticalDpi() / pointsPerInch, 1);
                        }
                        matrix.invert();
                        break;
                    case 1:
                        matrix = new DrawingMatrix();
                        if (this.getPageUnit() == 3) {
                            matrix.scale(pointsPerInch / this.getHorizontalDpi(), pointsPerInch / this.getVerticalDpi(), 1);
                        }
                        break;
                    default:
                        throw new InvalidArgumentException("unknown destination coordinate space value");
                }
                break;
            default:
                throw new InvalidArgumentException("unknown source coordinate space value");
        }
        matrix.transformPoints(points);
    }

    /**
     * Appends a translation transform to this Graphics.
     * @param moveX The x component of the translation.
     * @param moveY The y component of the translation.
     */
    public void translateTransform(float moveX, float moveY) {
        // This translates the native transform directly and does not re-evaluate the
        // stroke-control hint.
        this.nativeGraphics.translate(moveX, moveY);
    }

    /**
     * Applies a translation transform to this Graphics.
     *
     * @param moveX The x component of the translation.
     * @param moveY The y component of the translation.
     * @param order The order in which the two matrices should be multiplied.
     */
    public void translateTransform(float moveX, float moveY, int order) {
        DrawingMatrix tmatrix = getTransform();
        tmatrix.translate(moveX, moveY, order);
        setTransform(tmatrix);
    }

    public void applyPen(Pen pen) {
        if (pen != null) {
            // The color is set first. A pen brush then replaces it as the paint, so the brush wins
            // when both are present.
            java.awt.Color nativeColor = pen.getColor().toAwtColor();
            if (nativeColor != null) {
                this.nativeGraphics.setColor(nativeColor);
            }
            // A new stroke is built from the pen on every call. A null pen leaves color, paint and
            // stroke unchanged.
            this.nativeGraphics.setStroke(pen.createStroke());
            Brush brush = pen.getBrush();
            if (brush != null) {
                this.nativeGraphics.setPaint(brush.getPaint());
            }
        }
    }

    // fills a filled arrow end cap in the pen's color
    public void fillCap(Pen pen) {
        CustomLineCap cap = null;
        // Only filled AdjustableArrowCap end caps are painted here. Start caps and other cap types
        // are left to the stroke.
        cap = pen.getCustomEndCap();
        if (cap != null
                && cap instanceof AdjustableArrowCap) {
            if (!((AdjustableArrowCap) cap).getFilled()) return;
            Shape shape = cap.getTransformedShape();
            if (shape != null) {
                // The pen color is used just for the cap, and the previous paint, such as a pen
                // brush, is restored afterwards.
                Paint paint = this.nativeGraphics.getPaint();
                this.nativeGraphics.setPaint(pen.getColor().toAwtColor());
                this.nativeGraphics.fill(shape);
                this.nativeGraphics.setPaint(paint);
            }
        }
    }

    public void drawShape(Pen pen, Shape shape) {
        applyPen(pen);
        this.nativeGraphics.draw(shape);
        // The end cap is filled after the outline, so it sits on top of the line end.
        fillCap(pen);
    }

    public void fillShape(Brush brush, Shape shape) {
        // The brush paint stays set on the surface after the fill.
        this.nativeGraphics.setPaint(brush.getPaint());
        this.nativeGraphics.fill(shape);
    }

    private void drawImageInternal(Image image,  FloatRectangle destRect, FloatRectangle srcRect, int srcUnit, GradientBrush imageAttr) {
        java.awt.geom.Rectangle2D.Float destRect2D = new Rectangle2D.Float(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight());
        java.awt.geom.Rectangle2D.Float srcRect2D = new Rectangle2D.Float(srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
        drawImageCore(image.nativeImage, destRect2D, srcRect2D, srcUnit, imageAttr);
    }

    // Clamps the source rectangle to the image and draws that part into the destination rectangle,
    // applying the color matrix of imageAttr if there is one.
    private void drawImageCore(java.awt.Image image, java.awt.geom.Rectangle2D.Float destRect, java.awt.geom.Rectangle2D.Float srcRect, int unit, GradientBrush imageAttr) {
        // This clamps the source to the image's left edge by moving x to 0 and subtracting x from
        // width. For example, x = -5 and width = 20 become x = 0 and width = 25.
        if (srcRect.x < 0) {
            srcRect.width -= srcRect.x;
            srcRect.x = 0;
        }
        if (srcRect.y < 0) {
            srcRect.height -= srcRect.y;
            srcRect.y = 0;
        }
        // This clamps the right edge. For example, with an image 100 wide, x = 90 and width = 25
        // give xDiff = 15, so the width becomes 10.
        int xDiff = (int) (srcRect.x + srcRect.width - image.getWidth(null));
        if (xDiff > 0) {
            srcRect.width -= xDiff;
        }
        int yDiff = (int) (srcRect.y + srcRect.height - image.getHeight(null));
        if (yDiff > 0) {
            srcRect.height -= yDiff;
        }
        // An empty or negative destination draws nothing. This check runs before the transform is
        // changed, so nothing needs restoring.
        if (destRect.width <= 0 || destRect.height <= 0) {
            return;
        }
        BufferedImage subImage = (BufferedImage) image;
        java.awt.geom.AffineTransform tx1 = this.nativeGraphics.getTransform();
        java.awt.geom.AffineTransform tx2 = (java.awt.geom.AffineTransform) tx1.clone();
        // The transform is scaled down by 100 while the destination is scaled up by 100. drawImage
        // takes int corners, so this keeps two decimal places of the destination. For example, x =
        // 10.25 becomes 1025 and is drawn back at 10.25 instead of being cut to 10.
        tx2.scale(0.01, 0.01);
        java.awt.Shape poly = AffineTransform.getScaleInstance(100.0, 100.0).createTransformedShape(destRect);
        java.awt.geom.Rectangle2D dest = poly.getBounds2D();
        // From here on, the original transform tx1 must be restored on every exit. The early
        // returns below do this, and so does the last line of the method.
        this.nativeGraphics.setTransform(tx2);
        // The clone is normalized so that a negative width or height counts from the other corner.
        // For example, x = 10 and width = -4 become x = 6 and width = 4. The caller's srcRect
        // keeps its signed values.
        java.awt.geom.Rectangle2D.Float s = (java.awt.geom.Rectangle2D.Float) srcRect.clone();
        if (s.width < 0) {
            s.x += s.width;
            s.width = -s.width;
        }
        if (s.height < 0) {
            s.y += s.height;
            s.height = -s.height;
        }
        // This is a zero-sized source, or one still reaching past the image after clamping. The
        // method draws nothing and puts the transform back.
        if ((s.width == 0) || (s.height == 0) || (s.x + s.width > subImage.getWidth()) || (s.y + s.height > subImage.getHeight())) {
            this.nativeGraphics.setTransform(tx1);
            return;
        }
        java.awt.Rectangle bounds = s.getBounds();
        // Unit 2 cuts the source rectangle directly in image pixels. Unit 3 first maps it through
        // the current transform and cuts its integer bounds. A sub-image is made only when the
        // source is not the whole image.
        if (unit == 2) {
            if ((s.x != 0) || (s.y != 0) || (s.width != image.getWidth(null)) || (s.height != image.getHeight(null))) {
                subImage = ((BufferedImage) image).getSubimage((int) s.x, (int) s.y, (int) s.width, (int) s.height);
            }
        } else if (unit == 3) {
            java.awt.Shape shp = tx1.createTransformedShape(s);
            bounds = shp.getBounds();
            bounds = bounds.intersection(new java.awt.Rectangle(0, 0, subImage.getWidth(), subImage.getHeight()));
            if (bounds.isEmpty()) {
                this.nativeGraphics.setTransform(tx1);
                return;
            }
            if ((bounds.x != 0) || (bounds.y != 0) || (bounds.width != image.getWidth(null)) || (bounds.height != image.getHeight(null))) {
                subImage = ((BufferedImage) image).getSubimage(bounds.x, bounds.y, bounds.width, bounds.height);
            }
        }
        if (imageAttr != null) {
            Matrix5 colorMatrix = imageAttr.getTransform();
            if (colorMatrix != null) {
                Raster raster = subImage.getRaster();
                // The color matrix is reduced to as many rows and columns as the raster has bands.
                // It is then applied band by band into a new raster.
                BandCombineOp bandop = new BandCombineOp(colorMatrix.getTransposedSubmatrix(raster.getNumBands()), null);
                WritableRaster dst = raster.createCompatibleWritableRaster();
                bandop.filter(raster, dst);
                // The recolored raster keeps the source color model and alpha premultiplication,
                // so the result is read the same way as the input.
                subImage = new BufferedImage(subImage.getColorModel(), dst, subImage.isAlphaPremultiplied(), null);
            }
        }

        // The destination corners are in the 100x space set above. The source always starts at 0,0
        // of the sub-image and spans bounds.width by bounds.height.
        this.nativeGraphics.drawImage(subImage, (int) dest.getX(), (int) dest.getY(), (int) (dest.getX() + dest.getWidth()), (int)(dest.getY() + dest.getHeight()), 0, 0, bounds.width, bounds.height, null);
        nativeGraphics.setTransform(tx1);
    }

    private void drawTextLines(String s, Font font, java.awt.Paint paint, float x, float y, StringFormat stringFormat) {
        // Small fonts are enlarged 100 times here as in measuring. The positions are scaled by the
        // same factor and divided back when drawing.
        java.awt.Font awtFont = toAwtFont(font);
        float smallFontScale = 1.0f;
        java.awt.Font scaledFont;
        if (awtFont.getSize() <= 1) {
            smallFontScale = this.smallFontScale;
            scaledFont = awtFont.deriveFont(awtFont.getStyle(), awtFont.getSize2D() * smallFontScale);
        } else {
            scaledFont = awtFont.deriveFont(awtFont.getStyle(), awtFont.getSize2D());
        }
        float x1 = x * smallFontScale;
        float y1 = y * smallFontScale;
        // The full text is measured with no width limit, and that size drives both alignments.
        SizeF sizef = measureStringInternal(s, font, new SizeF(Float.MAX_VALUE, Float.MAX_VALUE), stringFormat);
        // alignment: 1 = center, 2 = far
        if (stringFormat.getAlignment() == 1) {
            x1 -= sizef.getWidth() / 2.0;
        } else if (stringFormat.getAlignment() == 2) {
            x1 -= sizef.getWidth();
        }
        if (stringFormat.getLineAlignment() == 1) {
            y1 -= sizef.getHeight() / 2.0;
        }
        if (stringFormat.getLineAlignment() == 2) {
            y1 -= sizef.getHeight();
        }
        FontRenderContext frc = nativeGraphics.getFontRenderContext();
        LineMetrics lt = scaledFont.getLineMetrics(s, frc);
        // Drawing positions are baselines, so the top y is moved down by the ascent.
        float ypos = y1 + lt.getAscent();
        this.nativeGraphics.setPaint(paint);
        String NEWLINE = EnvironmentHelper.getNewLine();
        // Every character of the newline string is a delimiter. Runs of line breaks count as one,
        // so empty lines are not drawn.
        StringTokenizer st = new StringTokenizer(s, NEWLINE);
        int nLines = st.countTokens();
        // A single line is drawn directly, with no line breaking.
        if (nLines <= 1) {
            drawTextLine(s, awtFont, x1, ypos, stringFormat, sizef, smallFontScale);
            return;
        }
        String[] lines = new String[nLines];
        AttributedString[] measuringStrings = new AttributedString[nLines];
        AttributedString[] scaledAStrings = new AttributedString[nLines];
        Hashtable<AttributedCharacterIterator.Attribute, java.awt.Font> fontAttribute = new Hashtable<AttributedCharacterIterator.Attribute, java.awt.Font>();
        fontAttribute.put(TextAttribute.FONT, awtFont);
        Hashtable<AttributedCharacterIterator.Attribute, java.awt.Font> nativeFontAttribute = new Hashtable<AttributedCharacterIterator.Attribute, java.awt.Font>();
        nativeFontAttribute.put(TextAttribute.FONT, scaledFont);
        for (int k = 0; k < nLines; k++) {
            String line = st.nextToken();
            lines[k] = line;
            measuringStrings[k] = new AttributedString(line, fontAttribute);
            scaledAStrings[k] = new AttributedString(line, nativeFontAttribute);
        }
        float wrapWidth = sizef.getWidth();
        float wrappedLineHeight = 0;
        for (int z = 0; z < nLines; z++) {
            AttributedCharacterIterator paragraph = scaledAStrings[z].getIterator();
            AttributedCharacterIterator originalParagraph = measuringStrings[z].getIterator();
            int paragraphEnd = originalParagraph.getEndIndex();
            LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragraph, frc);
            LineBreakMeasurer lineMeasurerOriginal = new LineBreakMeasurer(originalParagraph, frc);
            float formatWidth = wrapWidth;
            // Two measurers walk the same line, one on the enlarged font and one on the given
            // font. The enlarged one supplies alignment, and the given one is drawn.
            while (lineMeasurerOriginal.getPosition() < paragraphEnd) {
                TextLayout wrappedTextLayout = lineMeasurer.nextLayout(formatWidth);
                TextLayout originalLayout = lineMeasurerOriginal.nextLayout(formatWidth);
                float tx = alignX(x1, scaledFont, wrappedTextLayout.getBounds().getWidth(), lines[z], stringFormat, sizef);
                float xOffset = wrappedTextLayout.isLeftToRight() ? 0 : wrapWidth - wrappedTextLayout.getAdvance();
                originalLayout.draw(this.nativeGraphics, (tx + xOffset) / smallFontScale, ypos / smallFontScale);
                wrappedLineHeight = wrappedTextLayout.getAscent() + wrappedTextLayout.getDescent() + wrappedTextLayout.getLeading();
            }
            // The y position moves down once per source line, by the height of that line's last
            // layout.
            ypos += wrappedLineHeight;
        }
    }

    private void drawTextLine(String line, java.awt.Font cachedFont, float x, float ypos, StringFormat stringFormat, SizeF sizef, double scale) {
        float tx = alignX(x, cachedFont, sizef.getWidth(), line, stringFormat, sizef);
        // At scale 1 the font attributes are applied and the line is drawn directly.
        if (scale == 1.0) {
            AttributedString as = new AttributedString(line);
            as.addAttributes(cachedFont.getAttributes(), 0, line.length());
            AttributedCharacterIterator aci = as.getIterator();
            this.nativeGraphics.drawString(aci, tx, ypos);
        } else {
            java.awt.Font nativeFont = (java.awt.Font) cachedFont.deriveFont(cachedFont.getStyle(), (float) (cachedFont.getSize2D() * scale));
            // A copy of the surface is shrunk by 1 / scale so the enlarged font draws at its real
            // size. The copy is disposed, so this surface keeps its own transform.
            Graphics2D g2d = (Graphics2D) this.nativeGraphics.create();
            g2d.scale(1 / scale, 1 / scale);
            AttributedString as = new AttributedString(line);
            as.addAttributes(nativeFont.getAttributes(), 0, line.length());
            g2d.drawString(as.getIterator(), tx, ypos);
            g2d.dispose();
        }
    }

    private float alignX(float x, java.awt.Font cachedFont, double stringWidth, String line, StringFormat stringFormat, SizeF sizef) {
        float tx = x;
        if (stringFormat.getAlignment() == 1) {
            double width = sizef.getWidth();
            // A line is shifted only when it is narrower than the measured width. For example, a
            // 60-wide line in 100 with center moves right 20.
            if (stringWidth < width) {
                tx += (width - stringWidth) / 2;
            }
        } else if (stringFormat.getAlignment() == 2) {
            double width = sizef.getWidth();
            if (stringWidth < width) {
                tx += (width - stringWidth);
            }
        }
        return tx;
    }

    /**
     * Method will calculate target auto alignment and return final value.
     *
     * @param valueOrigin origin value for alignment calculation.
     * @param valueDestintion text value in comparison with origin.
     * @param valueContainer container width or height.
     * @param stringFormat the format whose alignment is applied.
     * @return the aligned value.
     */
    private float alignOffset(float valueOrigin, float valueDestintion, float valueContainer, StringFormat stringFormat) {
        float round = valueOrigin;
        if (stringFormat.getAlignment() == 1) {
            // Center adds half the free space, and far alignment adds all of it. For example, a
            // container of 100 and text of 60 give +20 for center and +40 for far alignment.
            round += (valueContainer - valueDestintion) / 2.0f;
        } else if (stringFormat.getAlignment() == 2) {
            round += valueContainer - valueDestintion;
        }
        return round;
    }

    private void applyFontAttributes(AttributedString attributedString, java.awt.Font font) {
        Map<? extends AttributedCharacterIterator.Attribute, ?> attributes = font.getAttributes();
        for (Map.Entry<? extends AttributedCharacterIterator.Attribute, ?> entry : attributes.entrySet()) {
            attributedString.addAttribute(entry.getKey(), entry.getValue());
        }
    }

    private void drawStringWrapped(String s, Font font, Brush brush, java.awt.geom.Rectangle2D.Float layoutRect, StringFormat stringFormat) {
        java.awt.Font awtFont = toAwtFont(font);
        if (s == null || s.length() == 0) {
            return;
        }
        if ((layoutRect.width < 0) || (layoutRect.height < 0)) {
            return;
        }
        FontRenderContext frc = null;
        Vector<TextLayout> layoutVector = new Vector<TextLayout>();
        Vector<TextLayout> nativeLayoutVector = new Vector<TextLayout>();
        Vector<Point2D.Float> pointVector = new Vector<Point2D.Float>();
        this.nativeGraphics.setPaint(brush.getPaint());
        // The previous clip is kept so it can be put back after drawing, whether or not a layout
        // clip was applied.
        Region oldClip = this.getClipRegion();
        // clip to the layout rectangle unless flag 0x4000 is set or trimming is 0
        if (((stringFormat.getFormatFlags() & 0x4000) == 0)
                && (layoutRect.width > 0) && (layoutRect.height > 0)
                && (stringFormat != null) && (stringFormat.getTrimming() != 0)) {
            Region reg = new Region(layoutRect);
            this.nativeGraphics.clip(reg.getArea());
        }
        float smallFontScale = 1.0f;
        java.awt.Font nativeFont = awtFont;
        // Small fonts are enlarged only when skipSmallFontScale is off, and the layout rectangle
        // below is scaled by the same factor.
        if ((nativeFont.getSize() <= 1) && !this.skipSmallFontScale) {
            smallFontScale = this.smallFontScale;
            nativeFont = nativeFont.deriveFont(nativeFont.getStyle(), nativeFont.getSize2D() * smallFontScale);
        } else {
            nativeFont = nativeFont.deriveFont(nativeFont.getStyle(), nativeFont.getSize2D());
        }
        // All layout positions below are in the enlarged space and are divided by smallFontScale
        // when drawing.
        java.awt.geom.Rectangle2D.Float nativeRect = new java.awt.geom.Rectangle2D.Float(layoutRect.x * smallFontScale, layoutRect.y * smallFontScale, layoutRect.width * smallFontScale, layoutRect.height * smallFontScale);
        String NEWLINE = EnvironmentHelper.getNewLine();
        // As in drawTextLines, each newline character is a delimiter, so empty lines are skipped.
        StringTokenizer st = new StringTokenizer(s, NEWLINE);
        while (st.hasMoreTokens()) {
            String line = st.nextToken();
            AttributedString nativeAString = new AttributedString(line);
            nativeAString.addAttribute(TextAttribute.FONT, (java.awt.Font) nativeFont);
            AttributedCharacterIterator aci = nativeAString.getIterator();

            AttributedString as = new AttributedString(line);
            as.addAttribute(TextAttribute.FONT, awtFont);
            applyFontAttributes(as, awtFont);
            AttributedCharacterIterator aci2 = as.getIterator();
            frc = this.nativeGraphics.getFontRenderContext();
            TextLayout tl = new TextLayout(aci, frc);
            TextLayout nativeTl = new TextLayout(aci2, frc);
            float lineWidth = tl.getAdvance();
            // The first word boundary is found so that a line containing whitespace after its
            // first word goes through line breaking even when it fits.
            BreakIterator bi = BreakIterator.getWordInstance();
            bi.setText(line);
            int next = bi.next();
            // flag 0x1000 turns wrapping off
            if (((lineWidth > nativeRect.width) || ((next < bi.last()) && Character.isWhitespace(line.charAt(next))))
                    && ((stringFormat.getFormatFlags() & 0x1000) == 0)) {
                LineBreakMeasurer tr = new LineBreakMeasurer(aci, frc);
                int countIndex = 0;
                while (tr.getPosition() < line.length()) {
                    TextLayout nextLayout = tr.nextLayout(nativeRect.width);
                    lineWidth = nextLayout.getAdvance();

                    float formatWidth = nativeRect.width;
                    float xOffset = alignOffset(nativeRect.x, lineWidth, formatWidth, stringFormat);
                    boolean formatLeftToRight = nextLayout.isLeftToRight();
                    // For right-to-left text the line is pushed so its visible advance ends at the
                    // right edge.
                    float wofs = formatLeftToRight ? 0 : formatWidth - nextLayout.getVisibleAdvance();

                    float tx = xOffset + wofs;
                    float ty = nativeRect.y + nextLayout.getAscent();
                    layoutVector.addElement(nextLayout);
                    // Each wrapped piece is rebuilt with the given font from the same characters,
                    // so the drawn text matches the enlarged layout's breaks.
                    String autoClippedLine = line.substring(countIndex, countIndex + nextLayout.getCharacterCount());
                    as = new AttributedString(autoClippedLine);
                    // countIndex moves by the characters of each wrapped piece, keeping the
                    // substrings in step with the measurer.
                    countIndex += autoClippedLine.length();

                    as.addAttribute(TextAttribute.FONT, awtFont);
                    applyFontAttributes(as, awtFont);
                    nativeTl = new TextLayout(as.getIterator(), frc);
                    nativeLayoutVector.add(nativeTl);
                    pointVector.add(new Point2D.Float(tx, ty));
                }
            } else {

                float xOffset = alignOffset(nativeRect.x, lineWidth, nativeRect.width, stringFormat);
                float tx = xOffset + ((tl.isLeftToRight()) ? 0 : (nativeRect.width - tl.getVisibleAdvance()));
                float ty = nativeRect.y + tl.getAscent();
                layoutVector.addElement(tl);
                nativeLayoutVector.addElement(nativeTl);
                pointVector.addElement(new Point2D.Float(tx, ty));
            }
        }
        TextLayout[] layouts = new TextLayout[layoutVector.size()];
        layoutVector.copyInto(layouts);
        TextLayout[] nativeLayouts = new TextLayout[nativeLayoutVector.size()];
        nativeLayoutVector.copyInto(nativeLayouts);
        Point2D.Float[] points = new Point2D.Float[pointVector.size()];
        pointVector.copyInto(points);
        // line alignment: 0 = near, 1 = center, 2 = far
        for (int i = 0; i < points.length; i++) {
            // Each line's offset is its own height times its index, so lines are stacked assuming
            // equal heights.
            float lineHeight = layouts[i].getAscent() + layouts[i].getDescent() + layouts[i].getLeading();
            if (stringFormat.getLineAlignment() == 0) {
                points[i].y += lineHeight * i;
            } else if (stringFormat.getLineAlignment() == 1) {
                // Center puts half the unused height above the block, and far alignment puts all
                // of it there. For example, a height of 100 and 3 lines of 20 give offsets of 20
                // and 40.
                float totalHeight = lineHeight * points.length;
                float offset = (nativeRect.height - totalHeight) / 2.0f;
                points[i].y += offset + lineHeight * i;
            } else if (stringFormat.getLineAlignment() == 2) {
                float totalHeight = lineHeight * points.length;
                float offset = nativeRect.height - totalHeight;
                points[i].y += offset + lineHeight * i;
            }
        }
        for (int i = 0; i < nativeLayouts.length; i++) {
            TextLayout nativeLayout = nativeLayouts[i];
            // Layouts built with the given font are drawn at positions divided back out of the
            // enlarged space.
            nativeLayout.draw(this.nativeGraphics, points[i].x / smallFontScale, points[i].y / smallFontScale);
        }
        // The clip is restored even when no layout clip was set. When the previous clip was null,
        // this clears it.
        this.setClipRegion(oldClip);
    }

    public static Assembly GetAssembly() {
        return new System_Drawing();
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver me = null;

        /**
         * A new wrapper is made on every call, so two calls never return the same Graphics.
         */
        public static Graphics getNETObject(Graphics2D graphics2d) {
            return new Graphics(graphics2d);
        }

        public static Graphics2D getAPIObject(Graphics graphics) {
            return graphics.nativeGraphics;
        }

        public Object getNetObject(final Object obj) {
            return Graphics.Resolver.getNETObject((Graphics2D) obj);
        }

        public Object getApiObject(final Object obj) {
            return Graphics.Resolver.getAPIObject((Graphics) obj);
        }

        /**
         * The resolver is created lazily on first use and the same one is returned afterwards.
         */
        public static ObjectResolver getResolver() {
            if (me == null)
                me = new Resolver();
            return me;
        }
    }
    /**
     * When true, drawStringWrapped draws fonts of size 1 or less at their own size instead of
     * enlarging them 100 times.
     */
    private boolean skipSmallFontScale = false;
    public void setSkipSmallFontScale(boolean skipSmallFontScale) {
        this.skipSmallFontScale = skipSmallFontScale;
    }
    // Uses pure stroke control once the transform scales by a factor of 100 or more.
    private void updateStrokeControl() {
        // The scale along each axis is the length of that axis's column in the matrix, so rotation
        // does not hide the zoom. For example, a 45-degree rotation with scale 100 gives m00 = m10
        // ≈ 70.7, and the length is 100.
        java.awt.geom.AffineTransform transform = nativeGraphics.getTransform();
        double m00 = transform.getScaleX();
        double m11 = transform.getScaleY();
        double m10 = transform.getShearX();
        double m01 = transform.getShearY();
        double scaleX = Math.sqrt(m00 * m00 + m10 * m10);
        double scaleY = Math.sqrt(m11 * m11 + m01 * m01);
        // At a zoom of 100 or more, stroke normalization is turned off (pure strokes). Below that,
        // the default stroke control is put back.
        if ((scaleX >= 100) ||  (scaleY >= 100)) {
            nativeGraphics.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        } else {
            nativeGraphics.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_DEFAULT);
        }
    }
    private static PlatformDetector platformInfo = null;
}
