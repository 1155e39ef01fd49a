/*
 * Java2D Paint for a hatch pattern. The package-private constructor builds one PatternPaintContext
 * from the style and colors and works out the transparency once. createContext then returns that
 * same context for every request.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HatchPaint implements Paint, Serializable {

    private PaintContext context;
    private int transparency;

    HatchPaint(int hatchStyle, Color foreColor, Color backColor) {
        context = new PatternPaintContext(hatchStyle, foreColor, backColor);
        // The bitwise AND gives 255 only when both alphas are 255. For example, 255 & 128 is 128,
        // so the paint reports TRANSLUCENT.
        transparency = (foreColor.getA() & backColor.getA()) == 255 ? java.awt.Transparency.OPAQUE : java.awt.Transparency.TRANSLUCENT;
    }

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
        // Every argument is ignored, so all callers share one context whatever their bounds or
        // transform.
        return context;
    }

    @Override
    public int getTransparency() {
        return transparency;
    }
    
    //****************** Serialization **************************

    private static final long serialVersionUID = -4210980826054123184L;

    private void writeObject(ObjectOutputStream out) throws IOException {
        byte version = 1;
        out.writeByte(version);
        out.writeObject(context);
        out.writeInt(transparency);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The version byte is read only to keep the stream in step with writeObject. Only the
        // version 1 layout is handled.
        byte version = in.readByte();
        context = (PatternPaintContext)in.readObject();
        transparency = in.readInt();
    }
}
