package com.belnevo;

/**
 * API-side handle of a custom line cap: it carries the library's cap object, which the resolver
 * of com.belnevo.sfxnet.System.Drawing.Drawing2D.CustomLineCap unwraps.
 */
public class CustomLineCap
{
    /**
     * Public and final, so the handle always refers to the cap it was created with.
     */
    public final com.belnevo.sfxnet.System.Drawing.Drawing2D.CustomLineCap mInternalObject;

    public CustomLineCap(com.belnevo.sfxnet.System.Drawing.Drawing2D.CustomLineCap internalObject)
    {
        this.mInternalObject = internalObject;
    }
}
