package com.belnevo;

/**
 * API-side handle of an arrow line cap; mInternalObject holds the library's AdjustableArrowCap.
 */
public class AdjustableArrowCap extends CustomLineCap
{
    /**
     * The arrow cap is held as its base CustomLineCap.
     */
    public AdjustableArrowCap(com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap internalObject)
    {
        super(internalObject);
    }
}
