package com.belnevo;

/**
 * The cap at either end of a line, with the values of the framework's LineCap that this library
 * draws. The internal wrapper com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap maps these
 * constants to its values and back.
 */
public enum LineCap
{
    Flat(0),
    Square(1),
    Round(2),
    Triangle(3),
    /**
     * The values are not contiguous (NoAnchor is 16, Custom is 255), so they differ from ordinal()
     * and cannot serve as array indices.
     */
    NoAnchor(16),
    Custom(255);

    private final int underlyingValue;

    private LineCap(int value)
    {
        this.underlyingValue = value;
    }

    public int getUnderlyingValue()
    {
        return underlyingValue;
    }
}
