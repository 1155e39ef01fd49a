package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.Writer;

public class WriterBackedTextWriter extends TextWriter implements Disposable {

    public WriterBackedTextWriter(Writer writer) {
        super(writer);
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }
}
