/*
 * Wraps a DOM attribute as an XmlNode that can be cloned and enumerated. The attribute sits in the
 * inherited node field, which each method here casts back to Attr.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;

import org.w3c.dom.Attr;

public class XmlAttributeNode extends XmlNode implements IEnumerable, Copyable {
    
    public XmlAttributeNode(Attr attr) {
        super();
        node = attr;
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object Clone() {
        // Clones deeply, so the copy gets its own child text nodes and has no owner element.
        return new XmlAttributeNode((Attr)node.cloneNode(true));
    }

    @Override
    public IEnumerator getEnumerator() {        
        // Enumerates the attribute's child nodes, the text making up its value.
        return new XmlNodeEnumerator(new XmlNodeListWrapper(((Attr)node).getChildNodes()));
    }
    public static Assembly GetAssembly() { return new System_Xml(); }
}
