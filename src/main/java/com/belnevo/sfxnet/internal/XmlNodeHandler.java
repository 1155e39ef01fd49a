/*
 * Reader built from an XmlNode. The constructor keeps no reference to the node, and close has no
 * effect.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;

public class XmlNodeHandler extends XmlReaderBase {
	private static final long serialVersionUID = -109908680L;
	
    public XmlNodeHandler(XmlNode document) {
    }

	@Override
	public void close() {
	}

    public static Assembly GetAssembly() { return new System_Xml(); }
}
