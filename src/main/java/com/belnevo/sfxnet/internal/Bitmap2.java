/*
 * Wraps a Java AWT image as the library's Image type. The handle-and-rectangle constructor reads
 * only the rectangle's width and height and makes a blank ARGB BufferedImage of that size. The
 * stream constructor builds its image from the stream and the rectangle through Image's static
 * helpers. Every instance reports the same fixed IntPtr.jp as its handle.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.image.BufferedImage;

public final class Bitmap2 extends Image {
    private Bitmap2(){
        super();
    }
    public Bitmap2(IntPtr handle, Rectangle rect, int mode, int format){
        // The handle, mode and format arguments are not read, so a 40x30 rectangle always yields
        // an empty 40x30 ARGB image.
        this(new BufferedImage(rect.getWidth(), rect.getHeight(), BufferedImage.TYPE_INT_ARGB));
    }
    public Bitmap2(Stream stream, IntPtr handle, Rectangle rect, int mode, int format){
        this(Image.a(Image.a(stream).fv(), rect.gI()));
    }
    public Bitmap2(java.awt.Image image){
        super(image);
    }
    public com.belnevo.sfxnet.System.IntPtr getHandle(){
        return IntPtr.jp;
    }
    public static Assembly GetAssembly()
    {
        return new System_Drawing();
    }
}
