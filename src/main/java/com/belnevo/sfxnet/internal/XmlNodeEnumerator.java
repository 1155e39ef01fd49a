/*
 * Walks an XmlNodeListWrapper by index, starting before the first item, and skips nodes of type 13
 * and blank nodes of type 3.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;

public class XmlNodeEnumerator implements IEnumerator {
    private XmlNodeListWrapper source;
    private XmlNode current;
    private int index = -1;

    public XmlNodeEnumerator(XmlNodeListWrapper source) {
        this.source = source;
    }

    @Override
    public boolean moveNext() {
        // Each skipped node costs one more recursive call. At the end this returns false, and
        // current keeps the last node read until reset.
        if (index < source.getCount() - 1) {
            index++;
            current = source.getItemAt(index);

            int type = current.getNodeType();
            // nodes of type 13 and blank text nodes are skipped
            switch (type) {
                case 13:
                    return moveNext();
                case 3:
                    XmlNode node = current;
                    // A node counts as blank when its value trims to empty; e.g. "\n  " is
                    // skipped, but " x " is kept.
                    if (node.getValue().trim().length() == 0) {
                        return moveNext();
                    }
            }
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        current = null;
        index = -1;
    }

    @Override
    public com.belnevo.sfxnet.System.Object getCurrent() {
        return (current != null) ? current : null;
    }

    public static Assembly GetAssembly() { return new System_Xml(); }
}
