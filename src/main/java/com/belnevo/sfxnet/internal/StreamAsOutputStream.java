package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamAsOutputStream extends OutputStream {

    Stream stream;

    public StreamAsOutputStream(Stream stream) {
        this.stream = stream;
    }

    @Override
    public void write(int value) throws ImageIOException {
        this.stream.writeByte((short)value);
    }

    @Override
    public void close() throws IOException {
        super.close();
        this.stream.close();
    }
}
