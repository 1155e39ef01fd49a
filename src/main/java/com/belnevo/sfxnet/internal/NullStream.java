/*
 * Stream component that holds no state: the constructor ignores its name, stream id and binary
 * flag, position, offset and seek all return 0, the descriptor is always null, and the setters and
 * lifecycle callbacks do nothing.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class NullStream extends DesignComponent implements DescriptorHolder, Lifecycle, Disposable, Serializable {

	private static final long serialVersionUID = 1265125829L;

	public NullStream(String name, String streamId, boolean isBinary) {
		super();
	}

	public long getOffset() {
		return 0;
	}

	public void setOffset(long offset) {
	}

	@Override
	public NamedItem getDescriptor() {
		return null;
	}

	@Override
	public void setDescriptor(NamedItem descriptor) {
	}

	@Override
	public void dispose() {
	}

	public long getPosition() {
		return 0;
	}

	public long seek(long offset) {
		return 0;
	}

	public void onOpen() {
	}

	public void onClose() {
	}

	private static final byte SERIAL_VERSION = 1;
	/**
	 * Serializes only a version byte; readObject consumes it without checking, so the two methods
	 * must keep reading and writing in step.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException {
		stream.writeByte(SERIAL_VERSION);
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		stream.readByte();
	}

    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }

}
