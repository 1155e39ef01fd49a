/*
 * Holds stroke settings and turns them into a java.awt.Stroke through createStroke. The settings
 * are a color or a brush, width, end cap, join, dash style or pattern, custom start and end caps,
 * and miter limit. getDashPattern derives a dash array from the integer dash style and the width,
 * and createStroke chooses a CapStroke, a dashed BasicStroke or a plain BasicStroke from those
 * settings. Clone makes an independent copy with its own dash array, brush and caps. Custom
 * serialization writes format version 3 and can still read versions 1 and 2.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.CustomLineCap;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.BasicStroke;
import java.awt.Stroke;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Pen extends AbstractObject implements Copyable, Disposable, Serializable
{
    private Color color;
    /**
     * Stays null for pens built from a Color; getBrush then makes a SolidBrush from color.
     */
    private Brush brush;
    private float width;
    /**
     * Integer cap code: 2 maps to a round cap, 1 to a square cap, and any other value to a butt
     * cap in createStroke.
     */
    private int endCap;
    private int alignment;
    /**
     * Stores the BasicStroke JOIN constant, not the public code that getLineJoin and setLineJoin
     * use.
     */
    private int lineJoin;
    private float miter;
    /**
     * Replaced by getDashPattern whenever dashStyle is nonzero.
     */
    private float[] dashPattern;
    private float dash_phase;
    private int dashStyle;
    /**
     * Created on first use with two slots, indexed by START_CAP_INDEX and END_CAP_INDEX; either
     * slot may be null.
     */
    private CustomLineCap[] customCaps;

    private static final float DEFAULT_MITER_LIMIT = 10f;
    private float miterLimit = DEFAULT_MITER_LIMIT;

    private static final int START_CAP_INDEX = 0;
    private static final int END_CAP_INDEX = 1;

    public Pen(Brush brush)
    {
        this(brush, 1f);
    }

    public Pen(Brush brush, float width)
    {
        this.width = width;
        this.endCap = 0;
        this.lineJoin = BasicStroke.JOIN_MITER;
        this.miter = 10f;	// default for Java
        this.dash_phase = 0f;
        this.brush = brush;
        // take the color from the brush if it is a SolidBrush; other brushes have no one color,
        // and the pen draws with the brush (getBrush)
        if (brush != null && (brush instanceof SolidBrush))
            this.color = ((SolidBrush) brush).getColor();
        else
            this.color = Color.Empty;
        this.dashStyle = 0;
    }
	
    public Pen(Color color)
    {
        this(color, 1f);
    }
    public Pen(Color color, float width)
    {
        this.width = width;
        this.endCap = 0;
        this.lineJoin = BasicStroke.JOIN_MITER;
        this.miter = 10f;	// default for Java
        this.dash_phase = 0f;
        this.color = color;
        this.dashStyle = 0;
    }

    public int getAlignment()
    {
        return this.alignment;
    }
    public void setAlignment(int value)
    {
        this.alignment = value;
    }

    public Color getColor()
    {
        return this.color;
    }
    public void setColor(Color value)
    {
        this.color = value;
    }

    public float getDashPhase()
    {
        return this.dash_phase;
    }
    public void setDashPhase(float value)
    {
        this.dash_phase = value;
    }

    public int getDashStyle()
    {
        return this.dashStyle;
    }
    public void setDashStyle(int value)
    {
        this.dashStyle = value;
    }

    public int getEndCap()
    {
        return this.endCap;
    }
    public void setEndCap(int value)
    {
        this.endCap = value;
    }
    /**
     * Reads and writes the same field as getEndCap and setEndCap.
     */
    public int getEndCapValue()
    {
        return this.endCap;
    }
    public void setEndCapValue(int value)
    {
        this.endCap = value;
    }

    public CustomLineCap getCustomStartCap()
    {
        // Throws on every call, whatever setCustomStartCap stored. The start cap is still used by
        // Clone, serialization and createStroke.
        throw new IllegalArgumentException();
    }
    public void setCustomStartCap(CustomLineCap value)
    {
        // Setting either cap creates the array. From then on createStroke builds a CapStroke, even
        // if both slots hold null.
        if(customCaps == null) {
            customCaps = new CustomLineCap[2];
        }
        customCaps[START_CAP_INDEX] = value;
    }

    public CustomLineCap getCustomEndCap()
    {
        if(customCaps == null) {
            return null;
        }
        return customCaps[END_CAP_INDEX];
    }
    public void setCustomEndCap(CustomLineCap value)
    {
        if(customCaps == null) {
            customCaps = new CustomLineCap[2];
        }
        customCaps[END_CAP_INDEX] = value;
    }

    // lineJoin holds the BasicStroke join; values outside miter and round map to miter
    public int getLineJoin()
    {
        if(lineJoin == BasicStroke.JOIN_MITER)
            return 0;
        else if(lineJoin == BasicStroke.JOIN_ROUND) 
            return 2;
        return 0;
    }
    public void setLineJoin(int value)
    {
        // 0 maps to a miter join and 2 to a round join; every other code also becomes miter, so
        // getLineJoin only ever returns 0 or 2.
        if(value == 0) 
            lineJoin = BasicStroke.JOIN_MITER;
        else if(value == 2) 
            lineJoin = BasicStroke.JOIN_ROUND;
        else 
            lineJoin = BasicStroke.JOIN_MITER;
    }

    public float getWidth()
    {
        return width;
    }
    public void setWidth(float width)
    {
        this.width = width;
    }

    public float getMiterLimit()
    {
        return miterLimit;
    }
    public void setMiterLimit(float miterLimit)
    {
        this.miterLimit = miterLimit;
    }

    public com.belnevo.sfxnet.System.Object Clone()
    {
        // Starting from the color constructor leaves brush null until it is cloned below.
        Pen clone = new Pen(this.color);
        clone.dash_phase = this.dash_phase;
        clone.miter = this.miter;
        clone.miterLimit = this.miterLimit;
        clone.width = this.width;
        clone.dashStyle = this.dashStyle;
        if(this.dashPattern != null) {
            // Copies the dash pattern element by element, so the two pens never share a dash
            // array.
            clone.setDashPattern(new float[this.dashPattern.length]);
            for(int index = 0; index < this.dashPattern.length; index++) {
                clone.dashPattern[index] = this.dashPattern[index];
            }
        }
        clone.endCap = this.endCap;
        clone.lineJoin = this.lineJoin;
        if(this.brush != null) {
            clone.brush = (Brush) this.brush.Clone();
        }
        if(this.customCaps != null) {
            clone.customCaps = new CustomLineCap[2];
            if(this.customCaps[START_CAP_INDEX] != null) {
                clone.customCaps[START_CAP_INDEX] = (CustomLineCap) this.customCaps[START_CAP_INDEX].clone();
            }
            if(this.customCaps[END_CAP_INDEX] != null) {
                clone.customCaps[END_CAP_INDEX] = (CustomLineCap) this.customCaps[END_CAP_INDEX].clone();
            }
        }
        return clone;
    }

    private void setDashPattern(float[] dashes)
    {
        this.dashPattern = dashes;
    }

    public float[] getDashPattern()
    {
        // A width of 0 is treated as 1. For example, width 2 with dashStyle 3 gives {8, 2, 2, 2}.
        // Style 0 or a style outside 1 to 4 returns the stored pattern unchanged, which may be
        // null.
        float width = this.width == 0f ? 1f : this.width;
        if(this.dashStyle != 0)
            switch(this.dashStyle) {
                case 1:
                    dashPattern = new float[]{ width * 4f, width };
                    break;
                case 2:
                    dashPattern = new float[]{ width, width};
                    break;
                case 3:
                    dashPattern = new float[]{ width * 4f, width, width, width};
                    break;
                case 4:
                    dashPattern = new float[]{ width * 4f, width, width, width, width, width};
                    break;
            }
        return dashPattern;
    }

    public Brush getBrush() 
    {
        // Without a brush, every call returns a new SolidBrush of the current color.
        if (brush != null)
            return brush;
        else
            return new SolidBrush(this.color);
    }

    public void dispose() {
        // Drops the references; other settings such as width keep their values.
        this.color = null;
        this.brush = null;
        this.customCaps = null;
        this.dashPattern = null;
    };

    public Stroke createStroke() {
        // end cap values other than 1 and 2 give CAP_BUTT
        int cap;
        switch(endCap) {
            case 2:
                cap = BasicStroke.CAP_ROUND;
                break;
            case 1:
                cap = BasicStroke.CAP_SQUARE;
                break;
            default:
                cap = BasicStroke.CAP_BUTT;
        }
        // A width of 0 becomes 1, as in getDashPattern. A negative width reaches BasicStroke,
        // which rejects it with IllegalArgumentException.
        float useWidth = this.width == 0f ? 1f : this.width;
        if(customCaps != null) {
            // With custom caps, the dash pattern is passed even when dashStyle is 0, so it may be
            // null or stale. For example, width 3, endCap 2 and dashStyle 1 without caps yields a
            // round-capped BasicStroke dashed {12, 3}.
            return new CapStroke(useWidth, cap, lineJoin, miterLimit, getDashPattern(), dash_phase, customCaps[START_CAP_INDEX], customCaps[END_CAP_INDEX]);
        } else if(dashStyle != 0) {
            return new BasicStroke(useWidth, cap, lineJoin, miterLimit, getDashPattern(), dash_phase);
        } else {
            return new BasicStroke(useWidth, cap, lineJoin, miterLimit);
        }
    }

    public static Assembly GetAssembly() {
        return new System_Drawing();
    }

    private static final long serialVersionUID = -2766630385993425130L;

    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
        // Fields must be read in exactly the order writeObject writes them. Versions below 2
        // stored endCap, alignment and dashStyle as wrapped Underlying objects, not as ints.
        byte version = in.readByte();

        color = (Color)in.readObject();
        brush = (Brush)in.readObject();
        width = in.readFloat();

        if (version >= 2) {
            endCap = in.readInt();
            alignment = in.readInt();
        } else {
            endCap = ((LineCap.Underlying)in.readObject()).mValue;
            alignment = ((ContentAlignment.Underlying)in.readObject()).mValue;
        }
        
        lineJoin = in.readInt();
        miter = in.readFloat();
        dashPattern = (float[])in.readObject();
        dash_phase = in.readFloat();

        if(version >= 2) {
            dashStyle = in.readInt();
        } else {
            dashStyle = ((DashStyle.Underlying)in.readObject()).mValue;
        }
	
        customCaps = (CustomLineCap[])in.readObject();

        if (version >= 3) {
            miterLimit = in.readFloat();
        } else {
            // Data from before version 3 has no miter limit, so the default 10 is restored.
            miterLimit = DEFAULT_MITER_LIMIT;
        }
    }

    private void writeObject( ObjectOutputStream out ) throws IOException
    {
        // If a field is added, raise this number and give readObject a branch for the older
        // versions.
        out.writeByte((byte)3); // version
        out.writeObject(color);
        out.writeObject(brush);
        out.writeFloat(width);
        out.writeInt(endCap);
        out.writeInt(alignment);
        out.writeInt(lineJoin);
        out.writeFloat(miter);
        out.writeObject(dashPattern);
        out.writeFloat(dash_phase);
        out.writeInt(dashStyle);
        out.writeObject(customCaps);
        out.writeFloat(miterLimit);
    }
}
