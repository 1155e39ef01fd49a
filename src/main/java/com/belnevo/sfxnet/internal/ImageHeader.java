/*
 * Carries an image's height, width, integer mode and native IntPtr handle as plain mutable fields
 * with matching getters and setters.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class ImageHeader extends com.belnevo.sfxnet.System.Object
{
    private int height;
    private IntPtr handle;
    private int mode;
    private int width;

    /**
     * Starts with zero height and mode and IntPtr.empty as the handle. Width is not assigned here,
     * but Java defaults it to 0 as well.
     */
    public ImageHeader()
    {
        height = 0;
        mode = 0;
        handle = IntPtr.empty;
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(int value)
    {
        height = value;
    }

    public IntPtr getHandle()
    {
        return handle;
    }

    public void setHandle(IntPtr value)
    {
        handle = value;
    }

    public int getMode()
    {
        return mode;
    }

    public void setMode(int value)
    {
        mode = value;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int value)
    {
        width = value;
    }
    public static Assembly GetAssembly()
    {
        return new System_Drawing();
    }
}
