/*
 * Describes a gradient fill with a Matrix5 transform, two end colors, optional
 * foreground/background color pairs and an integer mode. The setters store the given references
 * directly. Clone builds a brush that shares none of those objects, and dispose drops the
 * transform and the pairs. Custom Java serialization writes a version byte ahead of the fields so
 * that streams in the older layout can still be read.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents brush with simple gradient.
 */
public final class GradientBrush extends com.belnevo.sfxnet.System.Object implements Copyable, Disposable, Serializable
{
    public GradientBrush()
    {
        transform = null;
        firstColor = null;
        secondColor = null;
    }

    /**
     * Builds a new brush by copying values instead of sharing references. A fresh Matrix5 receives
     * the diagonal and row-4 entries set below, and each color is copied with copy(). Every color
     * pair is rebuilt from copies of its two colors. Any transform entry not set here keeps the
     * value a new Matrix5 starts with.
     */
    public com.belnevo.sfxnet.System.Object Clone()
    {
        GradientBrush brush = new GradientBrush();
        if (transform != null)
        {
            brush.transform = new Matrix5();
            brush.transform.setM00(this.transform.getM00());
            brush.transform.setM11(this.transform.getM11());
            brush.transform.setM22(this.transform.getM11());
            brush.transform.setM22(this.transform.getM22());
            brush.transform.setM33(this.transform.getM33());
            brush.transform.setM40(this.transform.getM40());
            brush.transform.setM41(this.transform.getM41());
            brush.transform.setM42(this.transform.getM42());
            brush.transform.setM44(this.transform.getM44());
        }

        if (this.firstColor != null)
        {
            brush.firstColor = this.firstColor.copy();
        }

        if (this.secondColor!= null)
        {
            brush.secondColor = this.secondColor.copy();
        }

        // Each pair's foreground and background are copied with copy(), so both must be non-null
        // in every pair when colorPairs is set.
        if(this.colorPairs != null)
        {
            brush.colorPairs = new ColorPair[this.colorPairs.length];
            for(int i = 0; i < this.colorPairs.length; ++i)
            {
                brush.colorPairs[i] = new ColorPair();
                brush.colorPairs[i].setForeground(this.colorPairs[i].getForeground().copy());
                brush.colorPairs[i].setBackground(this.colorPairs[i].getBackground().copy());
            }
        }

        brush.mode = this.mode;
        return brush;
    }

    /**
     * Releases references to the transform and the color pairs only; the two end colors and the
     * mode are kept.
     */
    public void dispose()
    {
        transform = null;
        colorPairs = null;
    }

    /**
     * Sets the first and second colors for the gradient.
     *
     * @param color1 The first color of the gradient.
     * @param color2 The second color of the gradient.
     */
    public void setColors(Color color1, Color color2)
    {
        firstColor = color1;
        secondColor = color2;
    }

    public void setTransform(Matrix5 transform, int transformScalarX, int transformScalarY)
    {
        this.transform = transform;
    }

    public void setColorPairs(ColorPair[] colorPairs)
    {
        this.colorPairs = colorPairs;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    /**
     * Gets the geometric transformation for this GradientBrush.
     * @return A Matrix5 object that represents a geometric transformation.
     */
    public Matrix5 getTransform()
    {
        return transform;
    }
    public static Assembly GetAssembly()
    {
        return new System_Drawing();
    }

    private Matrix5 transform;
    private Color firstColor;
    private Color secondColor;
    private ColorPair[] colorPairs;
    private int mode;

    private static final long serialVersionUID = -2526837587203137973L;

    /**
     * Writes format version 2 first, then the fields in a fixed order that readObject must mirror
     * exactly.
     */
    private void writeObject(ObjectOutputStream s) throws IOException
    {
        s.writeByte(2);
        s.writeObject(transform);
        s.writeObject(firstColor);
        s.writeObject(secondColor);
        s.writeObject(colorPairs);
        s.writeInt(mode);
    }

    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
    {
        int version = 0;
        version = s.readByte();
        transform = (Matrix5) s.readObject();
        firstColor = (Color) s.readObject();
        secondColor = (Color) s.readObject();
        colorPairs = (ColorPair[]) s.readObject();
        // Streams tagged below version 2 stored the mode as a WrapMode.Underlying object rather
        // than an int. For those, the mode is taken from that object's mValue, so a version-1
        // stream still fills mode.
        if (version >= 2)
            mode = s.readInt();
        else
            mode = ((WrapMode.Underlying)s.readObject()).mValue;
    }
}
