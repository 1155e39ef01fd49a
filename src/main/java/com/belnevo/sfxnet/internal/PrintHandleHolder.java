/*
 * Dialog host whose printer property always reads null and ignores writes. Serialization writes,
 * and reads back, only a single marker byte.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PrintHandleHolder extends DialogHost implements Serializable {
    public PrintDocument getPrinter() {
        return null;
    }

    /**
     * The argument is discarded, so a later getPrinter still returns null.
     */
    public void setPrinter(PrintDocument printer) {
    }

    public static Assembly GetAssembly() {
        return new System_Windows_Forms();
    }

    private static final long serialVersionUID = -6891618977946286509L;

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeByte(1);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
    }
}
