/*
 * Holds text layout settings as plain ints: format flags, horizontal and vertical alignment,
 * hotkey prefix mode and trimming, along with an array of tab stops. The copy constructor and
 * Clone copy the five ints but not the tab stops. Serialization writes a version byte of 2, then
 * the five ints, then the tab stops. Reading accepts that layout or an older one in which each
 * setting was stored as a wrapped enum object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Drawing.StringTrimming;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class StringFormat extends AbstractObject
		implements Copyable, Disposable, Serializable {

	private int formatFlags,
            alignment, // horizontal alignment
            lineAlignment, // vertical alignment
            hotkeyPrefix,
            trimming;
	
	public Range[] tabStops;
	
	/**
	 * getGenericDefault hands out this one shared instance, so calling a setter on what it returns
	 * changes the default for every later caller.
	 */
	static StringFormat defaultFormat = new StringFormat();

	public StringFormat() {
		formatFlags = 0;
		alignment = 0;
		lineAlignment = 0;
		// The hotkey prefix is the only setting that starts at a nonzero value.
		hotkeyPrefix = 1;
		trimming = 0;
	}
	
	/**
	 * tabStops is not copied, so the copy starts with null tab stops.
	 */
	public StringFormat(StringFormat fmt) {
		formatFlags = fmt.formatFlags;
		alignment = fmt.alignment;
		lineAlignment = fmt.lineAlignment;
		hotkeyPrefix = fmt.hotkeyPrefix;
		trimming = fmt.trimming;
	}
	
	public StringFormat(int flags) {
		// Calls the default constructor first so the other fields get their defaults, then
		// replaces only the flags.
		this();
		formatFlags = flags;
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int align) {
		alignment = align;
	}

	public int getFormatFlags() {
		return formatFlags;
	}

	public void setFormatFlags(int value) {
		formatFlags = value;
	}

	public static StringFormat getGenericDefault() {
		return defaultFormat;
	}

	public static StringFormat getGenericTypographic() {
        // Builds a new instance on each call; the flags come to 0x4000 | 0x2000 | 0x4 = 0x6004.
        StringFormat result = new StringFormat();
        result.formatFlags = StringFormatFlags.Underlying.NoClip
                | StringFormatFlags.Underlying.LineLimit
                | StringFormatFlags.Underlying.FitBlackBox;
        result.alignment = 0;
        result.lineAlignment = 0;
        return result;
	}

    public int getHotkeyPrefix() {
        return hotkeyPrefix;
    }

    public void setHotkeyPrefix(int value) {
        hotkeyPrefix = value;
    }

	public int getLineAlignment() {
		return lineAlignment;
	}

	public void setLineAlignment(int align) {
		lineAlignment = align;
	}

	public int getTrimming() {
		return trimming;
	}

	public void setTrimming(int value) {
		trimming = value;
	}

    public com.belnevo.sfxnet.System.Object Clone() {
        return new StringFormat(this);
    }


	public void dispose() {
		tabStops = null;
	}

	public void setTabStops(Range[] v) {
		// Arrays longer than 32 entries are rejected, and a null array fails when its length is
		// read.
		if (v.length > 32) {
			throw new SfxIOException();
		}
		tabStops = v;
	}
	
	public static Assembly GetAssembly() {
		return new System_Drawing();
	}

    private static final long serialVersionUID = 1459537897231002483L;

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The version byte must come first, because readObject uses it to choose which layout
        // follows.
        out.writeByte(2);

        out.writeInt(formatFlags);
        out.writeInt(alignment);
        out.writeInt(lineAlignment);

        out.writeInt(hotkeyPrefix);
        out.writeInt(trimming);

        out.writeObject(tabStops);
    }

    private void readObject(ObjectInputStream inp) throws IOException, ClassNotFoundException {
        // Any version below 2 is read as the older layout of wrapped enum objects.
        int ver = inp.readByte();
        boolean old = ver < 2;

        if (!old) {
            formatFlags = inp.readInt();
            alignment = inp.readInt();
            lineAlignment = inp.readInt();

            hotkeyPrefix = inp.readInt();

            trimming = inp.readInt();
        } else {

            // In the older layout each setting is a wrapper object whose mValue is taken out; the
            // read order must match the order in which they were written.
            formatFlags = ((StringFormatFlags.Underlying) inp.readObject()).mValue;
            alignment = ((StringAlignment.Underlying) inp.readObject()).mValue;
            lineAlignment = ((StringAlignment.Underlying) inp.readObject()).mValue;
            hotkeyPrefix = ((ShowMode.ShowModeValue) inp.readObject()).mValue;
            trimming = ((StringTrimming.Underlying) inp.readObject()).mValue;
        }

        // In both layouts the tab stops come last, after the five settings.
        tabStops = (Range[]) inp.readObject();
    }

    }
