/*
 * Gradient brush built from an arc path, whose points and bounds it keeps. getPaint turns the
 * settings into a BlendGradientPaint and keeps it in cachedPaint. It uses the preset color stops
 * when they are set, and otherwise the center color, the first surround color and the blend. Later
 * calls return the cached paint, so settings must be in place before the first call. writeObject
 * always writes version 3, while readObject also reads the layouts of versions 1 and 2.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.Paint;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.Serializable;

public final class PathGradientBrush extends Brush implements Copyable, Disposable, Serializable {

    public PathGradientBrush(ArcPath arcPath)
    {
        pathPoints = PointF.toFloatArray(arcPath.getPoints());
        bounds = arcPath.getBounds().getBounds();
        centerPoint = null;
        // Starts with a white center color and no center point; surroundColors stays null until
        // set.
        centerColor = Color.White;
        transform = new DrawingMatrix();
        wrapMode = 4;
    }
    
    private static final long serialVersionUID = 3607519610386607863L;
    
    private Blend blend;

    public Blend getBlend() { return this.blend; }

    public void setBlend(Blend value) { this.blend = value; }

    private Color centerColor;

    public Color getCenterColor() { return this.centerColor; }

    public void setCenterColor(Color value) { this.centerColor = value; }

    private PointF centerPoint;

    /**
     * A null center point reads as (0, 0) here, but getPaint passes the field itself, so the paint
     * receives null.
     */
    public PointF getCenterPoint() { return (this.centerPoint == null) ? new PointF(0f, 0f) : this.centerPoint; }

    /**
     * Stores a copy, so later changes to the caller's point do not reach this brush; value must
     * not be null.
     */
    public void setCenterPoint(PointF value) { this.centerPoint = value.copy(); }

    private ColorBlend presetColors;

    public ColorBlend getPresetColors() { return this.presetColors; }

    public void setPresetColors(ColorBlend value) { this.presetColors = value; }

    private Rectangle2D.Float bounds;
    
    public FloatRectangle getBounds() { return new FloatRectangle(bounds); }

    private int wrapMode;

    public int getWrapMode() { return this.wrapMode; }
    
    public void setWrapMode(int value) { this.wrapMode = value; }

    private Point2D.Float[] pathPoints;

    private Color[] surroundColors;

    public Color[] getSurroundColors() { return this.surroundColors; }

    public void setSurroundColors(Color[] value) { this.surroundColors = value; }

    private DrawingMatrix transform;

    public DrawingMatrix getTransform() { return this.transform; }

    public void setTransform(DrawingMatrix value) {
        // Null is refused, so transform, set in the constructor, is never null when getPaint calls
        // getTransform on it.
        if(value == null) { throw new NullArgumentException("matrix"); } else { this.transform = value; }
    }
    
    private BlendGradientPaint cachedPaint;
    
    @Override
    public com.belnevo.sfxnet.System.Object Clone() {
        return null;
    }

    @Override
    public void dispose() {
        // pathPoints, bounds, transform and the cached paint are left as they were.
        centerPoint = null;
        centerColor = null;
        surroundColors = null;
        blend = null;
    }
    
    @Override
	public Paint getPaint()
    {
    	if (cachedPaint != null)
    	{
    		return cachedPaint;
    	}
    	// Preset stops take priority, in which case centerColor, surroundColors and blend are not
    	// used.
    	if (presetColors != null)
    	{
    		cachedPaint = new BlendGradientPaint(
             	this.centerPoint,
             	this.bounds,
             	this.presetColors,
             	this.transform.getTransform());
    	} 
    	else
    	{
    		// Needs a non-null centerColor and at least one surround color. A null blend lets
    		// BlendGradientPaint fall back to its two-color mode.
    		cachedPaint = new BlendGradientPaint(
             	this.centerPoint,
             	this.bounds,
             	// only the first surround color is used
             	this.centerColor.toAwtColor(),
             	this.surroundColors[0].toAwtColor(),
             	this.blend,
             	this.transform.getTransform());
    	}
        return cachedPaint;
    }
    
     public static Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.System_Drawing(); }
     
    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
    	out.writeByte(3); //stream version
    	out.writeObject(pathPoints);
    	out.writeObject(centerPoint);
    	out.writeObject(centerColor);
    	out.writeObject(surroundColors);
    	// The cached paint is stored too, so a restored brush hands it back from getPaint
    	// unchanged.
    	out.writeObject(cachedPaint);
    	out.writeObject(blend);
    	out.writeObject(presetColors);
    	out.writeFloat((float)bounds.x);
    	out.writeFloat((float)bounds.y);
    	out.writeFloat((float)bounds.width);
    	out.writeFloat((float)bounds.height);
    	out.writeObject(transform);
    	out.writeInt(wrapMode);
    }
    
  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
  {
  	byte version = in.readByte();
  	pathPoints = (Point2D.Float[])in.readObject();
  	centerPoint = (PointF)in.readObject();
  	centerColor = (Color)in.readObject();
  	surroundColors = (Color[])in.readObject();
  	cachedPaint = (BlendGradientPaint)in.readObject();
  	blend = (Blend)in.readObject();
  	presetColors = (ColorBlend)in.readObject();
  	// Versions 1 and 2 hold an extra boolean here, which is read and discarded.
  	if (version <= 2)
  	{
  		in.readBoolean();
  	}
  	bounds = new Rectangle2D.Float();
  	bounds.x = in.readFloat();
  	bounds.y = in.readFloat();
  	bounds.width = in.readFloat();
  	bounds.height = in.readFloat();
  	transform = (DrawingMatrix)in.readObject();
  	// Version 1 streams stored the wrap mode as a WrapMode.Underlying object, not as an int.
  	if (version >= 2)
  	{
  		wrapMode = in.readInt();
  	} 
  	else
  	{
  		wrapMode = ((WrapMode.Underlying)in.readObject()).mValue;
  	}
  }
}
