/*
 * Adapts a DOM NodeList for counted, indexed access that returns each item wrapped as an XmlNode,
 * and for enumeration through XmlNodeEnumerator. Items are wrapped again on every access.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;

import org.w3c.dom.NodeList;

public class XmlNodeListWrapper extends com.belnevo.sfxnet.System.Object implements IEnumerable {
	private NodeList nodes;

    /**
     * Leaves the list null, so counting and item access need the NodeList constructor.
     */
    public XmlNodeListWrapper() {
        super();
    }

    public XmlNodeListWrapper(NodeList nodes) {
        super();
        this.nodes = nodes;
	}
    
    public XmlNode getNodeAt(int index) {
    	return getItemAt(index);
    }

    @Override
	public IEnumerator getEnumerator() {
        return new XmlNodeEnumerator(this);
    }

    public int getCount() {
    	return nodes.getLength();
    }

    public XmlNode getItemAt(int index) {
    	return XmlNode.wrapNode(nodes.item(index));
    }

    /**
     * Compares lengths first, then items pair by pair in order using DOM isEqualNode, which
     * compares content rather than identity, so the same nodes in another order do not match.
     */
    public boolean equalsNodes(XmlNodeListWrapper other) {
        if (nodes.getLength() != other.getCount()) {
            return false;
        }
        for (int i = 0; i < nodes.getLength(); i++) {
        	if (!nodes.item(i).isEqualNode(other.nodes.item(i))) {
                return false;
            }
        }
        return true;
    }

    public static Assembly GetAssembly() { return new System_Xml(); }
}
