/*
 * Presents a DOM node as an XML declaration: its name is fixed as xml, and its value is rebuilt
 * from the node's version and encoding attributes.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XmlDeclarationNode extends XmlNode {
	public XmlDeclarationNode() {
		super();
	}
	
	public XmlDeclarationNode(Node node) {
		super(node);
	}
	
	@Override
	public String getValue() {
		// The node must carry both attributes, since getNamedItem returns null for a missing one
		// before getNodeValue is called on it.
		NamedNodeMap attrs = node.getAttributes();
		String version = attrs.getNamedItem("version").getNodeValue();
		String encoding = attrs.getNamedItem("encoding").getNodeValue();
		// For version 1.0 and encoding UTF-8 this yields version="1.0" encoding="UTF-8".
		return "version=\"" + version + "\" encoding=\"" + encoding + "\"";
	}

	@Override
	public String getName() {
		return "xml";
	}
	
	@Override
	public int getNodeType() {
		return 17;
	}

    public static Assembly GetAssembly() { return new System_Xml(); }
}
