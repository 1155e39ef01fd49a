/*
 * Wraps a hatch pattern as a Brush. The constructor keeps the style number and the two colors and
 * builds a HatchPaint from them, which getPaint returns to Java2D drawing code. Clone rebuilds the
 * brush from copied colors instead of sharing the paint, and dispose clears every field.
 * Serialization writes a version byte first so that readObject can pick the stream layout.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.Paint;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class HatchBrush extends Brush implements Copyable, Disposable, Serializable {

    private int hatchStyle;
    private Color foreColor;
    private Color backColor;
    private Paint paint;

    public HatchBrush(int hatchStyle, Color foreColor, Color backColor) {
        this.hatchStyle = hatchStyle;
        this.foreColor = foreColor;
        this.backColor = backColor;
        // The paint is built once from these arguments and is never rebuilt afterwards.
        paint = new HatchPaint(hatchStyle, foreColor, backColor);
    }

    @Override
    public com.belnevo.sfxnet.System.Object Clone() {
        // Copying both colors keeps the clone from sharing a Color with this brush, and the
        // constructor gives it a HatchPaint of its own.
        return new HatchBrush(hatchStyle, foreColor.copy(), backColor.copy());
    }

    @Override
    public void dispose() {
        // After this, getPaint returns null and Clone would fail on the null colors, so a disposed
        // brush must not be used again.
        hatchStyle = -1;
        foreColor = null;
        backColor = null;
        paint = null;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    // **********************
    // ********* Assembly *********
    // **********************

    public static Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.System_Drawing();
    }

    //****************** Serialization **************************

    private static final long serialVersionUID = -7324991987318202513L;

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Version 2 stores the style as a plain int, and readObject branches on this byte, so the
        // order of the writes below must match its reads.
        byte version = 2;
        out.writeByte(version);
        out.writeInt(hatchStyle);
        out.writeObject(foreColor);
        out.writeObject(backColor);
        out.writeObject((HatchPaint)paint);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        byte version = in.readByte();
        if (version >= 2) {
            this.hatchStyle = in.readInt();
        }
        else {
            // older streams stored the hatch style as an enum object
            this.hatchStyle = ((HatchStyle.Underlying)in.readObject()).mValue;
        }
        this.foreColor = (Color)in.readObject();
        this.backColor = (Color)in.readObject();
        this.paint = (HatchPaint)in.readObject();
    }
}
