/*
 * Base for node collections whose contents come from a list that a subclass supplies. Both
 * counting and enumeration call getNodes again, so they see the list as it is at that moment.
 * Enumeration hands out copies of the nodes, not the nodes themselves.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;

public abstract class XmlNodeCollection extends com.belnevo.sfxnet.System.Object implements IEnumerable, Copyable {
    protected abstract XmlNodeListWrapper getNodes();

    public int getCount() {
        return getNodes().getCount();
    }

    @Override
    public com.belnevo.sfxnet.System.Object Clone() {
        return null;
    }

    @Override
    public IEnumerator getEnumerator() {
        return new CopyingNodeEnumerator(getNodes());
    }

    public static Assembly GetAssembly() { return new System_Xml(); }

    static class CopyingNodeEnumerator extends XmlNodeEnumerator {
        public CopyingNodeEnumerator(XmlNodeListWrapper nodes) {
            super(nodes);
        }

        @Override
        public com.belnevo.sfxnet.System.Object getCurrent() {
            XmlNode node = (XmlNode)super.getCurrent();
            // Each read of the current item makes a new copy through copyNode, so two reads at the
            // same position return different objects.
            return (node != null) ? node.copyNode() : null;
        }

    }
}
