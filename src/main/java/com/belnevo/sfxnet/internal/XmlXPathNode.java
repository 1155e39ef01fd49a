/*
 * Base for nodes backed by a DOM node that answer attribute lookups with XPath. Subclasses supply
 * the node, its name and namespace, prefix resolution and Clone, and copyNode returns whatever
 * Clone gives.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;

public abstract class XmlXPathNode extends XmlValueNode implements XmlCopyable, Copyable {
    protected XPath xPath;

    /**
     * Created lazily under the instance lock, so concurrent first calls share one XPath object.
     */
    protected synchronized XPath getXPath() {
        if (xPath == null) {
            xPath = XPathFactory.newInstance().newXPath();
        }
        return xPath;
    }

    protected abstract Node getNode();

    public boolean hasChildNodes2() {
        return getNode().hasChildNodes();
    }

    public abstract String getName();

    public abstract String getNamespaceURI();

    @Override
    public abstract com.belnevo.sfxnet.System.Object Clone();

    @Override
    public XmlXPathNode copyNode() {
        return (XmlXPathNode)this.Clone();
    }

    public String getAttributeValue(String localName, String namespaceUri) {
        if ((localName != null) && (namespaceUri != null)) {
            // The subclass turns the namespace into a prefix. An empty prefix gives a plain
            // @localName query; e.g. prefix p and name id evaluate @p:id against the node.
            String prefix = resolvePrefix(namespaceUri);
            String prefixJoin = (prefix.length() == 0) ? "" : (prefix + ":");
            try {
                return getXPath().evaluate("@" + prefixJoin + localName, getNode());
            } catch (Exception e) {
                System.err.println(e);
                return "";
            }
        }
        return "";
    }

    protected abstract String resolvePrefix(String namespaceUri);

    public XmlNodeCollection getChildAt(int index) {
        return null;
    }

    public XmlNodeCollection getElementsByName(String name, String namespace) {
        return null;
    }

    public static Assembly GetAssembly() { return new System_Xml(); }
}
