/*
 * Abstract root for value-bearing node types: subclasses supply getValue, and the static method
 * reports the System_Xml assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class XmlValueNode extends com.belnevo.sfxnet.System.Object {
    public abstract String getValue();

    public static Assembly GetAssembly() { return new System_Xml(); }
}
