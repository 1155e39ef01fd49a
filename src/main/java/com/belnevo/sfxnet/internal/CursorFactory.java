/*
 * Provides static factory methods that each wrap a java.awt cursor in a new ImageCursor. All of
 * them fetch a predefined cursor by its Cursor type constant, except createDefaultCursor, which
 * uses Cursor.getDefaultCursor. Each call returns a new wrapper, so disposing one result clears
 * only that wrapper's cursor field.
 */
package com.belnevo.sfxnet.internal;

import java.awt.Cursor;

public final class CursorFactory extends com.belnevo.sfxnet.System.Object
{

    public static ImageCursor createDefaultCursor()
    {
        // Gives the same shape as createDefaultPredefinedCursor, because Cursor.getDefaultCursor
        // returns the predefined default cursor.
        return new ImageCursor(Cursor.getDefaultCursor());
    }

    public static ImageCursor createDefaultPredefinedCursor()
    {
        return new ImageCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }

    public static ImageCursor createCrosshairCursor()
    {
        return new ImageCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
   }

    public static ImageCursor createHandCursor()
    {
        return new ImageCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    public static ImageCursor createEastResizeCursor()
    {
        return new ImageCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
    }

    public static ImageCursor createTextCursor()
    {
        return new ImageCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    }

    public static ImageCursor createMoveCursor()
    {
        return new ImageCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    }

    public static ImageCursor createNorthEastResizeCursor()
    {
        return new ImageCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
    }

    public static ImageCursor createNorthResizeCursor()
    {
        return new ImageCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
    }

    public static ImageCursor createNorthWestResizeCursor()
    {
        return new ImageCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
    }

    public static ImageCursor createWestResizeCursor()
    {
        return new ImageCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
    }

    public static ImageCursor createNorthResizeCursorAlt()
    {
        // Gives the same north-resize shape as createNorthResizeCursor, in a separate wrapper.
        return new ImageCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
    }
    
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
    }
    

}
