/*
 * Factory methods that each return a new Pen of a fixed color, so callers can change or dispose
 * one pen without affecting any other. Three colors come from Color accessors; the fourth comes
 * from a ColorFactory lookup by a fixed index.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Pens extends com.belnevo.sfxnet.System.Object {

    public static Pen newDefaultPen()
    {
        return new Pen(Color.dt());
    }

    public static Pen newPenOfColorA()
    {
        return new Pen(Color.dA());
    }

    public static Pen newPenOfColorB()
    {
        return new Pen(Color.dB());
    }

    public static Pen newPenFromArgb()
    {
        Color color = ColorFactory.fromIndex(38);
        return new Pen(color);
    }

    public static Assembly GetAssembly() {
        return new System_Drawing();
    }

    private static final long serialVersionUID = 752964517L;
}
