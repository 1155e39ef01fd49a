/*
 * Abstract base for node wrappers that hold children. One constructor leaves the DOM node to be
 * set later, and the other passes it to XmlNode.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;

import org.w3c.dom.Node;

public abstract class XmlContainerNode extends XmlNode implements IEnumerable, Copyable {
	public XmlContainerNode() {
		super();
	}
	
	public XmlContainerNode(Node node) {
		super(node);
	}

    public static Assembly GetAssembly() { return new System_Xml(); }	
}
