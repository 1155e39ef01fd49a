/*
 * Holds a mutable foreground and background Color pair that is set and read only through plain
 * accessors, with no copying on either side.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class ColorPair extends com.belnevo.sfxnet.System.Object
{
    private Color foreground;
    private Color background;

    /**
     * Both colors stay null until set, so a caller that copies them, as GradientBrush.Clone does,
     * needs both assigned first.
     */
    public ColorPair()
    {
        foreground = null;
        background = null;
    }

    public Color getBackground()
    {
        return background;
    }

    public void setBackground(Color value)
    {
        background = value;
    }

    public Color getForeground()
    {
        return foreground;
    }

    public void setForeground(Color value)
    {
        foreground = value;
    }
    public static Assembly GetAssembly()
    {
        return new System_Drawing();
    }
}
