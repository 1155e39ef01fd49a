/*
 * Attribute type for an XML element name. It has an optional-name constructor, a getter and a
 * setter, and GetAssembly reports System_Xml.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class XmlElementAttribute extends Attribute{
	private static final long serialVersionUID = 200955383L;

	public XmlElementAttribute(){
	}

	public XmlElementAttribute(String name){
	}

	/**
	 * Returns null whatever name went to the constructor or to setName.
	 */
	public String getElementName(){
		return null;
	}

	public void setName(String name){
	}

	static public Assembly GetAssembly(){
		return new System_Xml();
	}
}
