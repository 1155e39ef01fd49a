/*
 * Wraps a DOM node as a container-style XmlNode whose text value can be extended in place.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import org.w3c.dom.Node;

public class XmlCommentNode extends XmlContainerNode implements IEnumerable, Copyable {
	private static final long serialVersionUID = 1005584000L;
	public XmlCommentNode() {
		super();
	}
	
	public XmlCommentNode(Node node) {
		super(node);
	}

	public void appendText(String value) {
		// Reads the current value and writes back the joined string, so calls build up in order;
		// e.g. value "a" then appendText("b") leaves "ab".
		node.setNodeValue(node.getNodeValue() + value);
	}

    public static Assembly GetAssembly() { return new System_Xml(); }
}
