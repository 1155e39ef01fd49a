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

    /**
     * The source Reader has already decoded the bytes, so a byte order mark of any encoding
     * arrives as the single char U+FEFF.
     */
    private void skipByteOrderMark() {
        try {
            reader.mark(1);
            if (reader.read() != '\uFEFF') {
                reader.reset();
            }
        } catch (IOException e) {
            e.printStackTrace();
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
