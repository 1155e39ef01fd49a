package com.belnevo;

/**
 * How line segments are joined, with the values of the framework's LineJoin that this library
 * draws. The internal wrapper com.belnevo.sfxnet.System.Drawing.Drawing2D.LineJoin maps these
 * constants to its values and back.
 */
public enum LineJoin
{
    Miter(0),
    /**
     * Round is 2, not 1, so getUnderlyingValue and ordinal() differ.
     */
    Round(2);

    private final int underlyingValue;

    private LineJoin(int value)
    {
        this.underlyingValue = value;
    }

    public int getUnderlyingValue()
    {
        return underlyingValue;
    }
}
