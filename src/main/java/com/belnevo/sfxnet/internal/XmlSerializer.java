/*
 * Serializer constructed for a Type, optionally with an XmlElementAttribute. It offers deserialize
 * from a Stream and serialize to a Stream, and GetAssembly reports System_Xml.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class XmlSerializer extends com.belnevo.sfxnet.System.Object{
	private static final long serialVersionUID = -521737699L;

	public XmlSerializer(Type type){
	}

	public XmlSerializer(Type type, XmlElementAttribute attr){
	}

	/**
	 * Returns null for every stream, so callers must handle a null result.
	 */
	public com.belnevo.sfxnet.System.Object deserialize(Stream stream){
		return (com.belnevo.sfxnet.System.Object)null;
	}

	/**
	 * Leaves both the stream and obj untouched.
	 */
	public void serialize(Stream stream, com.belnevo.sfxnet.System.Object obj){
	}

	public static Assembly GetAssembly(){
		return new System_Xml();
	}
}
