package com.belnevo;

import java.awt.geom.Dimension2D;

/**
 * A width and height in float precision (the float form that java.awt.geom lacks).
 */
public class DimensionFloat extends Dimension2D
{
    public float width;
    public float height;

    public DimensionFloat(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    @Override
    public double getWidth()
    {
        return width;
    }

    @Override
    public double getHeight()
    {
        return height;
    }

    @Override
    public void setSize(double width, double height)
    {
        // Narrowing to float drops precision, so getWidth returns the float widened back and not
        // the double that was passed in.
        this.width = (float) width;
        this.height = (float) height;
    }
}
