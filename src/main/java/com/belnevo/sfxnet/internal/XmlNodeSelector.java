/*
 * Abstract contract for objects that map one XmlNode to another and can also be enumerated;
 * subclasses supply both operations.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;

public abstract class XmlNodeSelector extends com.belnevo.sfxnet.System.Object implements IEnumerable {

    public abstract XmlNode selectNode(XmlNode node);

    public abstract IEnumerator getEnumerator();

    public static Assembly GetAssembly() { return new System_Xml(); }
}
