/*
 * Mutable holder for a page's orientation, margins and printer resolution, from which
 * PrintDocument builds its page format. The no-argument constructor gives portrait, default
 * Margins and a 600 by 600 resolution. Getters return the stored objects themselves, so edits to a
 * returned Margins reach these settings.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Printing.Margins;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PageSettings extends com.belnevo.sfxnet.System.Object implements Copyable, Serializable
{
	public PageSettings()
	{
		this(false, new Margins(), new Resolution(600, 600));
	}

	public PageSettings(boolean landscape, Margins margins, Resolution resolution)
	{
		this.landscape = landscape;
		this.margins = margins;
		this.resolution = resolution;
	}

	public boolean isLandscape()
	{
		return landscape;
	}

	public void setLandscape(boolean value)
	{
		landscape = value;
	}

	public Margins getMargins()
	{
		return margins;
	}

	public void setMargins(Margins value)
	{
		margins = value;
	}

	public Resolution getResolution()
	{
		return resolution;
	}

	public void setResolution(Resolution value)
	{
		resolution = value;
	}

	public com.belnevo.sfxnet.System.Object Clone()
	{
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	private boolean landscape;
	private Margins margins;
	private Resolution resolution;
	private static final long serialVersionUID = 2600146534660651628L;

	/**
	 * Writes a version byte, then the three fields as objects. landscape is boxed to a Boolean
	 * here and unboxed by the cast in readObject, so both methods must keep the same field order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeByte(1);
		out.writeObject(this.landscape);
		out.writeObject(this.margins);
		out.writeObject(this.resolution);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		byte version = in.readByte();

		this.landscape = (boolean)in.readObject();
		this.margins = (Margins)in.readObject();
		this.resolution = (Resolution)in.readObject();
	}

}
