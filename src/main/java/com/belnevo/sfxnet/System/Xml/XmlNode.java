/*
 * Wraps an org.w3c.dom Node and gives a view in which whitespace-only text nodes are hidden from
 * child navigation and inner text. wrapNode chooses the wrapper subclass from the DOM node type,
 * so navigation returns element, attribute, comment, document or declaration wrappers. Each call
 * builds new wrappers, so two wrappers can share one DOM node. getNodeType reports the DOM type
 * codes plus extra codes for whitespace text and for elements with a marker suffix. Serialization
 * uses a JAXP Transformer, and XPath queries use javax.xml.xpath. The nested Resolver converts
 * between raw Nodes and wrappers.
 */
package com.belnevo.sfxnet.System.Xml;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.MissingElementException;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.SimpleNodeList;
import com.belnevo.sfxnet.internal.XmlCommentNode;
import com.belnevo.sfxnet.internal.XmlCopyable;
import com.belnevo.sfxnet.internal.XmlDeclarationNode;
import com.belnevo.sfxnet.internal.XmlDocumentNode;
import com.belnevo.sfxnet.internal.XmlAttributeNode;
import com.belnevo.sfxnet.internal.XmlElementNode;
import com.belnevo.sfxnet.internal.XmlFormatException;
import com.belnevo.sfxnet.internal.XmlNodeEnumerator;
import com.belnevo.sfxnet.internal.XmlNodeListWrapper;
import com.belnevo.sfxnet.internal.XmlXPathNode;

