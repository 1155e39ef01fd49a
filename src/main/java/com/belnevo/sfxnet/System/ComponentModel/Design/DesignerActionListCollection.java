/*
 * A serializable list collection that reports its owning assembly and replaces default field
 * serialization with a one-byte versioned stream form.
 */
package com.belnevo.sfxnet.System.ComponentModel.Design;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DesignerActionListCollection extends CollectionBase implements ICollection, IEnumerable, IList, Serializable {
	private static final long serialVersionUID = -5170069996774577258L;

    /**
     * Builds a new System_Design assembly object on each call rather than handing out a shared
     * instance.
     */
    public static Assembly GetAssembly() {
        return new System_Design();
    }

	/**
	 * Writes only the version marker 1 and no collection contents, so readObject must consume
	 * exactly this one byte to keep the stream aligned.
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
