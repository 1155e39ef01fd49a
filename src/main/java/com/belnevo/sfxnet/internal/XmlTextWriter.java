/*
 * Writes XML text through a small state machine over writeState. A start tag stays open after
 * startElement so attributes can be added, and the next element, text or end closes it. Open
 * element names sit on a stack, so writeEndElement can emit the matching close tag, or a
 * self-closing tag when nothing was written inside. With indenting on, each tag starts on a new
 * line, indented two spaces per level.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.ArrayList;

public class XmlTextWriter 
	extends XmlWriterBase
{

	private final char quoteChar = '"';
	private final char spaceChar = ' ';
	private final String indentString = "  ";
	private TextWriter writer;
	// 0 = start, 2 = inside a start tag, 3 = inside an attribute value, 4 = element content
	private int writeState = -1;
	private ArrayList<String> elementStack = null;
	boolean indent;
	/**
	 * Nesting level; writeEndElement lowers it before indenting, so a close tag lines up with its
	 * open tag.
	 */
	int depth = 0;
	/**
	 * True when text followed the start tag directly, so the close tag stays on the same line as
	 * that text.
	 */
	boolean textContent = false;

	
	public XmlTextWriter(TextWriter output, XmlWriterSettings settings)
	{
		super();
		this.writer = output;
		this.settings = settings;
		indent = settings.getIndent();
		writeState = 0;
		elementStack = new ArrayList<String>();
	}

	@Override
	public void flush()
	{
		this.writer.flush();
	}

	@Override
	public void endAttributeValue()
	{
		this.writer.write(quoteChar);
		writeState = 2;
	}

	@Override
	public void startElement(String localName, String namespaceUri)
	{
		if (writeState == 2) 
		{
			closeStartTag(false);
			writeState = 4;
		}
		
		this.namespaceUri = namespaceUri;
		writeIndent();
		writer.write("<");
		writer.write(localName);
		elementStack.add(localName);

		depth++;
		writeState = 2;
	}
	
	private void closeStartTag(boolean emptyElement)
	{
		// An open attribute value is closed first, which returns the state to inside a start tag.
		if (writeState == 3) 
			endAttributeValue();

		if (writeState == 2) 
		{
			// A pending namespace from startElement is written once as an xmlns attribute and then
			// cleared.
			if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(namespaceUri)) {
				writeAttribute("xmlns", namespaceUri);
				namespaceUri = null;
			}
			
			if (emptyElement)
				writer.write(" /");
			
			writer.write(">");

		}
	}

	/**
	 * With indent on, startElement a, then startElement b, then two ends give a newline and <a>, a
	 * newline, two spaces and <b />, then a newline and </a>.
	 */
	@Override
	public void writeEndElement()  
	{
		if (writeState == 3)
			endAttributeValue();
		depth--;
		int index = elementStack.size() - 1;
		if (writeState == 2) 
		{
			closeStartTag(true);
		} else {
			if (!textContent)
				writeIndent();
			String el = elementStack.get(index);
			writer.write("</");
			writer.write(el);
			writer.write(">");
		}
		elementStack.remove(index);
		writeState = 4;
		textContent = false;
	}

	/**
	 * Writes straight to the output without checking state, so it is valid only while a start tag
	 * is open.
	 */
	@Override
	public void startAttribute(String prefix, String localName, String namespace)
	{
		writer.write(spaceChar);
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(prefix))
		{
			writer.write(prefix);
			writer.write(":");
		}
		writer.write(localName);
		writer.write('=');
		writer.write(quoteChar);
		writeState = 3;
	}
	
	@Override
	public void writeXmlDeclaration()
	{
		writer.write("<?xml version=");
		writer.write(quoteChar);
		writer.write("1.0");
		writer.write(quoteChar);
		writer.write(" encoding=");
		writer.write(quoteChar);
		writer.write("UTF-8");
		writer.write(quoteChar);
		writer.write(" ?>");
	}

	@Override
	public void writeString(String text)  
	{
		// Null or empty text is skipped and leaves an open start tag open, so the element can
		// still close as a self-closing tag.
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(text))
			return;
			
		if (writeState == 2) 
		{ 
			closeStartTag(false);
			writeState = 4;
			textContent = true;
		}
		writer.write(XmlEscaper.escape(text));
	}

	@Override
	public int getWriteState()
	{
		return writeState;
	}
	
	/**
	 * Emits a line break before each indented tag, the first included, so indented output begins
	 * with a newline.
	 */
	private void writeIndent() {
		if (!indent)
			return;

		writer.writeLine();
		for (int i = 0; i < depth; i++) {
			writer.write(indentString);
		}
	}
	
	public static Assembly GetAssembly()
	{
		return new System_Xml();
	}

	private static final long serialVersionUID = -7742109818713783625L;

}
