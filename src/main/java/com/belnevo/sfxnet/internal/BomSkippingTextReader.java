package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IO.TextReader;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;

public class BomSkippingTextReader extends TextReader {

    private LineNumberReader reader;

    public BomSkippingTextReader(Reader source) {
        reader = new LineNumberReader(source);
        skipByteOrderMark();
    }

    @Override
    public Reader innerReader() {
        return reader;
    }

    private void skipByteOrderMark() {
        try {
            reader.mark(2048);
            char[] buf = new char[4];
            if (reader.read(buf) != -1) {
                int bomLength = getBomLength(new short[]{(short) buf[0], (short) buf[1], (short) buf[2], (short) buf[3]});
                reader.reset();
                for (int i = 0; i < bomLength; i++) {
                    reader.read();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Reader that decodes the mark's encoding yields it as the single char U+FEFF; one that
     * reads it as single bytes yields its byte values.
     */
    protected static int getBomLength(short[] data) {
        if (data != null && data.length > 2) {
            if (data[0] == (short) 0xFEFF) {
                return 1;
            } else if (data[0] == 255 && data[1] == 254) {
                return 2;
            } else if (data[0] == 254 && data[1] == 255) {
                return 2;
            } else if (data[0] == 239 && data[1] == 187 && data[2] == 191) {
                return 3;
            } else {
                return data[0] == 0 && data[1] == 0 && data[2] == 254 && data[3] == 255 ? 4 : 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void disposeStream(boolean disposing) {
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int peek() {
        try {
            // The char is read and the reader reset, so it is not consumed.
            reader.mark(1);
            int ch = reader.read();
            reader.reset();
            return ch;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public String readText() {
        try {
            return reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }
}
