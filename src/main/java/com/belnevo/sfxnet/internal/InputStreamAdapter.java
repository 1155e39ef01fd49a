package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamAdapter extends Stream {

    public InputStream inputStream;

    public InputStreamAdapter(InputStream inputStream) {
        if (inputStream == null) {
            throw new NullArgumentException("Input stream is null");
        } else {
            this.inputStream = inputStream;
        }
    }

    @Override
    public void disposeStream(boolean disposing) {
        try {
            inputStream.close();
        } catch (IOException e) {
            throw new ImageIOException(e);
        } finally {
            super.disposeStream(disposing);
        }
    }

    @Override
    public int readByte() {
        try {
            return inputStream.read();
        } catch (IOException e) {
            throw new ImageIOException(e);
        }
    }

    @Override
    public int read(short[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new NullArgumentException("buffer");
        } else if (offset < 0) {
            throw new InvalidArgumentException("offset");
        } else if (count < 0) {
            throw new InvalidArgumentException("count");
        } else if (buffer.length < offset + count) {
            throw new ArgumentOutOfRangeException();
        } else {
            byte[] intermediateBuffer = new byte[count];

            try {
                int readResult = this.inputStream.read(intermediateBuffer, 0, count);
                for (int i = 0; i < readResult; i++) {
                    buffer[offset + i] = (short) (intermediateBuffer[i] & 0xFF);
                }
                return readResult < 0 ? 0 : readResult;
            } catch (IOException e) {
                throw new ImageIOException(e);
            }
        }
    }

    @Override
    public long getLength() {
        return 0L;
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public long getPosition() {
        throw new NotSupportedException();
    }

    @Override
    public void setPosition(long value) {
        throw new NotSupportedException();
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException();
    }

    @Override
    public void write(short[] buffer, int offset, int count) {
        throw new NotSupportedException();
    }

    @Override
    public void writeByte(short value) {
        throw new NotSupportedException();
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }
}
