/*
 * Contract for nodes that can give an XmlXPathNode copy of themselves; the nested holder only
 * reports the System_Xml assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface XmlCopyable {
    XmlXPathNode copyNode();

    public static class AssemblyHolder {
        public static Assembly GetAssembly() { return new System_Xml(); }
    }
}
