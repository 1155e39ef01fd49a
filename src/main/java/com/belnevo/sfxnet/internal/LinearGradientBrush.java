/*
 * Describes a two-color linear gradient fill and turns it into a java.awt LinearGradientPaint for
 * drawing. Constructors set a start point, end point, bounds and two colors from one of three
 * inputs: two points, a rectangle plus a mode, or a rectangle plus an angle. createTransform
 * derives a rotate-and-scale matrix about the bounds center from that mode or angle. getPaint
 * builds and caches the paint: getEndpoints picks the gradient line, getGradientData picks the
 * color stops, and createAngleTransform adds a rotation for diagonal rectangle modes. Each setter
 * that changes the output clears cachedPaint so the next getPaint rebuilds it, and
 * writeObject/readObject store a versioned field list that also reads older layouts.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.LinearGradientMode.LinearGradientModeValue;

import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LinearGradientBrush extends com.belnevo.sfxnet.System.Drawing.Brush implements Copyable, Disposable,Serializable
{

    /**
     * getGradientData uses colorBlend first when both blends are set; setBlend clears colorBlend,
     * and getBlend returns null while a colorBlend is present.
     */
    Blend blend;
    ColorBlend colorBlend;
    /**
     * Angle in degrees, read by createTransform only when fromAngle is true.
     */
    private float angle;
    /**
     * Raw wrap mode; createGradientPaint maps 3 to REFLECT, 4 to NO_CYCLE and every other value,
     * including this default 0, to REPEAT.
     */
    private int wrapMode = 0;
    private boolean fromAngle = false;
    /**
     * Stays null until getTransform, rotatePoints or setTransform assigns it; getEndpoints builds
     * a temporary matrix when it is still null.
     */
    private DrawingMatrix transform = null;
    /**
     * -1 marks a brush not built from a rectangle and mode; other values are compared with the
     * LinearGradientModeValue constants.
     */
    private int linearMode = -1;
    private boolean scaleAngle = false;
    /**
     * When true, getEndpoints maps the gradient points through the matrix instead of using them as
     * stored.
     */
    private boolean hasTransform = false;
    /**
     * Set only by the rectangle-and-mode constructor; it makes getEndpoints narrow the corners
     * with getRectanglePoints and lets createAngleTransform act.
     */
    private boolean fromRectangle=false;

    private LinearGradientBrush()
    {
    }

    /**
     * Bounds is the box spanned by the two points, so width or height is negative when end lies
     * left of or above start: start (10,10) and end (0,20) give width -10. No flag is set, so the
     * points reach the paint unchanged.
     */
    public LinearGradientBrush(PointF start, PointF end, Color startColor, Color endColor)
    {
        this.startPoint = new PointF(start.x, start.y);
        this.endPoint = new PointF(end.x, end.y);
        this.bounds = new FloatRectangle(this.startPoint.x, this.startPoint.y, this.endPoint.x - this.startPoint.x, this.endPoint.y - this.startPoint.y);
        this.colors = new Color[]{startColor, endColor};
    }

    /**
     * Same as the PointF form, with the integer coordinates widened to float.
     */
    public LinearGradientBrush(Point start, Point end, Color startColor, Color endColor)
    {
        this.startPoint = new PointF(start.x, start.y);
        this.endPoint = new PointF(end.x, end.y);
        this.bounds = new FloatRectangle(this.startPoint.x, this.startPoint.y, this.endPoint.x - this.startPoint.x, this.endPoint.y - this.startPoint.y);
        this.colors = new Color[]{startColor, endColor};
    }
    
    /**
     * Delegates through getBounds to one of the rectangle-and-mode constructors.
     */
    public LinearGradientBrush(FloatRectangle rectangle, Color color1, Color color2, int mode){
        this(rectangle.getBounds(),color1,color2,mode);
    }
    

    public LinearGradientBrush(Rectangle rectangle, Color color1, Color color2, int mode)
    {
        this(new Rectangle2D.Float(rectangle.getX(),rectangle.getY(),rectangle.getWidth(),rectangle.getHeight()),color1,color2,mode);
    }
    
    /**
     * Stores the full top-left to bottom-right diagonal; getRectanglePoints later narrows it by
     * mode. For example, 0,0,100,50 in Horizontal mode paints from (0,0) to (100,0).
     */
    private LinearGradientBrush(Rectangle2D.Float r,Color color1,Color color2,int mode){
        this.linearMode=mode;
        this.startPoint=new PointF(r.x,r.y);
        this.endPoint=new PointF(r.x+r.width,r.y+r.height);
        this.bounds=new FloatRectangle(r);
        this.colors=new Color[]{color1,color2};
        fromRectangle=true;        
    }

    /**
     * Converts the integer rectangle and reuses the private FloatRectangle form.
     */
    public LinearGradientBrush(Rectangle rect, Color color1, Color color2, float angle, boolean isAngleScalable)
    {
        this(FloatRectangle.fromRectangle(rect),color1,color2,angle,isAngleScalable);
    }
    
    /**
     * With isAngleScalable, the gradient line is the rectangle's midline passed through the
     * rotation matrix at once. Otherwise the line runs along the top edge and hasTransform defers
     * the rotation to paint time, when getEndpoints builds the matrix.
     */
    private LinearGradientBrush(FloatRectangle rect, Color color1, Color color2, float angle, boolean isAngleScalable)
    {
        this.angle = angle;
        this.fromAngle = true;
        this.colors = new Color[]{color1, color2};
        this.scaleAngle = isAngleScalable;
        // Bounds must be set before rotatePoints, because createTransform reads it.
        this.bounds = rect.copy();
        PointF[] points;
        if (isAngleScalable)
        {
            points = this.rotatePoints(rect.getX(), rect.getY(), rect.getRight(), rect.getBottom(), angle);
            this.startPoint = points[0];
            this.endPoint = points[1];
        } else
        {
            this.startPoint = new PointF(rect.getX(), rect.getY());
            this.endPoint = new PointF(rect.getRight(), rect.getY());
            this.hasTransform = true;
        }
    }

    /**
     * Stores the new matrix in transform, maps the four corners, and returns the midpoints of the
     * left edge (corners 0 and 3) and the right edge (corners 1 and 2). For 0,0,100,100 with no
     * rotation these are (0,50) and (100,50).
     */
    private PointF[] rotatePoints(float left, float top, float right, float bottom, float angle)
    {
        this.transform = this.createTransform();
        PointF[] corners = {new PointF(left, top), new PointF(right, top), new PointF(right, bottom), new PointF(left, bottom)};
        this.transform.transformPointFs(corners);
        return new PointF[]{new PointF((corners[0].x + corners[3].x) / 2.0F, (corners[0].y + corners[3].y) / 2.0F), new PointF((corners[1].x + corners[2].x) / 2.0F, (corners[1].y + corners[2].y) / 2.0F)};
    }

    private DrawingMatrix createTransform()
    {
        DrawingMatrix matrix = new DrawingMatrix();
        float width = this.bounds.getWidth();
        float height = this.bounds.getHeight();
        float centerX = this.bounds.getX() + width / 2.0F;
        float centerY = this.bounds.getY() + height / 2.0F;
        float rotation = this.angle;
        // Without an explicit angle, the rotation comes from the mode: 0 for horizontal, 90 for
        // vertical, and atan2 of the height and width for the diagonals; brushes not built from a
        // rectangle use the box diagonal.
        if (!this.fromAngle)
        {
            if (fromRectangle){
                if(linearMode==LinearGradientMode.Horizontal.mUnderlyingValue.mValue)
                    rotation=0.0f;
                else if(linearMode==LinearGradientMode.Vertical.mUnderlyingValue.mValue)
                    rotation=90.0f;
                else if(linearMode==LinearGradientMode.ForwardDiagonal.mUnderlyingValue.mValue){
                    // For example, a 200x100 box gives atan2(100,200), about 26.57 degrees.
                    rotation = (float) ((float) Math.atan2((double) height, (double) width) * 180.0F / 3.141592653589793D);
                }
                else if(linearMode==LinearGradientMode.BackwardDiagonal.mUnderlyingValue.mValue){
                    // Negating the width mirrors the angle: a 200x100 box gives about 153.43
                    // degrees.
                    rotation = (float) ((float) Math.atan2((double) height, (double) -width) * 180.0F / 3.141592653589793D);
                }                
            }else{
                rotation = (float) ((float) Math.atan2((double) height, (double) width) * 180.0F / 3.141592653589793D);
            }
            // A negative height from the point constructors gives negative angles, which are
            // shifted into 0–360, so -30 becomes 330.
            if (rotation < 0.0F)
            {
                rotation = 360.0F + rotation;
            }
        } else if (this.scaleAngle)
        {
            // Scales the angle by the aspect ratio: 45 degrees on a 200x100 rectangle gives
            // atan(2*tan 45), about 63.4 degrees. The quadrant of the angle is kept.
            rotation = (float) ((float) Math.atan2((double) width * Math.sin(this.angle * 3.141592653589793D / 180.0D), (double) height * Math.cos(this.angle * 3.141592653589793D / 180.0D)) * 180.0D / 3.141592653589793D);
        }
        // A zero rotation returns the identity and skips the translate and scale steps.
        if (rotation == 0.0F)
        {
            return matrix;
        }
        // The center translations bracket the rotate and scale steps so both act about the bounds
        // center.
        matrix.translate(centerX, centerY);
        matrix.rotate(rotation);
        // The stretch keeps the rotated gradient spanning the box. At 90 degrees on a 200x100 box,
        // cos is 0 and sin is 1, so the first factor is 100/200 = 0.5 and widthScale is 200/100 =
        // 2.
        double sin = Math.abs(Math.sin(rotation * 3.141592653589793D / 180.0D));
        double cos = Math.abs(Math.cos(rotation * 3.141592653589793D / 180.0D));
        float widthScale = (float) cos + this.bounds.getWidth() / this.bounds.getHeight() * (float) sin;
        matrix.scale((float) cos + this.bounds.getHeight() / this.bounds.getWidth() * (float) sin, widthScale, 0);
        matrix.translate(-centerX, -centerY);
        return matrix;
    }

    /**
     * While no colorBlend is set, a missing blend is created as one stop (position 1, factor 1).
     * getGradientData expands that stop to a plain two-color ramp.
     */
    public Blend getBlend()
    {
        if (this.colorBlend != null)
        {
            return null;
        } else
        {
            if (this.blend == null)
            {
                this.blend = new Blend();
                this.blend.setPositions(new float[]{1.0F});
                this.blend.setFactors(new float[]{1.0F});
            }
            return this.blend;
        }
    }

    /**
     * Checks for null arrays, then empty arrays, then unequal lengths. Only a valid blend replaces
     * colorBlend and clears the cache. A null value fails on the first getFactors call.
     */
    public void setBlend(Blend value)
    {
        float[] factors = value.getFactors();
        float[] positions = value.getPositions();
        if (factors != null && positions != null)
        {
            if (factors.length != 0 && positions.length != 0)
            {
                // For example, three factors with two positions are rejected here.
                if (factors.length != positions.length)
                {
                    throw new ArgumentOutOfRangeException();
                }
                this.blend = value;
                this.colorBlend = null;
                this.cachedPaint = null;
            } else
            {
                throw new InvalidArgumentException("Blend factors or positions cannot be empty.");
            }
        } else
        {
            throw new NullReferenceException();
        }
    }

    public ColorBlend getColorBlend()
    {
        return this.colorBlend;
    }

    /**
     * Rejects null, unequal color and position counts, and fewer than two stops, all with the same
     * message. Position values are not range-checked here; getGradientData passes them through
     * normalizePositions.
     */
    public void setColorBlend(ColorBlend value)
    {
        if (value == null)
        {
            throw new InvalidArgumentException("ColorBlend object that was set is not valid. ColorBlend objects must be constructed with the same number of positions and color values. Positions must be between 0.0 and 1.0, 1.0 indicating the last element in the array.");
        } else if (value.colors.length != value.positions.length)
        {
            throw new InvalidArgumentException("ColorBlend object that was set is not valid. ColorBlend objects must be constructed with the same number of positions and color values. Positions must be between 0.0 and 1.0, 1.0 indicating the last element in the array.");
        } else if (value.positions.length < 2)
        {
            throw new InvalidArgumentException("ColorBlend object that was set is not valid. ColorBlend objects must be constructed with the same number of positions and color values. Positions must be between 0.0 and 1.0, 1.0 indicating the last element in the array.");
        } else
        {
            this.colorBlend = value;
            this.cachedPaint = null;
        }
    }

    /**
     * Returns the field itself; no copy is made here.
     */
    public Color[] getColors()
    {
        return this.colors;
    }

    public FloatRectangle getRectangle()
    {
        return this.bounds;
    }

    /**
     * Creates the matrix on first use and then returns a copy, so changes to the result do not
     * reach the brush; use setTransform for that.
     */
    public DrawingMatrix getTransform()
    {
        if (this.transform == null)
        {
            this.transform = this.createTransform();
        }
        return this.transform.copy();
    }

    public void setTransform(DrawingMatrix matrix)
    {
        if (matrix == null)
        {
            throw new NullArgumentException("transform cannot be null.");
        } else
        {
            this.transform = matrix;
            // Only a non-identity matrix makes the paint use the transform; the cache is always
            // dropped.
            this.hasTransform = !matrix.isIdentity();
            this.cachedPaint = null;
        }
    }

    public int getWrapMode()
    {
        return this.wrapMode;
    }

    /**
     * Any int is accepted; unknown values paint as REPEAT.
     */
    public void setWrapMode(int mode)
    {
        this.wrapMode = mode;
        this.cachedPaint = null;
    }

    @Override
    public com.belnevo.sfxnet.System.Object Clone()
    {
        // Rebuilt with the point constructor; bounds, fromRectangle, scaleAngle and hasTransform
        // are then copied, and only the first two colors are kept.
        LinearGradientBrush copy = new LinearGradientBrush(this.startPoint.copy(), this.endPoint.copy(), this.colors[0].copy(), this.colors[1].copy());
        copy.angle = this.angle;
        copy.blend = this.blend == null ? null : this.blend.copy();
        copy.colorBlend = this.colorBlend == null ? null : this.colorBlend.copy();
        copy.linearMode = this.linearMode;
        copy.fromAngle = this.fromAngle;
        copy.transform = this.transform == null ? null : this.transform.copy();
        copy.wrapMode = this.wrapMode;
        // Bounds is copied only when present; otherwise the clone keeps the box derived from the
        // copied points.
        copy.bounds = this.bounds == null ? copy.bounds : this.bounds.copy();
        copy.fromRectangle = this.fromRectangle;
        copy.scaleAngle = this.scaleAngle;
        copy.hasTransform = this.hasTransform;
        return copy;
    }

    /**
     * Drops the points, colors, blends and cached paint; the transform is disposed in place and
     * the field keeps its reference.
     */
    @Override
    public void dispose()
    {
        this.startPoint = null;
        this.endPoint = null;
        this.colors = null;
        this.blend = null;
        this.colorBlend = null;
        if (this.transform != null)
        {
            this.transform.dispose();
        }

        this.cachedPaint = null;
    }

    /**
     * The paint is built once and reused until a setter sets cachedPaint to null.
     */
    @Override
    public Paint getPaint()
    {
        if (this.cachedPaint != null)
        {
            return this.cachedPaint;
        } else
        {
            this.cachedPaint = this.createGradientPaint();
            return this.cachedPaint;
        }
    }

    private LinearGradientPaint createGradientPaint()
    {
        PointF[] endpoints = this.getEndpoints();
        MultipleGradientPaint.CycleMethod cycleMethod;
        // 3 reflects, 4 holds the end colors beyond the line, and 1, 2 and any other value repeat.
        switch (this.wrapMode)
        {
            case 1:
            case 2:
            default:
                cycleMethod = MultipleGradientPaint.CycleMethod.REPEAT;
                break;
            case 3:
                cycleMethod = MultipleGradientPaint.CycleMethod.REFLECT;
                break;
            case 4:
                cycleMethod = MultipleGradientPaint.CycleMethod.NO_CYCLE;
        }
        GradientData data = this.getGradientData();
        Point2D.Float start = PointF.Resolver.getAPIObject(endpoints[0]);
        Point2D.Float end = PointF.Resolver.getAPIObject(endpoints[1]);
        // Non-identity only for the diagonal rectangle modes without a transform; it becomes the
        // paint's gradient transform.
        AffineTransform angleTransform = this.createAngleTransform(start, end);
        return new LinearGradientPaint(start, end, data.fractions, data.colors, cycleMethod, MultipleGradientPaint.ColorSpaceType.SRGB, angleTransform);
    }

    /**
     * Stops come from the first source present: colorBlend, then blend factors mixed between the
     * two brush colors, then just the two colors at 0 and 1.
     */
    private GradientData getGradientData()
    {
        GradientData data = new GradientData();
        java.awt.Color[] awtColors = null;
        float[] positions = null;
        float[] fractions = null;
        float[] factors = null;
        Color[] blendColors = null;
        if (this.colorBlend != null)
        {
            positions = this.colorBlend.getPositions();
            blendColors = this.colorBlend.getColors();
        } else
        {
            if (this.blend != null)
            {
                factors = this.blend.getFactors();
                // A single factor of 0 or 1 becomes a plain 0→1 ramp. Any other factor is set
                // between fixed ends: factor 0.3 at position 0.6 gives factors {0, 0.3, 1} at
                // fractions {0, 0.6, 1}.
                if (factors.length == 1)
                {
                    if (factors[0] == 0.0F || factors[0] == 1.0F)
                    {
                        factors = new float[]{0.0F, 1.0F};
                        fractions = new float[]{0.0F, 1.0F};
                    } else
                    {
                        factors = new float[]{0.0F, factors[0], 1.0F};
                        fractions = new float[]{0.0F, this.blend.getPositions()[0], 1.0F};
                        this.normalizePositions(fractions);
                    }
                } else
                {
                    // Several factors use the blend's positions as given, without normalizing;
                    // LinearGradientPaint rejects fractions outside [0,1] or not strictly
                    // increasing.
                    fractions = this.blend.getPositions();
                }
                awtColors = new java.awt.Color[factors.length];
                for (int index = 0; index < factors.length; ++index)
                {
                    int red;
                    int green;
                    int blue;
                    int alpha;
                    // Factors 0 and 1 take the end colors exactly. Any other factor mixes each
                    // channel linearly: factor 0.25 between red 200 and red 40 gives
                    // round(200·0.75 + 40·0.25) = 160.
                    if (factors[index] == 0.0F)
                    {
                        red = this.colors[0].getR();
                        green = this.colors[0].getG();
                        blue = this.colors[0].getB();
                        alpha = this.colors[0].getA();
                    } else if (factors[index] == 1.0F)
                    {
                        red = this.colors[1].getR();
                        green = this.colors[1].getG();
                        blue = this.colors[1].getB();
                        alpha = this.colors[1].getA();
                    } else
                    {
                        red = Math.round((float) this.colors[0].getR() * (1.0F - factors[index]) + (float) this.colors[1].getR() * factors[index]);
                        // Each channel is clamped to 0–255, because factors outside [0,1] can push
                        // the mix out of range.
                        red = red < 0 ? 0 : red;
                        red = red > 255 ? 255 : red;
                        green = Math.round((float) this.colors[0].getG() * (1.0F - factors[index]) + (float) this.colors[1].getG() * factors[index]);
                        green = green < 0 ? 0 : green;
                        green = green > 255 ? 255 : green;
                        blue = Math.round((float) this.colors[0].getB() * (1.0F - factors[index]) + (float) this.colors[1].getB() * factors[index]);
                        blue = blue < 0 ? 0 : blue;
                        blue = blue > 255 ? 255 : blue;
                        alpha = Math.round((float) this.colors[0].getA() * (1.0F - factors[index]) + (float) this.colors[1].getA() * factors[index]);
                        alpha = alpha < 0 ? 0 : alpha;
                        alpha = alpha > 255 ? 255 : alpha;
                    }
                    awtColors[index] = new java.awt.Color(red, green, blue, alpha);
                }
                data.colors = awtColors;
                data.fractions = fractions;
                return data;
            }
            // With no blend of either kind, the brush colors sit at 0 and 1.
            blendColors = this.colors;
            positions = new float[]{0.0F, 1.0F};
        }

        awtColors = new java.awt.Color[blendColors.length];
        for (int index = 0; index < blendColors.length; ++index)
        {
            awtColors[index] = Color.Resolver.getAPIObject(blendColors[index]);
        }
        // Writes into the positions array in place.
        this.normalizePositions(positions);
        data.colors = awtColors;
        data.fractions = positions;
        return data;
    }
    
    // Forces the positions into [0, 1], strictly increasing, starting at 0 and ending at 1.
    private void normalizePositions(float[] positions){
        // Forward pass: each interior stop is raised to 1e-5 above its predecessor when it does
        // not exceed it, then clamped to [0,1].
        for(int i=1;i<positions.length-1;i++){
            if(positions[i]<=positions[i-1])
                positions[i]=positions[i-1]+1e-5f;
            if(positions[i]<0)
                positions[i]=0;
            if(positions[i]>1)
                positions[i]=1;
        }
        positions[0]=0;
        positions[positions.length-1]=1;
        // Backward pass, after pinning the ends to 0 and 1: any stop not below its successor is
        // pulled 1e-5 under it, with a floor of 0. For example, {0, 1.2, 1} becomes {0, 1, 1} and
        // then {0, 0.99999, 1}.
        for(int i=positions.length-1;i>=1;i--){
            if(positions[i]<=positions[i-1]){
                float d=positions[i]-1e-5f;
                positions[i-1]=d<=0?0:d;
            }
        }
    }

    /**
     * Narrows the corner-to-corner line by mode. For (0,0)-(100,50), Vertical gives (0,0)→(0,50)
     * and BackwardDiagonal gives (100,0)→(0,50). With a transform, or with a mode matching no
     * case, the line stays horizontal along the top edge or stays unchanged, respectively.
     */
    private PointF[] getRectanglePoints(){
        PointF[] points = new PointF[]{this.startPoint.copy(), this.endPoint.copy()};
        if(hasTransform){
            points[1]=new PointF(endPoint.x,startPoint.y);
            return points;
        }
        switch (this.linearMode)
        {
            case LinearGradientModeValue.Horizontal:
                points[1] = new PointF(endPoint.x, startPoint.y);
                break;
            case LinearGradientModeValue.Vertical:
                points[1] = new PointF(startPoint.x, endPoint.y);
                break;
            case LinearGradientModeValue.ForwardDiagonal:
                points[1] = new PointF(endPoint.x, endPoint.y);
                break;
            case LinearGradientModeValue.BackwardDiagonal:
                points[0] = new PointF(endPoint.x, startPoint.y);
                points[1] = new PointF(startPoint.x, endPoint.y);
                break;
        }
        return points;        
    }
    
    private PointF[] getEndpoints()
    {
        PointF[] points = new PointF[]{this.startPoint.copy(), this.endPoint.copy()};
        if(fromRectangle)
            points=getRectanglePoints();
        if (!this.hasTransform)
        {
            return points;
        }
        // Uses the stored matrix when present; otherwise a matrix is built for this call only and
        // is not stored.
        DrawingMatrix matrix = this.transform;
        if (matrix == null)
        {
            matrix = this.createTransform();
        }
        return transformPoints(points[0], points[1], matrix);
    }
    
    /**
     * Treats the two points as opposite corners of a box, maps all four corners, and returns the
     * midpoints of the left and right edges. With the identity matrix, (0,0) and (100,50) give
     * (0,25) and (100,25).
     */
    private static PointF[] transformPoints(PointF start,PointF end,DrawingMatrix matrix){
        PointF[] corners = new PointF[]{new PointF(start.x, start.y), new PointF(end.x, start.y), new PointF(end.x, end.y), new PointF(start.x, end.y)};
        matrix.transformPointFs(corners);
        return new PointF[]{new PointF((corners[0].x + corners[3].x) / 2.0f, (corners[0].y + corners[3].y) / 2.0f), new PointF((corners[1].x + corners[2].x) / 2.0f, (corners[1].y + corners[2].y) / 2.0f)};
    }

    // Diagonal modes built from a rectangle: rotate and scale the gradient about its start point.
    private AffineTransform createAngleTransform(Point2D start, Point2D end)
    {
        AffineTransform angleTransform = new AffineTransform();
        if(fromRectangle&&!hasTransform){
            if(this.linearMode==LinearGradientModeValue.ForwardDiagonal||this.linearMode==LinearGradientModeValue.BackwardDiagonal){
                double alpha=0d;
                double beta=1d;
                double x0=start.getX();
                double y0=start.getY();
                double x1=end.getX();
                double y1=end.getY();
                // A vertical line (equal x) leaves alpha at 0, so no transform is added.
                if (start != null && end != null && (x1-x0) != 0)
                {
                    // alpha = π/2 − 2·atan(slope) and beta = cos(alpha). A 200x100 forward
                    // diagonal has slope 0.5, so alpha is about 0.6435 rad and beta about 0.8; a
                    // square gives alpha 0 and the identity.
                    alpha = Math.PI/2d - 2*StrictMath.atan((y1-y0) / (x1-x0));
                    beta = StrictMath.cos(alpha);
                }
                if (alpha != 0.0d)
                {
                    angleTransform.translate(x0, y0);
                    angleTransform.rotate(alpha);
                    angleTransform.scale(beta, beta);
                    angleTransform.translate(-x0, -y0);
                }                
            }
        }
        return angleTransform;
    }

	/**
	 * Returns a new System_Drawing assembly object on each call.
	 */
	public static Assembly GetAssembly() {
		return new System_Drawing();
	}
	
    /**
     * Writes version byte 4 and then the fields in a fixed order; readObject must read them back
     * in the same order.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeByte(4);        
        stream.writeObject(startPoint);
        stream.writeObject(endPoint);
        stream.writeObject(colors);
        stream.writeObject(blend);
        stream.writeObject(colorBlend);
        stream.writeFloat(angle);
        stream.writeInt(wrapMode);
        stream.writeBoolean(fromAngle);
        stream.writeObject(transform);
        stream.writeInt(linearMode);
        stream.writeObject(bounds);
        stream.writeBoolean(scaleAngle);
        stream.writeBoolean(hasTransform);
        stream.writeBoolean(fromRectangle);
    }

    /**
     * Versions 3 and 4 share the leading fields. A version 3 stream has no bounds or trailing
     * flags, so those keep their defaults.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        byte version = stream.readByte();
        if (version >= 3) {
            startPoint = (PointF) stream.readObject();
            endPoint = (PointF) stream.readObject();
            colors = (Color[]) stream.readObject();
            blend = (Blend) stream.readObject();
            colorBlend = (ColorBlend) stream.readObject();
            angle = stream.readFloat();
            wrapMode = stream.readInt();
            fromAngle = stream.readBoolean();
            transform = (DrawingMatrix) stream.readObject();
            linearMode = stream.readInt();
            // Version 4 appends these fields after the shared ones, as writeObject writes them.
            if (version == 4) {
                bounds = (FloatRectangle) stream.readObject();
                scaleAngle = stream.readBoolean();
                hasTransform = stream.readBoolean();
                fromRectangle = stream.readBoolean();
            }
            return;
        } else {
            // Versions 1 and 2 start with a gradient record that holds the points, colors and
            // blends, followed by bounds as four floats.
            ColorGradientPaint attr = (ColorGradientPaint) stream.readObject();
            float x = stream.readFloat();
            float y = stream.readFloat();
            float width = stream.readFloat();
            float height = stream.readFloat();
            bounds = new FloatRectangle(x, y, width, height);
            if (attr != null) {
                startPoint = PointF.Resolver.getNETObject(attr.startPoint);
                endPoint = PointF.Resolver.getNETObject(attr.endPoint);
                colors = new Color[]{Color.Resolver.getNETObject(attr.startColor), Color.Resolver.getNETObject(attr.endColor)};
                colorBlend = attr.colorBlend;
                blend = attr.blend;
            }
            // Version 2 stores the mode and wrap mode as ints; version 1 stores them as serialized
            // wrapper objects.
            if (version >= 2) {
                linearMode = stream.readInt();
            } else {
                linearMode=((LinearGradientMode.LinearGradientModeValue)stream.readObject()).mValue;
            }
            angle = stream.readFloat();
            if (version >= 2) {
                wrapMode = stream.readInt();
            } else {
                wrapMode = ((WrapMode.Underlying) stream.readObject()).mValue;
            }
            fromAngle = stream.readBoolean();
            transform = (DrawingMatrix) stream.readObject();
            // An optional block that replaces the points and colors; its final boolean is read
            // only to advance the stream.
            boolean rectXYChanged = stream.readBoolean();
            if (rectXYChanged) {
                float x1 = stream.readFloat();
                float y1 = stream.readFloat();
                java.awt.Color startColor = (java.awt.Color) stream.readObject();
                float x2 = stream.readFloat();
                float y2 = stream.readFloat();
                java.awt.Color endColor = (java.awt.Color) stream.readObject();
                stream.readBoolean();
                startPoint = new PointF(x1, y1);
                endPoint = new PointF(x2, y2);
                colors = new Color[]{Color.Resolver.getNETObject(startColor), Color.Resolver.getNETObject(endColor)};
            }           
        }
    }

    /**
     * Pairs the AWT colors with equally many fractions for the LinearGradientPaint constructor.
     */
    static class GradientData
    {
        private java.awt.Color[] colors;
        private float[] fractions;

        private GradientData()
        {
        }
    }

    private PointF startPoint;
    private PointF endPoint;
    /**
     * The box used for the rotation center and scale in createTransform, and the box that
     * getRectangle returns.
     */
    private FloatRectangle bounds;
    /**
     * Only the first two entries feed blend mixing and cloning.
     */
    Color[] colors;
    /**
     * Null means getPaint must rebuild the paint.
     */
    private LinearGradientPaint cachedPaint;
    private static final String invalidBlendMessage = "ColorBlend object that was set is not valid. ColorBlend objects must be constructed with the same number of positions and color values. Positions must be between 0.0 and 1.0, 1.0 indicating the last element in the array.";

    private static final long serialVersionUID=1662511312L;
}
