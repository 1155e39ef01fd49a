package com.belnevo;

/**
 * The dash style of a line, as the framework's DashStyle. The internal wrapper
 * com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle maps these constants to its values and
 * back.
 */
public enum DashStyle
{
    /**
     * The numbers are the framework's values, and the internal wrapper maps by them; renumbering
     * breaks the mapping both ways.
     */
    Solid(0),
    Dash(1),
    Dot(2),
    DashDot(3),
    DashDotDot(4),
    Custom(5);

    private final int underlyingValue;

    private DashStyle(int value)
    {
        this.underlyingValue = value;
    }

    public int getUnderlyingValue()
    {
        return underlyingValue;
    }
}