import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlNode extends com.belnevo.sfxnet.System.Object implements IEnumerable, XmlCopyable, Copyable 
{
	/**
	 * Public and shared: several wrappers may refer to the same Node, so a change through one is
	 * seen by all.
	 */
	public Node node;

	/**
	 * Leaves node null. Any method that reads node throws NullPointerException until node is
	 * assigned.
	 */
	public XmlNode()
	{}

	public XmlNode(Node value)
	{
		this.node = value;
	}

	/**
	 * Builds a new collection on every call. A node with no attributes gets an empty one.
	 */
	public XmlAttributeCollection getAttributes()
	{
		if (this.node.hasAttributes())
		{
			return (new XmlAttributeCollection(this.node.getAttributes()));
		}
		return (new XmlAttributeCollection());
	}

	/**
	 * A single whitespace-only text child counts as no children, so <a>\n  </a> gives false. In
	 * every other case, the answer is the DOM hasChildNodes result; <a>x</a> gives true.
	 */
	public boolean hasChildren()
	{
		NodeList children = this.node.getChildNodes();
		if (children.getLength() == 1)
		{
			Node child = children.item(0);
			if (child.getNodeType() == 3 && child.getNodeValue().trim().length() == 0)
			{
				return false;
			} 
		} 
		return this.node.hasChildNodes();
	}

	/**
	 * Skips one leading whitespace text node, so for <a>\n  <b/></a> this returns the wrapper for
	 * b instead of the blank text.
	 */
	public XmlNode getFirstChild()
	{
		if (!hasChildren())
		{
			return null;
		} 
		Node node = this.node.getFirstChild();
		if (node.getNodeType() == 3 && node.getNodeValue().trim().length() == 0)
		{
			node = node.getNextSibling(); 
		} 
		return wrapNode(node);
	}

	public XmlNode getParent()
	{
		if (this.node.getParentNode() != null)
		{
			return wrapNode(this.node.getParentNode());
		} 
		return null;
	}

	/**
	 * Steps past at most one whitespace text node and returns null when no sibling is left after
	 * it.
	 */
	public XmlNode getNextSibling()
	{
		Node node = this.node.getNextSibling();
		if (node == null)
		{
			return null;
		} 
		if (node.getNodeType() == 3 && node.getNodeValue().trim().length() == 0)
		{
			node = node.getNextSibling(); 
		} 
		if (node == null)
		{
			return null;
		} 
		return wrapNode(node);
	}

	/**
	 * Leaves out every whitespace-only text node (DOM type 3) and keeps all other children in
	 * document order.
	 */
	public XmlNodeListWrapper getChildNodes2()
	{
		SimpleNodeList list = new SimpleNodeList();

		NodeList nodes = this.node.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Node node = nodes.item(i);
			if (node.getNodeType() == 3)
			{
				if (node.getNodeValue().trim().length() != 0)
				{
					list.addNode(node);
				} 
				continue;
			} 
			list.addNode(node);
		} 
		return new XmlNodeListWrapper(list);
	}

	/**
	 * Standard DOM appendChild moves a node that already has a parent; a DOMException from the DOM
	 * call is not caught.
	 */
	public XmlNode appendChild(XmlNode node)
	{
		return wrapNode(this.node.appendChild(node.node));
	}

	/**
	 * Comments (8) and processing instructions (7) give an empty string. Other nodes join their
	 * own value with the inner text of each significant child, and every level is trimmed. So <a>
	 * x <b>y</b></a> gives "xy": the text child trims to "x", and b gives "y".
	 */
	public String getInnerText()
	{
		StringBuilder builder = new StringBuilder();
		if (this.node.getNodeType() != 8 && this.node.getNodeType() != 7)
		{
			String value = this.node.getNodeValue();
			if (value != null)
			{
				builder.append(value);
			} 
			XmlNodeListWrapper children = getChildNodes2();
			for (int i = 0; i < children.getCount(); i++)
			{
				builder.append(children.getItemAt(i).getInnerText());
			} 
			return builder.toString().trim();
		} 
		return "";
	}

	/**
	 * Acts only when the first significant child is also the only one and reports code 3, which is
	 * non-blank text. In any other case the call does nothing.
	 */
	public void setInnerText(String value)
	{
		XmlNode node = getFirstChild();
		if (node != null && node.getNextSibling() == null && node.getNodeType() == 3)
		{
			node.setValue(value);
		}
	}

	private void appendText(StringBuilder builder)
	{
		XmlNode child = getFirstChild();

		while (child != null)
		{
			if (child.getFirstChild() == null)
			{
				int nodeType = child.getNodeType();
				switch (nodeType)
				{
					case 3:
					case 4:
					case 13:
					case 14:
						builder.append(child.getInnerText());
						break;
				}
			} 
			else
			{
				child.appendText(builder);
			} 

			child = child.getNextSibling();
		} 
	}

	/**
	 * Removes a fixed marker suffix from the DOM name, so an element whose name is "row" plus that
	 * suffix is reported as "row".
	 */
	public String getName()
	{
		String name = this.node.getNodeName();
		if (name.endsWith("ChartFXInsertedEndElement"))
		{
			return name.substring(0, name.lastIndexOf("ChartFXInsertedEndElement"));
		} 
		return name;
	}

	/**
	 * Returns an empty string instead of null for nodes with no namespace.
	 */
	public String getNamespaceURI()
	{
		String namespace = this.node.getNamespaceURI();
		if (namespace != null)
		{
			return namespace;
		}
		return "";
	}

	/**
	 * DOM type codes 1 to 12 pass through with two exceptions: an element whose name ends with the
	 * marker suffix reports 15, and a whitespace-only text node reports 13. Any type outside 1 to
	 * 12 also reports 13.
	 */
	public int getNodeType()
	{
		switch (this.node.getNodeType())
		{
			case 1:
				if (this.node.getNodeName().endsWith("ChartFXInsertedEndElement"))
				{
					return 15;
				}
				return 1;

			case 2:
				return 2;

			case 3:
				if (this.node.getNodeValue().trim().length() == 0)
				{
					return 13;
				}
				return 3;

			case 4:
				return 4;

			case 5:
				return 5;

			case 6:
				return 6;

			case 7:
				return 7;

			case 8:
				return 8;

			case 9:
				return 9;

			case 10:
				return 10;

			case 11:
				return 11;

			case 12:
				return 12;
		}
		return 13;
	}

	public String getValue()
	{
		return this.node.getNodeValue();
	}

	/**
	 * Element-like codes, including 15 and 16, are rejected with MissingElementException. Text,
	 * whitespace text (13), attribute, CDATA, processing-instruction and comment nodes reach
	 * setNodeValue. A DOMException there, such as on a read-only node, is rethrown as
	 * InvalidArgumentException.
	 */
	public void setValue(String value)
	{
		XmlNode tempNode = new XmlNode(this.node);
		int type = getNodeType();
		type = tempNode.getNodeType();
		switch (type)
		{
			case 1:
			case 5:
			case 6:
			case 9:
			case 10:
			case 11:
			case 12:
			case 15:
			case 16:
				throw new MissingElementException("Setting the value of a node that is not supposed to have a value (for example, an Element node)."); 
		} 
		try
		{
			this.node.setNodeValue(value);
		} 
		catch (DOMException e)
		{
			 throw new InvalidArgumentException(e); 
		} 
	}

	public String getOuterXml()
	{
		// Attributes are written as name="value" with no escaping, outside the transformer.
		if (this.node.getNodeType() == 2)
		{
			return this.node.getNodeName() + "=\"" + this.node.getNodeValue() + "\"";
		}

		// A new Transformer is built on every call, so no output settings carry over between
		// calls. Configuration and transform errors both become an XmlFormatException with no
		// cause attached.
		Transformer xformer = null;
		try
		{
			xformer = TransformerFactory.newInstance().newTransformer();
		} catch (TransformerConfigurationException ex)
		{
			 throw new XmlFormatException(); 
		}
		// Without this setting, every fragment would begin with an <?xml ...?> declaration.
		xformer.setOutputProperty("omit-xml-declaration", "yes");
		DOMSource source = new DOMSource(this.node);
		StreamResult result = new StreamResult(new StringWriter());
		try
		{
			xformer.transform(source, result);
		} catch (TransformerException e)
		{
			 throw new XmlFormatException(); 
		} 
		return result.getWriter().toString();
	}

	/**
	 * The expression is evaluated with this node as the context node. XPathConstants.NODE returns
	 * the first match in document order. The result is wrapped in a plain XmlNode instead of going
	 * through wrapNode, so no element or attribute subclass is returned. A malformed expression
	 * throws XmlFormatException.
	 */
	public XmlNode selectSingleNode(String xPath)
	{
		XPath xpath = XPathFactory.newInstance().newXPath();
		Node node;
		try
		{
			node = (Node)xpath.evaluate(xPath, this.node, XPathConstants.NODE);
		} catch (XPathExpressionException ex)
		{
			 throw new XmlFormatException(); 
		} 
		if (node == null)
		{
			return null;
		}
		return new XmlNode(node);
	}

	/**
	 * Walks only direct children, raw DOM siblings included. It matches the unstripped DOM name,
	 * so a marker-suffixed element is not found under its short name.
	 */
	public XmlElementNode getElement(String name)
	{
		Node child = this.node.getFirstChild();
		while (child != null)
		{
			if (child.getNodeType() == 1 && child.getNodeName().equals(name))
			{
				return (XmlElementNode)wrapNode(child);
			}
			child = child.getNextSibling();
		} 
		return null;
	}

	/**
	 * DOM gives a Document no owner document, so a document node must build the XPath node from
	 * itself. Any other node uses its owner.
	 */
	public XmlXPathNode copyNode()
	{
		if (this instanceof XmlDocumentNode)
		{
			return ((XmlDocumentNode)this).createXPathNode(this);
		}
		return getOwnerDocument().createXPathNode(this);
	}

	public XmlDocumentNode getOwnerDocument()
	{
		Document doc = this.node.getOwnerDocument();
		if (doc != null)
		{
			return new XmlDocumentNode(doc);
		}
		return null;
	}

	/**
	 * A deep DOM clone: the copy has no parent. The copy is always a plain XmlNode, whatever this
	 * wrapper's subclass.
	 */
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return (new XmlNode(this.node.cloneNode(true)));
	}

	/**
	 * Uses the raw DOM child list, so unlike getChildNodes2 the enumeration includes
	 * whitespace-only text nodes.
	 */
	public IEnumerator getEnumerator()
	{
		return new XmlNodeEnumerator(new XmlNodeListWrapper(this.node.getChildNodes()));
	}

	/**
	 * DOM structural equality of type, name, value, attributes and children, not identity of the
	 * two nodes.
	 */
	public boolean isEqualNode(XmlNode n)
	{
		return this.node.isEqualNode(n.node);
	}

	/**
	 * Element nodes whose tag is exactly "xml_declaration" become XmlDeclarationNode. Attributes,
	 * comments and documents get their own wrappers, and every other type becomes a plain XmlNode.
	 */
	public static XmlNode wrapNode(Node node)
	{
		switch (node.getNodeType())
		{
			case 1:
			{
				Element element = (Element)node;
				if (element.getTagName().equals("xml_declaration"))
				{
					return new XmlDeclarationNode(node);
				} 
				return new XmlElementNode((Element)node);
			}

			case 2:
				return new XmlAttributeNode((Attr)node);

			case 8:
				return new XmlCommentNode((Comment)node);

			case 9:
				return new XmlDocumentNode((Document)node);
		} 
		return new XmlNode(node);
	}

	public static Assembly GetAssembly()
	{
		return new System_Xml();
	}

	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		/**
		 * Null or any object that is not a DOM Node throws UnsupportedOperationException, since
		 * instanceof is false for null.
		 */
		public static com.belnevo.sfxnet.System.Object getNETObject(Object API)
		{
			if (API instanceof Node)
			{
				return wrapNode((Node)API);
			} 
			throw new UnsupportedOperationException(); 
		}

		/**
		 * Returns the wrapped DOM node, which is null for a wrapper made by the no-argument
		 * constructor.
		 */
		public static Object getAPIObject(Object value)
		{
			if (value instanceof XmlNode)
			{
				return ((XmlNode)value).node;
			} 
			throw new UnsupportedOperationException(); 
		}

		public Object getNetObject(Object API)
		{
			return getNETObject(API);
		}

		public Object getApiObject(Object clr)
		{
			return getAPIObject(clr);
		}

		/**
		 * Creates the resolver on the first call and returns that same instance on every call
		 * after it.
		 */
		public static ObjectResolver getResolver()
		{
			if (instance == null)
			{
				instance = new Resolver();
			} 
			return instance;
		}
	}
}
