/*
 * Mutable pair of horizontal and vertical resolution values, which PageSettings and PrintDocument
 * default to 600 by 600. Serialization writes a version byte, currently 1, then x and y as ints,
 * and readObject reads them back in that order.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Resolution extends com.belnevo.sfxnet.System.Object implements Serializable
{
	/**
	 * No range check is made: zero or negative values are stored as given.
	 */
	public Resolution(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public void setX(int value)
	{
		x = value;
	}

	public int getY()
	{
		return y;
	}

	public void setY(int value)
	{
		y = value;
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	private int x;
	private int y;
	private static final long serialVersionUID = -7490859879817233345L;

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeByte(1);
		out.writeInt(this.x);
		out.writeInt(this.y);

	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		byte version = in.readByte();

		this.x = in.readInt();
		this.y = in.readInt();
	}

}
