package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamAdapter extends Stream {

    public OutputStream outputStream;

    public OutputStreamAdapter(OutputStream outputStream) {
        if (outputStream == null) {
            throw new NullArgumentException("Output stream is null");
        } else {
            this.outputStream = outputStream;
        }
    }

    @Override
    public void disposeStream(boolean disposing) {
        try {
            this.outputStream.flush();
            this.outputStream.close();
        } catch (IOException e) {
            throw new ImageIOException(e);
        } finally {
            super.disposeStream(disposing);
        }
    }

    @Override
    public int readByte() {
        return 0;
    }

    @Override
    public void write(short[] buffer, int offset, int count) {
        try {
            outputStream.write(com.belnevo.sfxnet.System.Byte.toByteArray(buffer), offset, count);
        } catch (IOException e) {
            throw new ImageIOException(e);
        }
    }

    @Override
    public long getLength() {
        return 0L;
    }

    @Override
    public long getPosition() {
        return 0L;
    }

    @Override
    public void flush() {
        try {
            outputStream.flush();
        } catch (IOException e) {
            throw new ImageIOException(e);
        }
    }

    @Override
    public long seek(long offset, int origin) {
        return -1L;
    }

    @Override
    public boolean canRead() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public void setPosition(long value) {}

    @Override
    public void writeByte(short value) {
        try {
            outputStream.write(value);
        } catch (IOException e) {
            throw new ImageIOException(e);
        }
    }

    @Override
    public int read(short[] buffer, int offset, int count) {
        throw new NotSupportedException();
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }
}
