/*
 * Abstract node type whose Clone and getEnumerator both return null, so callers must check for
 * null before copying or iterating one.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;

public abstract class XmlEmptyNode extends XmlNode implements IEnumerable, Copyable {
	
	@Override
	public com.belnevo.sfxnet.System.Object Clone() {
		return null;
	}

	@Override
    public IEnumerator getEnumerator() {
		return null;
	}
	
    public static Assembly GetAssembly() { return new System_Xml(); }
}
