/*
 * Static factory of fixed colours. Each getter builds a new Color from four constant component
 * values, so every caller gets its own instance and can change it without affecting other callers.
 * GetAssembly returns a new System_Windows_Forms object typed as Assembly, and the other classes
 * here follow the same pattern.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The class is final and has only static members, so these values cannot be overridden by a
 * subclass.
 */
public final class ColorPalette extends com.belnevo.sfxnet.System.Object {
    public static Color getDeepOrange() {
        return new Color(254, 128, 62, 255);
    }

    public static Color getLightGold() {
        return new Color(255, 223, 154, 255);
    }

    public static Color getOrange() {
        return new Color(255, 177, 109, 255);
    }

    public static Color getPaleYellow() {
        return new Color(255, 255, 222, 255);
    }

    public static Color getPeach() {
        return new Color(255, 203, 136, 255);
    }

    public static Color getLightYellow() {
        return new Color(255, 255, 172, 255);
    }

    public static Color getNavy() {
        return new Color(0, 0, 128, 255);
    }

    public static Color getPaleBlue() {
        return new Color(227, 239, 255, 255);
    }

    public static Color getMidBlue() {
        return new Color(123, 164, 224, 255);
    }

    public static Color getLightBlue() {
        return new Color(203, 225, 252, 255);
    }

    /**
     * Uses the same four components as getSkyBlue, so the two getters return equal colours as
     * distinct instances.
     */
    public static Color getSkyBlueAlt() {
        return new Color(194, 224, 255, 255);
    }

    public static Color getSkyBlue() {
        return new Color(194, 224, 255, 255);
    }

    public static Color getSteelBlue() {
        return new Color(106, 140, 203, 255);
    }

    public static Color getIceBlue() {
        return new Color(241, 249, 255, 255);
    }

    public static Assembly GetAssembly() {
        return new System_Windows_Forms();
    }
}
