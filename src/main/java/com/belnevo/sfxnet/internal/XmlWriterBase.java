/*
 * Base for XML writers, with factories that wrap a Stream or TextWriter in an XmlTextWriter and
 * use default settings when given null. Its convenience methods are built from the abstract
 * primitives: an attribute is startAttribute, escaped value, then endAttributeValue, and a whole
 * element is start, text, then end. namespaceUri is shared state: the subclass's startElement
 * stores it, and closing the start tag writes and clears it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class XmlWriterBase
	extends com.belnevo.sfxnet.System.Object
	implements Disposable
{

	protected XmlWriterSettings settings;
	protected String namespaceUri = null;

	public XmlWriterBase()
	{
	}

	public static XmlWriterBase create(Stream output, XmlWriterSettings settings)
	{
		if (output == null)
			throw new NullArgumentException("output");
		return XmlWriterBase.createInternal(new
			StreamTextWriter(output), settings);
	}

	/**
	 * Returns the given writer itself, which is how createInternal hands back the new
	 * XmlTextWriter.
	 */
	public static XmlWriterBase create(XmlWriterBase output, XmlWriterSettings settings)
	{
		if (output == null)
			throw new NullArgumentException("output");
        return output;
	}

	public static XmlWriterBase create(TextWriter output, XmlWriterSettings settings)
	{
		if (output == null)
			throw new NullArgumentException("output");

		return XmlWriterBase.createInternal(output, settings);
	}

	private static XmlWriterBase createInternal(TextWriter output, XmlWriterSettings settings)
	{
		if (settings == null)
			settings = new XmlWriterSettings();

		XmlTextWriter xmlTextWriter = new XmlTextWriter(output, settings);

		XmlWriterBase writer = create(xmlTextWriter, settings);

		return writer;
	}

	public void dispose()
	{
		this.disposeCore(true);
	}

	/**
	 * No-op hook for subclasses; dispose only forwards here.
	 */
	protected void disposeCore(boolean disposing)
	{
	}

	public abstract void flush();
		
	public void writeFullAttribute(String prefix, String localName, String namespace, String value)
	{
		this.startAttribute(prefix, localName, namespace);
		// An empty value still produces the attribute, written as an empty quoted pair.
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(value))
			this.writeString(value);
		this.endAttributeValue();
	}

	public void writeAttribute(String name, String value)
	{
		this.writeFullAttribute(null, name, null, value);
	}

	public void writeElementString(String localName, String value)
	{
		this.writeStartElement(localName);
		// With no value, the subclass closes the element as a self-closing tag.
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(value))
			this.writeString(value);
		this.writeEndElement();
	}

	public abstract void endAttributeValue();
	
	public abstract void writeEndElement();
	
	public abstract void writeXmlDeclaration();
	
	public void startAttributeLocal(String localName)
	{
		this.startAttribute(null, localName, null);
	}
	
	public void writeStartElement(String localName)
	{
		this.startElement(localName, null);
	}

	public abstract void startAttribute(String prefix, String localName, String namespace);
	
	public abstract void startElement(String localName, String namespaceUri);
	
	public abstract void writeString(String text);

	public abstract int getWriteState();
	
	public static Assembly GetAssembly()
	{
		return new System_Xml();
	}

	private static final long serialVersionUID = -19889148L;


}
