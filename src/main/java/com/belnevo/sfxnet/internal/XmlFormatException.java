/*
 * Raised by the document code when parsing, saving or attribute naming fails; every call site
 * shown builds it with no arguments.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class XmlFormatException extends SystemException {
	private static final long serialVersionUID = -738660192248555526L;
    public static Assembly GetAssembly() { return new System_Xml(); }
}
