package com.belnevo;

/**
 * API-side handle of an image format; reserved() gives back the library's ImageFormat.
 */
public final class ImageFormat
{
    private final com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat internalObject;

    public ImageFormat(com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat internalObject)
    {
        this.internalObject = internalObject;
    }

    /**
     * Gives the library's format itself, typed as Object.
     */
    public Object reserved()
    {
        return internalObject;
    }
}
