/*
 * Pull reader that walks a DOM tree depth first, one node per read call, and exposes the current
 * node's type, name, value and attributes. A subclass sets currentNode to the document node and
 * endNode to its root element. The first read does not move; later reads descend to the first
 * child, move to the next sibling, or climb to the parent. Element ends are surfaced by inserting
 * marker elements into the DOM itself, so walking changes the document being read.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlAttributeCollection;
import com.belnevo.sfxnet.System.Xml.XmlNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class XmlReaderBase
	extends com.belnevo.sfxnet.System.Object
	implements Disposable
{

	protected XmlReaderSettings settings;
	protected XmlNode currentNode;
	protected XmlNode endNode;
	/**
	 * Non-null only while the caller steps through attributes; getNodeType, getName and getValue
	 * check it before they look at the node.
	 */
	private IEnumerator attributeEnumerator;
	private boolean firstTime;
	private boolean atEndElement;
	private boolean finished;
	/**
	 * Starts at -1, so the document node sits at -1 and its root element at 0.
	 */
	private int depth;

	public XmlReaderBase()
	{
		attributeEnumerator = null;
		firstTime = true;
		atEndElement = false;
		finished = false;
		 depth = -1;
	}

	/**
	 * A null settings argument is replaced with defaults; the result is always an XmlTextReader.
	 */
	public static XmlReaderBase create(Stream input, XmlReaderSettings settings)
    {
		if (input == null)
			throw new NullArgumentException("input");

		if (settings == null)
			settings = new XmlReaderSettings();

		return new XmlTextReader(input, settings);
	}

	public int getDepth()
	{
		return this.depth;
	}

	public boolean isEmptyElement()
	{
		// An exhausted reader counts as empty; otherwise only an Element with no DOM children of
		// any kind, text included, is empty.
		boolean flag = false;
		if (this.finished)
			flag = true;
		else
			if ((this.currentNode.getNodeType() == XmlNodeType.XmlNodeTypeValue.Element) && (this.currentNode.node.getChildNodes().getLength() == 0))
				flag = true;
		return flag;
	}

	public int getAttributeCount()
	{
		return this.currentNode.getAttributes().getCount();
	}

	public int getNodeType()
	{
		// The checks run in priority order: exhaustion, then the final end element, then the
		// document node, reported as XmlDeclaration, then attribute mode.
		if (this.finished)
			return XmlNodeType.XmlNodeTypeValue.None;
		if (this.atEndElement)
			return XmlNodeType.XmlNodeTypeValue.EndElement;
		if (this.currentNode.getNodeType() == XmlNodeType.XmlNodeTypeValue.Document)
			return XmlNodeType.XmlNodeTypeValue.XmlDeclaration;
		if (this.attributeEnumerator != null)
			return XmlNodeType.XmlNodeTypeValue.Attribute;
		return this.currentNode.getNodeType();
	}

	public String getName()
	{
		String localName;
		
		if (this.finished)
			return "";
		// At the final end element the name comes from endNode, the root element, because
		// currentNode then holds a marker that was never inserted.
		if (this.atEndElement)
			return this.endNode.getName();
		if (this.attributeEnumerator != null)
		{
			XmlAttributeNode attNode = (XmlAttributeNode) this.attributeEnumerator.getCurrent();
			return attNode.getName();
		}
		switch (this.currentNode.getNodeType())
		{
			case XmlNodeType.XmlNodeTypeValue.Text:
			case XmlNodeType.XmlNodeTypeValue.CDATA:
			case XmlNodeType.XmlNodeTypeValue.Comment:
			case XmlNodeType.XmlNodeTypeValue.Whitespace:
				return "";

			case XmlNodeType.XmlNodeTypeValue.Document:
				return "xml";
				
			default:
				localName = this.currentNode.getName();
				break;
		}
		return localName;
	}

	public String getValue()
	{
		String value;
		if (this.atEndElement)
			return "";
		// For the document node this returns the declaration text, which is null when the document
		// has neither version nor encoding.
		if (this.currentNode.getNodeType() == XmlNodeType.XmlNodeTypeValue.Document)
			return getXmlDeclaration((Document) this.currentNode.node);
		if (this.attributeEnumerator != null)
		{
			XmlAttributeNode attNode = (XmlAttributeNode) this.attributeEnumerator.getCurrent();
			return (attNode != null) ? attNode.getValue() : "";
		}
		value = this.currentNode.getValue();
		return (value != null) ? value : "";
	}

	public abstract void close();

	public void dispose()
	{
		this.disposeCore(true);
	}

	/**
	 * Calls the subclass close first, then drops attribute and node state.
	 */
	protected void disposeCore(boolean disposing)
	{
		this.close();
		this.attributeEnumerator = null;
		this.currentNode = null;
	}

	public String getAttribute(String name)
	{
		if (this.finished)
		  return null;
		
		// Scans every attribute without stopping, so the last match wins; returns null when none
		// matches.
		XmlAttributeCollection attributes = this.currentNode.getAttributes();
		if (attributes == null)
		  return null;
		  
		String str = null;
		IEnumerator attributeEnumerator = attributes.getEnumerator();
		while (attributeEnumerator.moveNext())
		{
			XmlAttributeNode attNode = (XmlAttributeNode) attributeEnumerator.getCurrent();
			if (attNode.getName().equals(name))
				str = attNode.getValue();
		}
		return str;
	}

	public boolean moveToNextAttribute()
	{
		// The enumerator is created only when the node has attributes; after moveNext runs out it
		// is kept, so attribute mode lasts until the next read clears it.
		if (!this.ensureAttributeEnumerator())
		  return false;

		return this.attributeEnumerator.moveNext();
	}

	public boolean hasAttributes()
	{
		if (this.currentNode.getNodeType() != XmlNodeType.XmlNodeTypeValue.Element)
			return false;
		return this.currentNode.getAttributes().getCount() != 0;
	}

	private boolean ensureAttributeEnumerator()
	{
		if (this.attributeEnumerator == null)
		{
			XmlAttributeCollection attributes = this.currentNode.getAttributes();
			if (attributes.getCount() != 0)
				this.attributeEnumerator = attributes.getEnumerator();
		}
		return this.attributeEnumerator != null;
	}

	public boolean isStartElement()
	{
		return (this.moveToContent() == XmlNodeType.XmlNodeTypeValue.Element);
	}

	/**
	 * Reads forward past declarations, comments, whitespace and similar nodes until it reaches
	 * content or the end, where the type is None; if the current node is already content, nothing
	 * moves.
	 */
	public int moveToContent()
	{
		int nodeType = this.getNodeType();
		while (!this.finished && !this.isContentNode(nodeType))
		{
			this.read();
			nodeType = this.getNodeType();
		}
		return nodeType;
	}

	private boolean isContentNode (int nodeType)
	{
		switch (nodeType)
		{
			case XmlNodeType.XmlNodeTypeValue.CDATA:
			case XmlNodeType.XmlNodeTypeValue.Comment:
			case XmlNodeType.XmlNodeTypeValue.Document:
			case XmlNodeType.XmlNodeTypeValue.DocumentType:
			case XmlNodeType.XmlNodeTypeValue.ProcessingInstruction:
			case XmlNodeType.XmlNodeTypeValue.SignificantWhitespace:
			case XmlNodeType.XmlNodeTypeValue.Whitespace:
			case XmlNodeType.XmlNodeTypeValue.XmlDeclaration:
				return false;
		}
		return true;
	}

	public boolean read()
	{
		if (this.finished)
			return false;
		// The first read does not move, because currentNode already holds the document node; it
		// only reports whether one was loaded.
		if (this.firstTime)
		{
			this.firstTime = false;
			return this.currentNode != null;
		}
		return this.advance();
	}

	public void onRead()  
	{ 
	}

	private boolean advance()
	{
		// Set once the root element has ended; the next advance exhausts the reader.
		if (this.atEndElement)
		{
			this.currentNode = null;
			this.finished = true;
			this.attributeEnumerator = null;
			return false;
		}
		XmlNode node = null;
		Node firstChild = this.currentNode.node.getFirstChild();
		// Descending into a child is the first choice, and it deepens the reader by one.
		if (firstChild != null)
		{
			node = new XmlNode(firstChild);
			this.depth++;
		}
		else if ((this.currentNode.getNodeType() == XmlNodeType.XmlNodeTypeValue.Element) && !this.isEmptyElement())
		{
			node = this.insertEndElement(this.currentNode);
		}
		else
		{
			Node nextSibling = this.currentNode.node.getNextSibling();
			if (nextSibling != null)
				node = new XmlNode(nextSibling);
		}
		// No child or sibling remains, so the walk climbs: an Element parent gets an end marker,
		// and any other parent yields its next sibling.
		if (node == null)
		{
			XmlNode parent = this.currentNode.getParent();
			if (parent.getNodeType() == XmlNodeType.XmlNodeTypeValue.Element)
				node = this.insertEndElement(parent);
			else
				node = this.currentNode.getParent().getNextSibling();
			// For <a><b/></a>: a is at depth 0 and b at 1; climbing from b marks a's end, sets
			// atEndElement and returns to depth 0, and the next read finishes.
			this.depth--;
		}
		this.currentNode = node;
		if (this.currentNode == null)
		{
			this.finished = true;
			return false;
		}
		this.attributeEnumerator = null;
		return true;
	}

	// Inserts a marker element after the given node so its end is reported as a node of its own;
	// for a child of the document the reader is flagged as being at the final end element instead.
	private XmlNode insertEndElement(XmlNode node)
	{
		XmlNode parent = node.getParent();
		XmlNode oldNextSib = node.getNextSibling();
		Node sibling = null;
		
		if (oldNextSib != null)
			sibling = oldNextSib.node;
		Element newElement = null;
		Document doc = node.node.getOwnerDocument();
		// The marker is named after the node plus a fixed suffix and goes before the node's old
		// next sibling, or is appended when there is none, so the walk meets it right after the
		// node's subtree.
		newElement = doc.createElement(node.getName()+"ChartFXInsertedEndElement");
		if (parent.getNodeType() != XmlNodeType.XmlNodeTypeValue.Document)
			parent.node.insertBefore(newElement, sibling);
		else
			this.atEndElement = true;
		return new XmlNode(newElement);
	}

	private static String getXmlDeclaration(Document document)
	{
		String xmlVersion = document.getXmlVersion();
		String xmlEncoding = document.getXmlEncoding();
		// Missing version and encoding together yield null; otherwise a missing encoding becomes
		// an empty quoted value, so version 1.0 with no encoding gives version="1.0" encoding="".
		boolean flag = xmlVersion == null && xmlEncoding == null;
		return !flag ? "version=\"" + xmlVersion + "\"" + " encoding=\"" + (xmlEncoding == null ? "" : xmlEncoding) + "\"" : null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Xml();
	}

}
