/*
 * Wraps a DOM element as an XmlNode. Cloning copies the element with its whole subtree, and
 * enumeration is left to XmlNode.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;

import org.w3c.dom.Element;

public class XmlElementNode extends XmlNode implements IEnumerable, Copyable {
	public XmlElementNode() {
		super();
	}

	public XmlElementNode(Element element) {
		super(element);
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object Clone() {
		// cloneNode(true) copies the element's attributes and all its descendants, and the copy
		// has no parent.
		return new XmlElementNode((Element)node.cloneNode(true));
	}

	@Override
	public IEnumerator getEnumerator() {		
		return super.getEnumerator();
	}
    public static Assembly GetAssembly() { return new System_Xml(); }

}
