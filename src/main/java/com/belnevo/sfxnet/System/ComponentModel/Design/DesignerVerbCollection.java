/*
 * A serializable list collection whose stream form is a single version byte, which writeObject
 * emits and readObject consumes.
 */
package com.belnevo.sfxnet.System.ComponentModel.Design;

import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DesignerVerbCollection extends CollectionBase implements ICollection, IEnumerable, IList, Serializable {
	private static final long serialVersionUID = -6919296664058251095L;

    /**
     * Reports the general System assembly, named by its full package path because the simple name
     * System would clash with this package tree.
     */
    public static Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.System();
    }

	/**
	 * The stream carries only version 1; any field added to it must be written and read in the
	 * same order in both methods.
	 */
	private void writeObject(ObjectOutputStream oos) 
	throws IOException { 
		oos.writeByte(1); 
	}

	private void readObject(ObjectInputStream ois)
	throws IOException, ClassNotFoundException {
		byte version = ois.readByte();
	}

}
