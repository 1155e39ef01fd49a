/*
 * Mutable page range and copy count, defaulting to pages 0 to 1 and one copy. Serialization writes
 * version 2, and readObject also accepts version 1 streams.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PrintRange extends com.belnevo.sfxnet.System.Object implements Copyable, Serializable
{
	public PrintRange()
	{
	}

	public int getFromPage()
	{
		return fromPage;
	}

	public void setFromPage(int value)
	{
		fromPage = value;
	}

	public int getCopies()
	{
		return copies;
	}

	public void setCopies(int value)
	{
		copies = value;
	}

	public boolean isCopiesSupported()
	{
		return true;
	}

	public int getToPage()
	{
		return toPage;
	}

	public void setToPage(int value)
	{
		toPage = value;
	}

	public com.belnevo.sfxnet.System.Object Clone()
	{
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	private int fromPage = 0;
	private int toPage = 1;
	private int copies = 1;
	private static final long serialVersionUID = 7803268668291792012L;

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeByte(2);
		// Page numbers go through writeObject as boxed Integers, matched by the int casts in
		// readObject, while copies is written as a raw int.
		out.writeObject(this.fromPage);
		out.writeObject(this.toPage);
		out.writeInt(this.copies);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		byte version = in.readByte();

		this.fromPage = (int)in.readObject();
		this.toPage = (int)in.readObject();
		
		if (version >= 2)
		{
			this.copies = in.readInt();
		}
		else
		{
			// In version 1 streams this slot held a PrintRangeTypeValue, and its mValue becomes
			// the copy count.
			this.copies = ((PrintRangeType.PrintRangeTypeValue)in.readObject()).mValue;	
		}
	}
}
