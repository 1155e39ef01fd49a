/*
 * Base component that holds one descriptor reference, reports design time from java.beans.Beans,
 * and clears the descriptor on disposal. Serialization is custom: a one-byte marker followed by
 * the descriptor object, read back in the same order.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DesignComponent extends AbstractObject implements DescriptorHolder, Disposable, Serializable
{
    private static final long serialVersionUID = 4830226907883954554L;
	/**
	 * Descriptor slot; it is the only field serialized, and reset2(true) clears it.
	 */
	private NamedItem context;

	public NamedItem getDescriptor()
	{
		return context;
	}

	public void setDescriptor(final NamedItem value)
	{
		context = value;
	}
    public boolean isDesignTime()
    {
        return java.beans.Beans.isDesignTime();
    }
	public ComponentContainer getDesignerHost()
	{
		return null;
	}
	protected com.belnevo.sfxnet.System.Object resolveValue(final Type serviceType)
	{
		return null;
	}
	/**
	 * Only a true argument clears the descriptor; false leaves it in place.
	 */
	protected void reset2(final boolean disposign)
	{
		if(disposign)
		{
			context = null;
		}
	}

	public void dispose()
	{
		reset2(true);
	}

    public static Assembly GetAssembly()
    {
		return new com.belnevo.sfxnet.Assemblies.System();
    }

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
        // The marker byte must precede the descriptor, because readObject consumes them in this
        // order.
        oos.writeByte(1); //version
        oos.writeObject(context);
	}
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
        // Reads the marker first to stay aligned with writeObject, then the descriptor.
        int version = ois.readByte();
        context = (NamedItem)ois.readObject();
	}
}
